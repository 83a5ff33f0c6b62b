package nl.vi.core.notification.domain

/**
 * [ViNotification] interface - Provides classes with helper function for notifications.
 */
interface ViNotification {

    /**
     * [snsHandler] - Sns handler
     */
    val snsHandler get() = SnsHandler
}
