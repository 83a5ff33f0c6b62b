/*
 * Integer connection states passed to OnGooglePlayConnectionStateChanged listeners.
 */
package nl.vi.core.billing.domain.googleConnectionObserver

const val NOT_CONNECTED = 0
const val CONNECTING = 1
const val CONNECTED = 2
