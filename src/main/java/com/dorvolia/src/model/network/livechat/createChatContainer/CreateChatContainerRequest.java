/*
 * Request body that carries a container id and a title, which Gson writes under the keys
 * container_id and title.
 */
package com.dorvolia.src.model.network.livechat.createChatContainer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class CreateChatContainerRequest {
    public CreateChatContainerRequest(String containerId, String title) {
        this.containerId = containerId;
        this.title = title;
    }

    @SerializedName("container_id")
    @Expose
    private String containerId;

    @SerializedName("title")
    @Expose
    private String title;

    public String getContainerId() {
        return containerId;
    }

    public String getTitle() {
        return title;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
