/*
 * Gson request body created empty and filled through the generated setters; title and the Long
 * start and end dates stay null unless set.
 */
package com.dorvolia.src.model.network.liveblog.updateStoryContainerSettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class UpdateStoryContainerSettingsRequest {
    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("start_date")
    @Expose
    private Long startDate;

    @SerializedName("end_date")
    @Expose
    private Long endDate;
}
