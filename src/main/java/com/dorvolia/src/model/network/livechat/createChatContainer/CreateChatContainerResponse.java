/*
 * Response model that Gson fills with a single string read from the content_container_uuid key. If
 * that key is absent, the field stays null.
 */
package com.dorvolia.src.model.network.livechat.createChatContainer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class CreateChatContainerResponse {

    @SerializedName("content_container_uuid")
    @Expose
    private String contentContainerUUID;

    public String getContentContainerUUID() {
        return contentContainerUUID;
    }

    public void setContentContainerUUID(String contentContainerUUID) {
        this.contentContainerUUID = contentContainerUUID;
    }
}
