// Stand-in for the unserved AWS Android SDK: SNS CreateTopic result.
package com.amazonaws.services.sns.model;

public class CreateTopicResult {
    private final String topicArn;

    public CreateTopicResult(String topicArn) {
        this.topicArn = topicArn;
    }

    public String getTopicArn() {
        return topicArn;
    }
}
