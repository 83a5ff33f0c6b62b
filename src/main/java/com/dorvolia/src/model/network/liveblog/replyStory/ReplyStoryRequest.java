/*
 * Request body for replying to a story, pairing the reply text with origin metadata under the
 * content and metadata keys.
 */
package com.dorvolia.src.model.network.liveblog.replyStory;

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
public class ReplyStoryRequest {

    @SerializedName("content")
    @Expose
    private String content;

    /**
     * Serialized as a nested JSON object.
     */
    @SerializedName("metadata")
    @Expose
    private ReplyStoryMetadata metadata;
}
