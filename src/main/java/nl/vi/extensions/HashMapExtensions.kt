/*
 * Builds a push request for the given action, copying the map's entries into a new HashMap first.
 */
package nl.vi.extensions

import nl.vi.core.notification.data.PushRequest

fun HashMap<String, Any>.asPushRequest(action: String): PushRequest {
    val deepLinkHashMap = HashMap<String, Any>()
    for ((key, value) in this.entries) {
        deepLinkHashMap[key] = value
    }
    return PushRequest(action, deepLinkHashMap)
}
