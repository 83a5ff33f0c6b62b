/*
 * Holds one page of a story container's JSON: the container's details, its stories, and whether
 * more can be fetched. Gson fills each field by its serialized name, and Lombok's @Data adds
 * accessors.
 */
package com.dorvolia.src.model.network.liveblog.storyContainer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorvolia.src.model.network.liveblog.StoryResponse;
import com.dorvolia.src.model.network.liveblog.storyContainerById.StoryContainerByIdResponse;

import java.util.ArrayList;

import lombok.Data;

@Data
public class StoryContainerResponse {
    @SerializedName("more_available")
    @Expose
    public Boolean moreAvailable;

    @SerializedName("content_container_uuid")
    @Expose
    public String contentContainerUUID;

    @SerializedName("container")
    @Expose
    public StoryContainerByIdResponse container;

    /**
     * Stays null when the JSON has no contents key, so callers must check before iterating.
     */
    @SerializedName("contents")
    @Expose
    public ArrayList<StoryResponse> contents = null;
}
