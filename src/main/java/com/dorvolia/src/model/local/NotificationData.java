/*
 * One entry of a notification list, holding a type plus whichever payloads apply to it. Each
 * constructor sets only its own fields, so any payload not passed in stays null, and readers must
 * check for null.
 */
package com.dorvolia.src.model.local;

import com.dorvolia.src.model.network.authentication.UserResponse;
import com.dorvolia.src.model.network.comments.CommentResponse;
import com.dorvolia.src.model.network.comments.trending.TrendingResponse;
import com.dorvolia.src.model.network.livechat.ChatResponse;
import com.dorvolia.src.model.network.notifications.notifications.AllNotificationsResponse;

public class NotificationData {

    public NotificationDataType type;
    public CommentResponse comment;
    public ChatResponse chat;
    public AllNotificationsResponse.BroadcastResponse broadcast;
    public UserResponse user;
    public AllNotificationsResponse.NotificationResponse notification;
    public TrendingResponse.TrendingResultResponse trending;

    /**
     * Fills every payload except trending, which stays null.
     */
    public NotificationData(NotificationDataType type,
                            CommentResponse comment,
                            ChatResponse chat,
                            AllNotificationsResponse.BroadcastResponse broadcast,
                            UserResponse user,
                            AllNotificationsResponse.NotificationResponse notification) {
        this.type = type;
        this.comment = comment;
        this.chat = chat;
        this.broadcast = broadcast;
        this.user = user;
        this.notification = notification;
    }

    /**
     * Entry for trending only: the comment, chat, broadcast, user and notification fields stay
     * null.
     */
    public NotificationData(NotificationDataType type, TrendingResponse.TrendingResultResponse trending) {
        this.type = type;
        this.trending = trending;
    }

    /**
     * Only two types exist, so a trending entry still carries one of them, as chosen by the
     * caller.
     */
    public enum NotificationDataType {
        notification,
        broadcast
    }
}
