/*
 * Pairs one match ID with whether notifications are on for that match.
 */
package nl.vi.model.notification

data class MigrationNotification(
    val matchID: String,
    val notificationEnabled: Boolean
)
