/*
 * Carries ad-related values for an analytics event. Gson writes each field under the key given in
 * its @SerializedName, and those keys mix snake_case and camelCase spellings. Lombok's @Data
 * generates the getters, setters, equals, hashCode and toString.
 */
package com.dorvolia.src.model.network.analytics.ingest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class EventAdData {
    @Expose
    @SerializedName("ad_integration")
    private String adIntegration;
    @Expose
    @SerializedName("adIframes")
    private Integer adIframes;
    @Expose
    @SerializedName("viewedAds")
    private Integer viewedAds;
    @Expose
    @SerializedName("viewableAds")
    private Integer viewableAds;
    @Expose
    @SerializedName("ads_enabled")
    private Boolean adsEnabled;
    @Expose
    @SerializedName("index")
    private Integer index;
    @Expose
    @SerializedName("scrollDepth")
    private Integer scrollDepth;
    @Expose
    @SerializedName("failureReason")
    private String failureReason;
    /**
     * This field is typed as String, so its value is written as a JSON string rather than a
     * boolean.
     */
    @Expose
    @SerializedName("isOpportunity")
    private String isOpportunity;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("promo_interval")
    private Integer promoInterval;
    @Expose
    @SerializedName("total_count")
    private Integer totalCount;
    @Expose
    @SerializedName("child_limit")
    private Integer childLimit;
    @Expose
    @SerializedName("limit")
    private Integer limit;
    @Expose
    @SerializedName("thread_type")
    private String threadType;
    @Expose
    @SerializedName("first_promo_position")
    private Integer firstPromoPosition;
}
