/*
 * Gson-mapped subscribe message that pairs a subscription_id with a filter of rules, while type
 * comes from its field initializer.
 */
package com.dorvolia.src.model.network.websocket.subscribe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class SubscribeRequest {

    @SerializedName("subscription_id")
    @Expose
    private String subscriptionId;

    @SerializedName("type")
    @Expose
    private String type = "subscribe";

    @SerializedName("filter")
    @Expose
    private SubscribeRequestFilter filter;

    /**
     * Sets only the id and filter; type keeps subscribe because field initializers run before this
     * constructor body.
     */
    public SubscribeRequest(String subscriptionId, SubscribeRequestFilter filter) {
        this.subscriptionId = subscriptionId;
        this.filter = filter;
    }
}
