/*
 * Holds the parsed JSON body of a notifications request as two lists: broadcasts, and grouped
 * notifications whose JSON keys map to fields through Gson's SerializedName. Each group nests a
 * further list of single events, so reading one event means walking notifications and then that
 * group's own notifications list. Lombok's Data supplies accessors, equals, hashCode and toString.
 */
package com.dorvolia.src.model.network.notifications.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class AllNotificationsResponse {

    /**
     * Either list stays null, not empty, when its key is absent from the JSON, so callers should
     * check before iterating.
     */
    @Expose
    @SerializedName("broadcasts")
    public List<BroadcastResponse> broadcasts;
    @Expose
    @SerializedName("notifications")
    public List<NotificationResponse> notifications;

    /**
     * Gson matches JSON strings to these constant names exactly, so the lowercase spellings must
     * equal the service_type values; an unrecognised string deserializes to null.
     */
    public enum NotificationServiceType {
        livecomments,
        notifications,
        livechat;
    }

    /**
     * Shared by broadcasts and grouped notifications; underscores in names such as reply_removed
     * are needed because Gson matches the raw string to the constant name.
     */
    public enum NotificationType {
        reply, follow, like, reply_removed, subscribed_page_content, broadcast_topic, subscribed_user_content, broadcast_site;
    }

    @Data
    public class BroadcastResponse {
        @Expose
        @SerializedName("notification_uuid")
        public String notificationUUID;
        @Expose
        @SerializedName("section_uuid")
        public String sectionUUID;
        @Expose
        @SerializedName("actor_uuid")
        public String actorUUID;
        /**
         * Boxed, so a missing time stays null rather than zero.
         */
        @Expose
        @SerializedName("time")
        public Long time;
        @Expose
        @SerializedName("status")
        public String status;
        @Expose
        @SerializedName("notification_type")
        public NotificationType notificatioType;
        @Expose
        @SerializedName("target_url")
        public String target_url;
        @Expose
        @SerializedName("target_image_url")
        public String target_image_url;
        @Expose
        @SerializedName("target_title")
        public String target_title;
        @Expose
        @SerializedName("target_description")
        public String target_description;
        @Expose
        @SerializedName("target_topic_id")
        public String target_topic_id;
    }

    @Data
    public class NotificationResponse {
        /**
         * These fields are shared by every entry in the notifications list below, which carries
         * the per-event details.
         */
        @Expose
        @SerializedName("grouping_key")
        public Long grouping_key;
        @Expose
        @SerializedName("service_type")
        public NotificationServiceType service_type;
        @Expose
        @SerializedName("notification_type")
        public NotificationType notificationType;
        @Expose
        @SerializedName("target_uuid")
        public String targetUUID;
        @Expose
        @SerializedName("thread_uuid")
        public String threadUUID;
        @Expose
        @SerializedName("content_container_uuid")
        public String contentContainerUUID;
        @Expose
        @SerializedName("section_uuid")
        public String sectionUUID;
        @Expose
        @SerializedName("notifications")
        public List<NotificationPayload> notifications;
    }

    /**
     * One event inside a group, giving its actor, time, uuid and status; the target comes from the
     * enclosing NotificationResponse.
     */
    @Data
    public class NotificationPayload {
        @Expose
        @SerializedName("actor_type")
        public String actorType;
        @Expose
        @SerializedName("time")
        public Long time;
        @Expose
        @SerializedName("notification_uuid")
        public String notificationUUID;
        @Expose
        @SerializedName("status")
        public String status;
        @Expose
        @SerializedName("content_uuid")
        public String contentUUID;
        @Expose
        @SerializedName("actor_uuid")
        public String actorUUID;
    }

}
