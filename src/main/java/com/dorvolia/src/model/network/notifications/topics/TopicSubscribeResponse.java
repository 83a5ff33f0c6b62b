/*
 * Reads the subscription_uuid value from a JSON reply into a private field reached through its
 * getter and setter; Lombok builds equals, hashCode and toString from that one field.
 */
package com.dorvolia.src.model.network.notifications.topics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class TopicSubscribeResponse {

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
