// Stand-in for the unserved AWS Android SDK: SNS Subscribe request.
package com.amazonaws.services.sns.model;

public class SubscribeRequest {
    private final String topicArn;
    private final String protocol;
    private final String endpoint;

    /**
     * Unlike the AWS SDK request, there is no empty constructor and no setters.
     */
    public SubscribeRequest(String topicArn, String protocol, String endpoint) {
        this.topicArn = topicArn;
        this.protocol = protocol;
        this.endpoint = endpoint;
    }

    public String getTopicArn() {
        return topicArn;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
