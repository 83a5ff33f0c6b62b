/*
 * Gson model of one comment as the server returns it: its text, the ids that tie it to a
 * container, parent, thread and author, the counters and flags, and the nested metadata, state and
 * action types. The actions list and the counters start with defaults, so a key missing from the
 * JSON leaves an empty list and zero counts rather than null.
 */
package com.dorvolia.src.model.network.comments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class CommentResponse {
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

    @SerializedName("thread_uuid")
    @Expose
    public String threadUUID;

    @SerializedName("actor_uuid")
    @Expose
    public String actorUUID;

    @SerializedName("date_created")
    @Expose
    public Long dateCreated;

    @SerializedName("metadata")
    @Expose
    public CommentMetadata metadata;

    @SerializedName("state")
    @Expose
    public CommentState state;

    /**
     * Starts empty so a response without actions reads as an empty list; an explicit JSON null
     * still replaces it with null, because Gson sets non-primitive fields to whatever it reads.
     */
    @SerializedName("actions")
    @Expose
    public List<CommentAction> actions = new ArrayList<>();

    /**
     * A primitive int, so an absent key reads as 0, never null; the same holds for the other int
     * counts and the three booleans below.
     */
    @SerializedName("total_likes")
    @Expose
    public int totalLikes;

    @SerializedName("total_dislikes")
    @Expose
    public int totalDislikes;

    /**
     * Unlike the int counts, a boxed Long with a 0L default: it is 0 when the key is missing but
     * null if the JSON sends null.
     */
    @SerializedName("total_flags")
    @Expose
    public Long totalFlags = 0L;

    @SerializedName("total_direct_replies")
    @Expose
    public int totalDirectReplies;

    @SerializedName("total_banned_replies")
    @Expose
    public int totalBannedReplies;

    @SerializedName("is_edited")
    @Expose
    public boolean isEdited;

    @SerializedName("is_picked")
    @Expose
    public boolean isPicked;

    @SerializedName("is_pinned")
    @Expose
    public boolean isPinned;

    /**
     * Metadata about the page a comment came from; ChatResponse and EventPayloadResponse reuse
     * this same class.
     */
    @Data
    public static class CommentMetadata {
        @SerializedName("origin_title")
        @Expose
        public String originTitle;

        @SerializedName("origin_summary")
        @Expose
        public String originSummary;

        @SerializedName("origin_image_url")
        @Expose
        public String originImageUrl;

        @SerializedName("origin_url")
        @Expose
        public String originUrl;
    }

    /**
     * Constant names must match the JSON state strings exactly; Gson turns an unmatched string
     * into null.
     */
    public enum CommentState {
        visible,
        deleted,
        disabled,
        spam,
        awaiting_moderation
    }

    public enum CommentAction {
        like,
        dislike,
        flag
    }
}
