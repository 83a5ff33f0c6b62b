/*
 * Describes the analytics screens under the key "PlayerDetail". Each case fixes one section,
 * Passport, Career or News, and forwards a screen event type that defaults to ENTER.
 */
package nl.vi.shared.module.analytics.talsano.data

sealed class PlayerDetailView(
    _section: String,
    onScreenEventType: TalsanoScreenEventType
) : TalsanoScreenAndEvent(
    key = "PlayerDetail",
    section = _section,
    onScreenEventType = onScreenEventType,
) {
    /**
     * Equal instances need the same case and the same event type, because only the event type
     * takes part in data-class equality.
     */
    data class TalsanoPlayerDetailPassport(private val _screenEventType: TalsanoScreenEventType = TalsanoScreenEventType.ENTER) : PlayerDetailView("Passport", _screenEventType)
    data class TalsanoPlayerDetailCareer(private val _screenEventType: TalsanoScreenEventType = TalsanoScreenEventType.ENTER) : PlayerDetailView("Career", _screenEventType)
    data class TalsanoPlayerDetailNews(private val _screenEventType: TalsanoScreenEventType = TalsanoScreenEventType.ENTER) : PlayerDetailView("News", _screenEventType)
}
