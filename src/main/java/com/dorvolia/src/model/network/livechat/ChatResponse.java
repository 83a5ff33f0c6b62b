/*
 * Gson model of one chat message, shaped like CommentResponse without thread ids, like and dislike
 * counts or the edited, picked and pinned flags, and reusing its CommentMetadata.
 */
package com.dorvolia.src.model.network.livechat;

import com.dorvolia.src.model.network.comments.CommentResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ChatResponse {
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
    public ChatState state;

    /**
     * Starts empty, so a response without an actions key yields an empty list.
     */
    @SerializedName("actions")
    @Expose
    public List<ChatAction> actions = new ArrayList<>();

    @SerializedName("total_flags")
    @Expose
    public Long totalFlags = 0L;

    /**
     * Has no spam value, unlike CommentState, so a spam state string deserializes to null here.
     */
    public enum ChatState {
        visible,
        deleted,
        disabled,
        awaiting_moderation
    }

    public enum ChatAction {
        like,
        dislike,
        flag
    }
}
