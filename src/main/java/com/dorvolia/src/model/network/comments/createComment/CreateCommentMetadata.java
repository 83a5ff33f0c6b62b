/*
 * Carries details of the page a new comment comes from, serialized under snake_case keys.
 */
package com.dorvolia.src.model.network.comments.createComment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * The generated constructor takes its arguments in field order: title, summary, image URL, then
 * URL.
 */
@Data
@AllArgsConstructor
public class CreateCommentMetadata {

    @SerializedName("origin_title")
    @Expose
    private String originTitle;
    @SerializedName("origin_summary")
    @Expose
    private String originSummary;
    @SerializedName("origin_image_url")
    @Expose
    private String originImageUrl;
    @SerializedName("origin_url")
    @Expose
    private String originUrl;


}
