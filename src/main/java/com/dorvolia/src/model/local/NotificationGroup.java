/*
 * A titled group of notification entries; the list is kept as given rather than copied.
 */
package com.dorvolia.src.model.local;

import java.util.List;

public class NotificationGroup {

    public String title;
    public List<NotificationData> notifications;

    public NotificationGroup(String title, List<NotificationData> notifications) {
        this.title = title;
        this.notifications = notifications;
    }
}
