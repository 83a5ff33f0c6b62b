/*
 * Request body for creating a comment that pairs its text with origin metadata; the generated
 * constructor takes content first, then metadata.
 */
package com.dorvolia.src.model.network.comments.createComment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class CreateCommentRequest {

    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("metadata")
    @Expose
    private CreateCommentMetadata metadata;
}
