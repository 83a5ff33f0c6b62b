/*
 * Request body holding one "reason" string for flagging a comment, set through the generated
 * one-argument constructor.
 */
package com.dorvolia.src.model.network.comments.flagComment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
@Data
public class FlagCommentRequest {
    @Expose
    @SerializedName("reason")
    private String reason;
}
