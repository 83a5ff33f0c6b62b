/*
 * Analytics payload for a comment sort change, holding the current, default and previous sort
 * under snake_case JSON keys; Lombok's @Data adds the accessors, equals, hashCode and toString.
 */
package com.dorvolia.src.model.network.analytics.ingest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class EventCommentSortData {
    @Expose
    @SerializedName("sort")
    private String sort;

    @Expose
    @SerializedName("default_sort")
    private String defaultSort;

    @Expose
    @SerializedName("previous_sort")
    private String previousSort;
}
