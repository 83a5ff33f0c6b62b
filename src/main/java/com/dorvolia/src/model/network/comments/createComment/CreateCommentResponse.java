/*
 * Reads the identifier returned after a comment is created from the JSON key content_uuid.
 */
package com.dorvolia.src.model.network.comments.createComment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class CreateCommentResponse {

    @SerializedName("content_uuid")
    @Expose
    private String contentUUID;
}
