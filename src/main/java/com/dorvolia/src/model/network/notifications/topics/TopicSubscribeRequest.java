/*
 * Builds a JSON body from a topic name and type, written as topic_name and topic_type; Lombok
 * supplies equals, hashCode and toString.
 */
package com.dorvolia.src.model.network.notifications.topics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class TopicSubscribeRequest {

    @SerializedName("topic_name")
    @Expose
    private String topicName;

    /**
     * Unlike Topic, the type here is a plain String, so any text given is written as is.
     */
    @SerializedName("topic_type")
    @Expose
    private String topicType;


    /**
     * Declaring this constructor removes Java's default no-argument one, so callers must pass both
     * values, which may still be null.
     */
    public TopicSubscribeRequest(String topicName, String topicType) {
        this.topicName = topicName;
        this.topicType = topicType;
    }

    public String getTopicName() {
        return topicName;
    }
    public String getTopicType() {
        return topicType;
    }
    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }
}
