/*
 * Gson model of a chat container's id, uuid, title and settings; the nested settings class carries
 * timing, length and moderation options and works out expiry from the wall clock.
 */
package com.dorvolia.src.model.network.livechat.chatContainerById;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ChatContainerByIdResponse {
    @SerializedName("container_id")
    @Expose
    public String containerId;

    @SerializedName("content_container_uuid")
    @Expose
    public String contentContainerUUID;

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("settings")
    @Expose
    public ChatContainerSettings settings;

    @Data
    public static class ChatContainerSettings {
        @SerializedName("activation_time")
        @Expose
        public Long activation_time;

        @SerializedName("expiry_time")
        @Expose
        public Long expiryTime;

        @SerializedName("maximum_content_length")
        @Expose
        public Integer maximum_content_length;

        @SerializedName("is_content_premoderation_enabled")
        @Expose
        public Boolean is_content_premoderation_enabled;

        @SerializedName("is_hidden")
        @Expose
        public Boolean isHidden;

        /**
         * Treats expiryTime as epoch milliseconds and ignores activation_time; a null expiry never
         * expires.
         */
        public boolean isExpired() {
            // Strictly greater: with expiryTime 1000 the container is not expired at exactly 1000
            // ms, only from 1001 on.
            return expiryTime != null && System.currentTimeMillis() > expiryTime;
        }
    }
}
