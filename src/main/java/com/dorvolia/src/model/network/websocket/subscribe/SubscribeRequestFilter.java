/*
 * Holds the list of rules that a subscribe message sends as its filter object, under the JSON key
 * rules.
 */
package com.dorvolia.src.model.network.websocket.subscribe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class SubscribeRequestFilter {

    /**
     * Under Gson's default settings, a null list is left out of the JSON.
     */
    @SerializedName("rules")
    @Expose
    private ArrayList<SubscribeRequestRule> rules;

}
