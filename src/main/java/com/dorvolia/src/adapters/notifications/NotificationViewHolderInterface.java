/*
 * Callbacks from notification rows: delete, press and seen reporting for regular notifications,
 * and a press on a trending article.
 */
package com.dorvolia.src.adapters.notifications;

import com.dorvolia.src.model.local.NotificationData;
import com.dorvolia.src.model.network.comments.trending.TrendingResponse;

public interface NotificationViewHolderInterface {
    void deleteNotification(NotificationData data);

    void pressedNotification(NotificationData data);

    void seenNotification(NotificationData data);

    void pressedTrending(TrendingResponse.TrendingResultResponse trending);
}
