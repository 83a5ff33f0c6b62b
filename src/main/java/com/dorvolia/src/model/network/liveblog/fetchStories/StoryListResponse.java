/*
 * Gson target for one page of fetched stories, with a flag telling whether more are available.
 */
package com.dorvolia.src.model.network.liveblog.fetchStories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorvolia.src.model.network.liveblog.StoryResponse;

import java.util.ArrayList;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Data
@Getter
@Setter
public class StoryListResponse {

    @SerializedName("more_available")
    @Expose
    public Boolean moreAvailable;

    /**
     * Stays null rather than empty when the deserialized response has no contents key.
     */
    @SerializedName("contents")
    @Expose
    public ArrayList<StoryResponse> contents = null;
}
