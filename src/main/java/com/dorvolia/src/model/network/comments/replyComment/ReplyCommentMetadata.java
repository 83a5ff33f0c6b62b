/*
 * Describes the item a reply refers to, and is sent as the "metadata" object of a reply request.
 */
package com.dorvolia.src.model.network.comments.replyComment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * The generated constructor takes its arguments in field order: title, summary, image URL, URL.
 */
@AllArgsConstructor
@Data
public class ReplyCommentMetadata {
    @Expose
    @SerializedName("origin_title")
    private String originTitle;

    @Expose
    @SerializedName("origin_summary")
    private String originSummary;

    @Expose
    @SerializedName("origin_image_url")
    private String originImageUrl;

    @Expose
    @SerializedName("origin_url")
    private String originUrl;
}
