/*
 * Single-method callback for connection-state integers, usable as a lambda.
 */
package nl.vi.core.billing.domain.googleConnectionObserver

fun interface OnGooglePlayConnectionStateChanged {
    fun onGooglePlayConnectionStateChange(state: Int)
}
