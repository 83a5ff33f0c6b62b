/*
 * Request body that pairs message text with a CreateChatMetadata. Gson writes it as an object
 * whose metadata key holds the nested origin fields.
 */
package com.dorvolia.src.model.network.livechat.createChat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class CreateChatRequest {

    public CreateChatRequest(String content, CreateChatMetadata metadata) {
        this.content = content;
        this.metadata = metadata;
    }

    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("metadata")
    @Expose
    private CreateChatMetadata metadata;

    public String getContent() {
        return content;
    }

    public CreateChatMetadata getMetadata() {
        return metadata;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMetadata(CreateChatMetadata metadata) {
        this.metadata = metadata;
    }
}
