/*
 * Maps a story container's JSON, including a nested settings object, onto fields that Gson fills
 * by serialized name; the settings type also reports whether the container has passed its expiry
 * time.
 */
package com.dorvolia.src.model.network.liveblog.storyContainerById;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class StoryContainerByIdResponse {

    @SerializedName("container_id")
    @Expose
    public String containerId;

    @SerializedName("content_container_uuid")
    @Expose
    public String contentContainerUUID;

    @SerializedName("actor_uuid")
    @Expose
    public String actorUUID;

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("total_visible_content")
    @Expose
    public Integer total_visible_content;


    @SerializedName("settings")
    @Expose
    public StoryContainerSettings settings;

    @Data
    public class StoryContainerSettings {
        @SerializedName("activation_time")
        @Expose
        public Long activation_time;

        @SerializedName("expiry_time")
        @Expose
        public Long expiryTime;

        @SerializedName("maximum_toplevel_body_length")
        @Expose
        public Integer maximum_toplevel_body_length;

        @SerializedName("is_toplevel_premoderation_enabled")
        @Expose
        public Boolean is_toplevel_premoderation_enabled;

        @SerializedName("is_reply_premoderation_enabled")
        @Expose
        public Boolean is_reply_premoderation_enabled;

        @SerializedName("maximum_content_length")
        @Expose
        public Integer maximum_content_length;

        @SerializedName("is_hidden")
        @Expose
        public Boolean isHidden;

        /**
         * Treats expiryTime as epoch milliseconds because it is compared with
         * System.currentTimeMillis(). A null expiry never counts as expired, and equal times are
         * not yet expired: expiry 5000 at now 5000 gives false, and at 5001 gives true.
         */
        public boolean isExpired(){
            return expiryTime != null && System.currentTimeMillis() > expiryTime;
        }
    }
}
