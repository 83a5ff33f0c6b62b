/*
 * Gson model of a subscription reply: the message type string and the subscription_id the server
 * returns.
 */
package com.dorvolia.src.model.network.websocket.subscribe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class SubscribeResponse {
    @SerializedName("type")
    @Expose
    public String type;

    @SerializedName("subscription_id")
    @Expose
    public String subscriptionId;
}
