/*
 * Gson model holding the content_container_uuid the server returns after a story container is
 * created.
 */
package com.dorvolia.src.model.network.liveblog.createStoryContainer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class CreateStoryContainerResponse {
    @SerializedName("content_container_uuid")
    @Expose
    public String contentContainerUUID;
}
