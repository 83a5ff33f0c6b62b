/*
 * Holds the same fields as ChatResponse, with its chat state and action types, and converts itself
 * into one through toChatResponse for code that takes ChatResponse objects.
 */
package com.dorvolia.src.model.network.websocket.event;

import com.dorvolia.src.model.network.comments.CommentResponse;
import com.dorvolia.src.model.network.livechat.ChatResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * The content an event is about, as the event feed sends it.
 */
@Data
public class EventPayloadResponse {
    @SerializedName("content")
    @Expose
    public String content;

    @SerializedName("content_uuid")
    @Expose
    public String contentUUID;

    @SerializedName("content_container_uuid")
    @Expose
    public String contentContainerUUID;

    @SerializedName("parent_uuid")
    @Expose
    public String parentUUID;

    @SerializedName("actor_uuid")
    @Expose
    public String actorUUID;

    @SerializedName("date_created")
    @Expose
    public Long dateCreated;

    @SerializedName("metadata")
    @Expose
    public CommentResponse.CommentMetadata metadata;

    @SerializedName("state")
    @Expose
    public ChatResponse.ChatState state;

    /**
     * No default here, unlike ChatResponse, so this is null whenever the payload omits actions.
     */
    @SerializedName("actions")
    @Expose
    public List<ChatResponse.ChatAction> actions;

    @SerializedName("total_flags")
    @Expose
    public Long totalFlags = 0L;

    /**
     * Copies each field into a new ChatResponse; metadata is shared by reference, so changes to it
     * show through both objects.
     */
    public ChatResponse toChatResponse() {
        ChatResponse chat = new ChatResponse();
        chat.content = content;
        chat.contentUUID = contentUUID;
        chat.contentContainerUUID = contentContainerUUID;
        chat.parentUUID = parentUUID;
        chat.actorUUID = actorUUID;
        chat.dateCreated = dateCreated;
        chat.metadata = metadata;
        chat.state = state;
        // A fresh list either way: null becomes an empty list, and a present list is copied so
        // later edits to one side leave the other alone.
        chat.actions = actions != null ? new ArrayList<>(actions) : new ArrayList<>();
        // Passed through as is, null included, so it overwrites ChatResponse's 0L default.
        chat.totalFlags = totalFlags;
        return chat;
    }
}
