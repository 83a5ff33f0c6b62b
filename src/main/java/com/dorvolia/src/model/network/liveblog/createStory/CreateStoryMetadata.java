/*
 * Origin metadata for a create-story request, with each field mapped to a snake_case JSON key.
 */
package com.dorvolia.src.model.network.liveblog.createStory;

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
@Data
@AllArgsConstructor
@Getter
@Setter
public class CreateStoryMetadata {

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
