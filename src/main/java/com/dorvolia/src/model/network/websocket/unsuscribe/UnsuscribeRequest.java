/*
 * Gson-mapped unsubscribe message that names the subscription_id to end, with type defaulting to
 * unsubscribe.
 */
package com.dorvolia.src.model.network.websocket.unsuscribe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class UnsuscribeRequest {

    @SerializedName("subscription_id")
    @Expose
    private String subscriptionId;

    @SerializedName("type")
    @Expose
    private String type = "unsubscribe";

    /**
     * The no-args constructor leaves the id null, and Gson's default output then omits it.
     */
    public UnsuscribeRequest(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

}
