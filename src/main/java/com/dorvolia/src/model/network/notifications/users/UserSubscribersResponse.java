/*
 * Wraps the JSON subscriptions array as a list of SubscriptionResponse entries; the field starts
 * null, so a reply without that key leaves getSubscriptions returning null rather than an empty
 * list.
 */
package com.dorvolia.src.model.network.notifications.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class UserSubscribersResponse {

    @SerializedName("subscriptions")
    @Expose
    public ArrayList<SubscriptionResponse> subscriptions = null;

    public ArrayList<SubscriptionResponse> getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(ArrayList<SubscriptionResponse> subscriptions) {
        this.subscriptions = subscriptions;
    }
}
