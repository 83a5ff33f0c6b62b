/*
 * Returns true only for a non-null exception whose message is exactly "offline". A null receiver
 * gives false.
 */
package nl.vi.extensions

import nl.vi.feature.main.mainV2.data.RequestException

fun RequestException?.isOffline(): Boolean = this?.message == "offline"
