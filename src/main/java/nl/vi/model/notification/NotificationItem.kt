/*
 * Wraps a mutable list of notification item strings, empty by default.
 */
package nl.vi.model.notification

data class NotificationItem(
    val notificationItems: ArrayList<String> = arrayListOf()
)
