/*
 * Reads the subscription_uuid value from a JSON reply into a private field with a getter and
 * setter; Lombok derives equals, hashCode and toString from that single field.
 */
package com.dorvolia.src.model.network.notifications.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class UserSubscribeResponse {

    @SerializedName("subscription_uuid")
    @Expose
    private String subscriptionUUID;

    public String getSubscriptionUUID() {
        return subscriptionUUID;
    }
    public void setSubscriptionUUID(String subscriptionUUID) {
        this.subscriptionUUID = subscriptionUUID;
    }

}
