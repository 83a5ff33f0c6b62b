/*
 * Decodes the trending list: the sort key the server reports, and one entry per trending item with
 * its origin page details, container info and counters.
 */
package com.dorvolia.src.model.network.comments.trending;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class TrendingResponse {
    /**
     * Kept as the raw string the server sends; no parsing or validation happens here.
     */
    @Expose
    @SerializedName("sorted_by")
    public String sortedBy;
    @Expose
    @SerializedName("trending")
    public ArrayList<TrendingResultResponse> trending;

    @NoArgsConstructor
    @Data
    public class TrendingResultResponse {
        @Expose
        @SerializedName("section_uuid")
        public String sectionUUID;

        @Expose
        @SerializedName("container_id")
        public String containerId;

        @Expose
        @SerializedName("content_container_uuid")
        public String contentContainerUUID;

        @Expose
        @SerializedName("origin_title")
        public String originTitle;

        @Expose
        @SerializedName("origin_summary")
        public String originSummary;

        @Expose
        @SerializedName("origin_url")
        public String originUrl;

        @Expose
        @SerializedName("origin_image_url")
        public String originImageUrl;

        /**
         * This count, like recentComments and datePublished, is a boxed Long, so a missing key
         * leaves null, and unboxing it into a long throws NullPointerException.
         */
        @Expose
        @SerializedName("total_visible_contents")
        public Long totalVisibleContents;

        @Expose
        @SerializedName("container_title")
        public String containerTitle;

        /**
         * As a boxed Boolean, Lombok names its getter getIsLive rather than isLive, and an absent
         * key yields null, not false.
         */
        @Expose
        @SerializedName("is_live")
        public Boolean isLive;

        @Expose
        @SerializedName("recent_comments")
        public Long recentComments;

        @Expose
        @SerializedName("date_published")
        public Long datePublished;
    }
}
