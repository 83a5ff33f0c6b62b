/*
 * Holds one subscription entry from JSON: its subscription id, user id and creation time, each
 * mapped from a snake_case key onto a public field with a getter and setter. The list wrappers in
 * this package hold these entries, so their Lombok equality depends on the hand-written equals
 * here.
 */
package com.dorvolia.src.model.network.notifications.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.ToString;

@ToString
public class SubscriptionResponse {

    @SerializedName("subscription_uuid")
    @Expose
    public String subscriptionUUID;

    @SerializedName("user_uuid")
    @Expose
    public String userUUID;

    @SerializedName("date_created")
    @Expose
    public Long dateCreated;

    /**
     * A subclass can override this to refuse equality with a plain SubscriptionResponse; equals
     * checks it on the other object so the result stays symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof SubscriptionResponse;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SubscriptionResponse)) {
            return false;
        }
        SubscriptionResponse response = (SubscriptionResponse) other;
        if (!response.canEqual(this)) {
            return false;
        }
        // Fields are compared with equals, and a null matches only another null; dateCreated is a
        // boxed Long, so == would compare object identity rather than value.
        Long otherDateCreated = response.getDateCreated();
        if (getDateCreated() == null ? otherDateCreated != null : !getDateCreated().equals(otherDateCreated)) {
            return false;
        }
        String otherSubscriptionUUID = response.getSubscriptionUUID();
        if (getSubscriptionUUID() == null ? otherSubscriptionUUID != null : !getSubscriptionUUID().equals(otherSubscriptionUUID)) {
            return false;
        }
        String otherUserUUID = response.getUserUUID();
        return getUserUUID() == null ? otherUserUUID == null : getUserUUID().equals(otherUserUUID);
    }

    @Override
    public int hashCode() {
        // Starts at 59, then multiplies by 59 and adds each field's hash, using 43 for null; with
        // all three fields null this gives 102, then 6061, then 357642. It uses the same fields as
        // equals, so equal entries hash alike.
        int result = 59 + (getDateCreated() == null ? 43 : getDateCreated().hashCode());
        result = result * 59 + (getSubscriptionUUID() == null ? 43 : getSubscriptionUUID().hashCode());
        return result * 59 + (getUserUUID() == null ? 43 : getUserUUID().hashCode());
    }

    public Long getDateCreated() {
        return dateCreated;
    }

    public String getSubscriptionUUID() {
        return subscriptionUUID;
    }
    public String getUserUUID() {
        return userUUID;
    }
    public void setDateCreated(Long dateCreated) {
        this.dateCreated = dateCreated;
    }
    public void setSubscriptionUUID(String subscriptionUUID) {
        this.subscriptionUUID = subscriptionUUID;
    }
    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }

}
