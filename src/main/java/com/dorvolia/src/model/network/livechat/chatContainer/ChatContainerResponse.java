/*
 * Gson model of a chat container fetch: a more_available paging flag, the container's uuid and
 * details, and its chat messages.
 */
package com.dorvolia.src.model.network.livechat.chatContainer;

import com.dorvolia.src.model.network.livechat.ChatResponse;
import com.dorvolia.src.model.network.livechat.chatContainerById.ChatContainerByIdResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lombok.Data;

@Data
public class ChatContainerResponse {
    @SerializedName("more_available")
    @Expose
    public Boolean moreAvailable;

    @SerializedName("content_container_uuid")
    @Expose
    public String contentContainerUUID;

    @SerializedName("container")
    @Expose
    public ChatContainerByIdResponse container;

    /**
     * Explicitly null, unlike the actions lists, so a response without contents leaves this null
     * and callers must check before iterating.
     */
    @SerializedName("contents")
    @Expose
    public ArrayList<ChatResponse> contents = null;
}
