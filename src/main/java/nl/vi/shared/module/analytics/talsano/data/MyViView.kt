/*
 * Describes the analytics screens under the fixed key "MijnVI". Each nested case supplies its own
 * section name and passes its screen event type, ENTER unless given, on to TalsanoScreenAndEvent.
 */
package nl.vi.shared.module.analytics.talsano.data

sealed class MyViView(
    _section: String,
    onScreenEventType: TalsanoScreenEventType
) : TalsanoScreenAndEvent(
    key = "MijnVI",
    section = _section,
    onScreenEventType = onScreenEventType
) {
    /**
     * The private event type is the only constructor property, so equality compares only it and
     * the case's class.
     */
    data class MyViNews(private val _screenEventType: TalsanoScreenEventType = TalsanoScreenEventType.ENTER) : MyViView("News", _screenEventType)
    data class MyViLinks(private val _screenEventType: TalsanoScreenEventType = TalsanoScreenEventType.ENTER) : MyViView("Links", _screenEventType)
    data class MyViMatches(private val _screenEventType: TalsanoScreenEventType = TalsanoScreenEventType.ENTER) : MyViView("Matches", _screenEventType)
}
