/*
 * Origin metadata for a reply-story request, using the same four snake_case keys as the
 * create-story metadata.
 */
package com.dorvolia.src.model.network.liveblog.replyStory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

/**
 * Lombok's constructor takes the four strings in field order, so reordering the fields changes the
 * order of its arguments.
 */
@AllArgsConstructor
@Data
@Getter
@Setter
public class ReplyStoryMetadata {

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
