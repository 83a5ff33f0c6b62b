/*
 * Callback that carries a single notification count once it has been loaded.
 */
package com.dorvolia.src.interfaces;

public interface NotificationsCountLoadedInterface {
    void notificationsCountLoaded(int count);
}
