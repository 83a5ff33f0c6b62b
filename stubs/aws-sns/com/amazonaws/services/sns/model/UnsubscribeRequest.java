// Stand-in for the unserved AWS Android SDK: SNS Unsubscribe request.
package com.amazonaws.services.sns.model;

public class UnsubscribeRequest {
    private final String subscriptionArn;

    public UnsubscribeRequest(String subscriptionArn) {
        this.subscriptionArn = subscriptionArn;
    }

    public String getSubscriptionArn() {
        return subscriptionArn;
    }
}
