/*
 * Gson model of nine string fields describing the page, site, user and container behind an
 * analytics event, with Lombok @Data supplying accessors, equals and toString.
 */
package com.dorvolia.src.model.network.analytics.ingest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class EventMetadata {
    @Expose
    @SerializedName("git")
    private String git;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("section")
    private String section;

    @Expose
    @SerializedName("site")
    private String site;

    @Expose
    @SerializedName("domain")
    private String domain;

    @Expose
    @SerializedName("user")
    private String user;

    @Expose
    @SerializedName("privilege")
    private String privilege;

    /**
     * The only field here whose JSON key, container_id, differs from its Java name.
     */
    @Expose
    @SerializedName("container_id")
    private String containerId;
}
