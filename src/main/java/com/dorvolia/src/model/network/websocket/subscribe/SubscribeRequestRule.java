/*
 * One filter rule mapped by Gson to JSON: a key, a rule type and the values it matches, with
 * Lombok accessors and constructors.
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
public class SubscribeRequestRule {

    @SerializedName("key")
    @Expose
    private String key;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * The constructor and setter keep the caller's list itself, not a copy.
     */
    @SerializedName("values")
    @Expose
    private ArrayList<String> values;

}
