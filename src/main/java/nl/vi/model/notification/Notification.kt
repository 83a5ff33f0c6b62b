/*
 * Pairs an ID with a notifications flag, which default to empty and off.
 */
package nl.vi.model.notification

data class Notification(
    val id: String = "",
    val notifications: Boolean = false
)
