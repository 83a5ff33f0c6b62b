/*
 * Response body that Gson fills from the subscription_uuid key using the class's implicit
 * no-argument constructor.
 */
package com.dorvolia.src.model.network.notifications.contentContainer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ContentContainerSubscribeResponse {

    @Expose
    @SerializedName("subscription_uuid")
    private String subscriptionUUID;

}
