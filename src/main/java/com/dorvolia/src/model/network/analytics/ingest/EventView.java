/*
 * Gson model of a visit record for analytics: ids for the visitor and site, the domain, and visit
 * counts and times. Every field is a String, visit_count included, so Gson writes each one out as
 * JSON text.
 */
package com.dorvolia.src.model.network.analytics.ingest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class EventView {
    @Expose
    @SerializedName("unique_id")
    private String uniqueId;

    @Expose
    @SerializedName("site_uuid")
    private String siteUUID;

    @Expose
    @SerializedName("domain")
    private String domain;

    @Expose
    @SerializedName("visit_count")
    private String visitCount;

    @Expose
    @SerializedName("first_visit")
    private String firstVisit;

    @Expose
    @SerializedName("previous_visit")
    private String previousVisit;

    @Expose
    @SerializedName("session_start")
    private String sessionStart;
}
