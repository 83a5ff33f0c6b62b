// Stand-in for the unserved AWS Android SDK: SNS CreateTopic request.
package com.amazonaws.services.sns.model;

public class CreateTopicRequest {
    private final String name;

    public CreateTopicRequest(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
