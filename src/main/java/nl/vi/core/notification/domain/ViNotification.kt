package nl.vi.core.notification.domain

/**
 * [ViNotification] interface - Provides classes with helper function for notifications.
 */
interface ViNotification {

    /**
     * [getSnsHandler] function - Sns handler
     */
    fun getSnsHandler() = SnsHandler
}
