/*
 * Reads the JSON subscriptions array into a list of SubscriptionResponse entries. Lombok's
 * all-args constructor takes that list directly, and as the only constructor it leaves the class
 * without a no-argument one.
 */
package com.dorvolia.src.model.network.notifications.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@AllArgsConstructor
@ToString
@EqualsAndHashCode
public class UserSubscriptionsResponse {

    /**
     * Lombok equality compares these lists element by element through SubscriptionResponse.equals,
     * and a null list equals only a null list.
     */
    @SerializedName("subscriptions")
    @Expose
    public ArrayList<SubscriptionResponse> subscriptions;

    public ArrayList<SubscriptionResponse> getSubscriptions() {
        return subscriptions;
    }
    public void setSubscriptions(ArrayList<SubscriptionResponse> subscriptions) {
        this.subscriptions = subscriptions;
    }

}
