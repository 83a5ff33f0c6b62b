// Stand-in for the unserved AWS Android SDK: SNS Subscribe result.
package com.amazonaws.services.sns.model;

public class SubscribeResult {
    private final String subscriptionArn;

    public SubscribeResult(String subscriptionArn) {
        this.subscriptionArn = subscriptionArn;
    }

    public String getSubscriptionArn() {
        return subscriptionArn;
    }
}
