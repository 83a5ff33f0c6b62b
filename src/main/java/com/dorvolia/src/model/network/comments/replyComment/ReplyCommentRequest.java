/*
 * Request body for posting a reply: its text, the target content and container UUIDs, and the
 * origin metadata.
 */
package com.dorvolia.src.model.network.comments.replyComment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ReplyCommentRequest {
    @Expose
    @SerializedName("content")
    private String content;

    @Expose
    @SerializedName("contentUUID")
    private String contentUUID;

    @Expose
    @SerializedName("contentContainerUUID")
    private String contentContainerUUID;

    @Expose
    @SerializedName("metadata")
    private ReplyCommentMetadata metadata;

    /**
     * Argument order differs from field order, because the container UUID comes before the content
     * UUID; swapping them sends each value under the other's key.
     */
    public ReplyCommentRequest(String content, ReplyCommentMetadata metadata, String contentContainerUUID,
            String contentUUID) {
        this.content = content;
        this.metadata = metadata;
        this.contentUUID = contentUUID;
        this.contentContainerUUID = contentContainerUUID;
    }
}
