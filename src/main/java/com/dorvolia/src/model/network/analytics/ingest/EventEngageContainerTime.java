/*
 * Holds one container's time entry for an engagement event, identified by widget type plus both a
 * container UUID and a container id. Lombok generates the accessors.
 */
package com.dorvolia.src.model.network.analytics.ingest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class EventEngageContainerTime {

    @Expose
    @SerializedName("time")
    private Long time;
    @Expose
    @SerializedName("widget_type")
    private String widgetType;
    @Expose
    @SerializedName("container_uuid")
    private String containerUUID;
    @Expose
    @SerializedName("container_id")
    private String containerId;
}
