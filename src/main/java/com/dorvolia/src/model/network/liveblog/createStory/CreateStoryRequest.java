/*
 * Request body that pairs the story text with its origin metadata, serialized under the content
 * and metadata keys.
 */
package com.dorvolia.src.model.network.liveblog.createStory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Data
@AllArgsConstructor
@Getter
@Setter
public class CreateStoryRequest {

    @SerializedName("content")
    @Expose
    private String content;

    /**
     * Serialized as a nested JSON object built from CreateStoryMetadata.
     */
    @SerializedName("metadata")
    @Expose
    private CreateStoryMetadata metadata;
}
