/*
 * Decodes the server's answer to a reply and keeps only the "content_uuid" it returns; Gson skips
 * any other keys.
 */
package com.dorvolia.src.model.network.comments.replyComment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class ReplyCommentResponse {
    @Expose
    @SerializedName("content_uuid")
    private String contentUUID;
}
