/*
 * Holds the JSON body returned for one comment container. Gson maps each field by its
 * SerializedName key: the container's identifiers, title and visible count sit at the top level,
 * and its posting rules sit in a nested settings object. Callers read values through the
 * accessors, and the settings object can tell whether the container's expiry moment has passed.
 */
package com.dorvolia.src.model.network.comments.commentContainerById;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * Lombok's Data skips any accessor already written by hand, so the explicit getters and setters
 * below are the ones used, while it still supplies equals, hashCode and toString.
 */
@Data
public class CommentContainerByIdResponse {
    /**
     * Expose only filters fields when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation; otherwise every field here is read regardless.
     */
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

    /**
     * Boxed Integer, so a missing key stays null instead of defaulting to zero.
     */
    @SerializedName("total_visible_content")
    @Expose
    public Integer total_visible_content;

    /**
     * Left null by Gson when the response has no settings key, so callers must check it before
     * calling isExpired.
     */
    @SerializedName("settings")
    @Expose
    public CommentContainerSettings settings;

    public String getActorUUID() {
        return actorUUID;
    }

    public String getContainerId() {
        return containerId;
    }

    public String getContentContainerUUID() {
        return contentContainerUUID;
    }

    public CommentContainerSettings getSettings() {
        return settings;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTotal_visible_content() {
        return total_visible_content;
    }

    public void setActorUUID(String actorUUID) {
        this.actorUUID = actorUUID;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public void setContentContainerUUID(String contentContainerUUID) {
        this.contentContainerUUID = contentContainerUUID;
    }

    public void setSettings(CommentContainerSettings settings) {
        this.settings = settings;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_visible_content(Integer total_visible_content) {
        this.total_visible_content = total_visible_content;
    }

    /**
     * Carries the per-level limits for top-level posts, replies and content, plus the activation,
     * expiry and hidden flags.
     */
    @Data
    public class CommentContainerSettings {

        @SerializedName("activation_time")
        @Expose
        public Long activation_time;

        /**
         * Compared against System.currentTimeMillis, so it is read as epoch milliseconds.
         */
        @SerializedName("expiry_time")
        @Expose
        public Long expiryTime;

        @SerializedName("maximum_toplevel_body_length")
        @Expose
        public Integer maximum_toplevel_body_length;
        @SerializedName("is_toplevel_removal_enabled")
        @Expose
        public Boolean is_toplevel_removal_enabled;
        @SerializedName("is_toplevel_premoderation_enabled")
        @Expose
        public Boolean is_toplevel_premoderation_enabled;
        @SerializedName("is_toplevel_editing_enabled")
        @Expose
        public Boolean is_toplevel_editing_enabled;
        @SerializedName("toplevel_editing_duration")
        @Expose
        public Integer toplevel_editing_duration;
        @SerializedName("maximum_reply_body_length")
        @Expose
        public Long maximum_reply_body_length;
        @SerializedName("is_reply_removal_enabled")
        @Expose
        public Boolean is_reply_removal_enabled;
        @SerializedName("is_reply_premoderation_enabled")
        @Expose
        public Boolean is_reply_premoderation_enabled;
        @SerializedName("reply_editing_duration")
        @Expose
        public Long reply_editing_duration;
        @SerializedName("maximum_content_length")
        @Expose
        public Integer maximum_content_length;
        @SerializedName("is_content_removal_enabled")
        @Expose
        public Boolean is_content_removal_enabled;
        @SerializedName("is_content_premoderation_enabled")
        @Expose
        public Boolean is_content_premoderation_enabled;
        @SerializedName("is_content_editing_enabled")
        @Expose
        public Boolean is_content_editing_enabled;
        @SerializedName("content_editing_duration")
        @Expose
        public Long content_editing_duration;
        @SerializedName("is_hidden")
        @Expose
        public Boolean isHidden;

        /**
         * A null expiry means never expired; otherwise the comparison is strict, so with
         * expiryTime 5000 the result is false at 5000 and true from 5001 on.
         */
        public boolean isExpired() {
            return expiryTime != null && System.currentTimeMillis() > expiryTime;
        }
    }
}
