/*
 * Carries one event received over the websocket: Gson fills the action and message type enums, a
 * payload object, and the UUID strings of the actor, the content and the container from their
 * snake_case JSON keys. Lombok's @Data adds equals, hashCode and toString beside the hand-written
 * accessors.
 */
package com.dorvolia.src.model.network.websocket.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class EventActionResponse {
    @SerializedName("action")
    @Expose
    public EventActionType action;

    /**
     * Gson matches the JSON string against EventMessageType's constant names, and an unrecognised
     * value leaves this field null, so check for null before switching on it.
     */
    @SerializedName("message_type")
    @Expose
    public EventMessageType messageType;

    @SerializedName("payload")
    @Expose
    public EventPayloadResponse payload;

    /**
     * The Java names are camelCase while the JSON keys stay snake_case; the annotation is what
     * links the two.
     */
    @SerializedName("actor_uuid")
    @Expose
    public String actorUUID;

    @SerializedName("content_uuid")
    @Expose
    public String contentUUID;

    @SerializedName("container_uuid")
    @Expose
    public String containerUUID;

    public EventActionType getAction() {
        return action;
    }

    public String getActorUUID() {
        return actorUUID;
    }

    public String getContainerUUID() {
        return containerUUID;
    }

    public String getContentUUID() {
        return contentUUID;
    }

    public EventMessageType getMessageType() {
        return messageType;
    }

    public EventPayloadResponse getPayload() {
        return payload;
    }

    public void setAction(EventActionType action) {
        this.action = action;
    }

    public void setActorUUID(String actorUUID) {
        this.actorUUID = actorUUID;
    }

    public void setContainerUUID(String containerUUID) {
        this.containerUUID = containerUUID;
    }

    public void setContentUUID(String contentUUID) {
        this.contentUUID = contentUUID;
    }

    public void setMessageType(EventMessageType messageType) {
        this.messageType = messageType;
    }

    public void setPayload(EventPayloadResponse payload) {
        this.payload = payload;
    }
}
