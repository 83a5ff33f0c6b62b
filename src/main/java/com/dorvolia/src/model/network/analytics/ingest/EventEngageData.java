/*
 * Carries engagement counts and times for an analytics event, with accessors generated by Lombok.
 */
package com.dorvolia.src.model.network.analytics.ingest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class EventEngageData {
    @Expose
    @SerializedName("focuses")
    private Integer focuses;

    @Expose
    @SerializedName("hiddenTime")
    private Long hiddenTime;

    @Expose
    @SerializedName("time")
    private Long time;

    @Expose
    @SerializedName("vftime")
    private Long vftime;
    /**
     * Gson writes this as a JSON array of EventEngageContainerTime objects, and drops the key when
     * it is null.
     */
    @Expose
    @SerializedName("containerTime")
    private List<EventEngageContainerTime> containerTime;
}
