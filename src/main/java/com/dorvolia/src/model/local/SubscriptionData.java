/*
 * One entry of a subscription list: type says whether topic or user is the subject, and the
 * subscription response travels alongside.
 */
package com.dorvolia.src.model.local;

import com.dorvolia.src.model.network.authentication.UserResponse;
import com.dorvolia.src.model.network.notifications.topics.Topic;
import com.dorvolia.src.model.network.notifications.users.SubscriptionResponse;

public class SubscriptionData {

    public SubscriptionType type;
    public Topic topic;
    public UserResponse user;
    public SubscriptionResponse subscription;
    /**
     * The constructor does not set this, so it starts false; it is public so it can be changed
     * later.
     */
    public boolean isLoading;

    public SubscriptionData(SubscriptionType type, Topic topic, UserResponse user, SubscriptionResponse subscription) {
        this.type = type;
        this.topic = topic;
        this.user = user;
        this.subscription = subscription;
    }

    public enum SubscriptionType {
        topic,
        user
    }
}
