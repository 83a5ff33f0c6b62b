/*
 * Gson request body with container_id and title; the generated constructor takes them in that
 * order, and no no-args constructor is generated.
 */
package com.dorvolia.src.model.network.liveblog.createStoryContainer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class CreateStoryContainerRequest {
    @SerializedName("container_id")
    @Expose
    private String containerId;

    @SerializedName("title")
    @Expose
    private String title;
}
