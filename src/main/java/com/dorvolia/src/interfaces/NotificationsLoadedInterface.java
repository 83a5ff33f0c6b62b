/*
 * Two callbacks without data, one for notifications loaded and one for notifications changed.
 */
package com.dorvolia.src.interfaces;

public interface NotificationsLoadedInterface {
    void notificationsLoaded();

    void notificationsChanged();
}
