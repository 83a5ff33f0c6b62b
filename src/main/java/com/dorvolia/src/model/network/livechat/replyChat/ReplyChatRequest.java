/*
 * Request body for a reply, pairing message text with a ReplyChatMetadata. Gson writes it as an
 * object whose metadata key holds the nested origin fields.
 */
package com.dorvolia.src.model.network.livechat.replyChat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ReplyChatRequest {
    public ReplyChatRequest(String content, ReplyChatMetadata metadata) {
        this.content = content;
        this.metadata = metadata;
    }

    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("metadata")
    @Expose
    private ReplyChatMetadata metadata;

    public String getContent() {
        return content;
    }

    public ReplyChatMetadata getMetadata() {
        return metadata;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMetadata(ReplyChatMetadata metadata) {
        this.metadata = metadata;
    }
}
