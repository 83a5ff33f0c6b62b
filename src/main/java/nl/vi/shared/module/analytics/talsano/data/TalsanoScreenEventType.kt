/*
 * Says whether a screen event records entering or leaving that screen.
 */
package nl.vi.shared.module.analytics.talsano.data

enum class TalsanoScreenEventType {
    ENTER,
    LEAVE
}
