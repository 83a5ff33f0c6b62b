/*
 * Serializes a team notification by delegating to its teamNotificationList's asRequestStringArray
 * conversion.
 */
package nl.vi.extensions

import nl.vi.model.favorites.TeamNotification

fun TeamNotification.asRequestStringArray(): String {
    return teamNotificationList.asRequestStringArray()
}
