// Stand-in for the unserved AWS Android SDK: SNS SetSubscriptionAttributes request.
package com.amazonaws.services.sns.model;

public class SetSubscriptionAttributesRequest {
    private final String subscriptionArn;
    private final String attributeName;
    private final String attributeValue;

    /**
     * Unlike the AWS SDK request, there is no empty constructor and no setters here.
     */
    public SetSubscriptionAttributesRequest(String subscriptionArn, String attributeName, String attributeValue) {
        this.subscriptionArn = subscriptionArn;
        this.attributeName = attributeName;
        this.attributeValue = attributeValue;
    }

    public String getSubscriptionArn() {
        return subscriptionArn;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public String getAttributeValue() {
        return attributeValue;
    }
}
