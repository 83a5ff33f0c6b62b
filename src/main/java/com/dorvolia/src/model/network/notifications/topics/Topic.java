/*
 * Holds one notification topic read from or written to JSON, mapping snake_case keys onto public
 * fields that also have getters and setters. Equality and hashing cover all four fields, and a
 * null value matches only null.
 */
package com.dorvolia.src.model.network.notifications.topics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.ToString;

@ToString
public class Topic {

    @SerializedName("topic_id")
    @Expose
    public String topicId;

    @SerializedName("topic_name")
    @Expose
    public String topicName;

    @SerializedName("topic_type")
    @Expose
    public TopicType topicType;

    @SerializedName("date_created")
    @Expose
    public Long dateCreated;

    /**
     * Gson matches JSON strings against these constant names exactly as written, since none
     * carries its own SerializedName.
     */
    public enum TopicType {
        author, area, topic
    }

    /**
     * A subclass can override this to refuse equality with a plain Topic; equals asks the other
     * object, keeping a.equals(b) and b.equals(a) in agreement.
     */
    protected boolean canEqual(Object other) {
        return other instanceof Topic;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Topic)) {
            return false;
        }
        Topic topic = (Topic) other;
        if (!topic.canEqual(this)) {
            return false;
        }
        Long otherDateCreated = topic.getDateCreated();
        // The boxed Long is compared with equals rather than ==, so equal timestamps held in
        // separate objects still match.
        if (getDateCreated() == null ? otherDateCreated != null : !getDateCreated().equals(otherDateCreated)) {
            return false;
        }
        String otherTopicId = topic.getTopicId();
        if (getTopicId() == null ? otherTopicId != null : !getTopicId().equals(otherTopicId)) {
            return false;
        }
        String otherTopicName = topic.getTopicName();
        if (getTopicName() == null ? otherTopicName != null : !getTopicName().equals(otherTopicName)) {
            return false;
        }
        TopicType otherTopicType = topic.getTopicType();
        return getTopicType() == null ? otherTopicType == null : getTopicType().equals(otherTopicType);
    }

    @Override
    public int hashCode() {
        // Starts at 59, then multiplies by 59 and adds each field's hash, using 43 for null; with
        // every field null the steps give 102, 6061, 357642 and 21100921, with fields in the same
        // order as equals.
        int result = 59 + (getDateCreated() == null ? 43 : getDateCreated().hashCode());
        result = result * 59 + (getTopicId() == null ? 43 : getTopicId().hashCode());
        result = result * 59 + (getTopicName() == null ? 43 : getTopicName().hashCode());
        return result * 59 + (getTopicType() == null ? 43 : getTopicType().hashCode());
    }

    public Long getDateCreated() {
        return dateCreated;
    }
    public String getTopicId() {
        return topicId;
    }
    public String getTopicName() {
        return topicName;
    }
    public TopicType getTopicType() {
        return topicType;
    }
    public void setDateCreated(Long dateCreated) {
        this.dateCreated = dateCreated;
    }
    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
    public void setTopicType(TopicType topicType) {
        this.topicType = topicType;
    }

}
