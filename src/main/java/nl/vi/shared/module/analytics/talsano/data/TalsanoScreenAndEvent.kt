/*
 * Defines the closed set of analytics screen descriptors. Each subclass passes a fixed key to the
 * base constructor and forwards its own enter-or-leave event type. Section, action, pro and native
 * keep their defaults unless a subclass such as TeamDetailView supplies them.
 */
package nl.vi.shared.module.analytics.talsano.data

/**
 * Section and action default to empty strings, and pro and native default to null, so an unset
 * flag stays distinct from false.
 */
sealed class TalsanoScreenAndEvent(
    val key: String = "",
    val section: String = "",
    val action: String = "",
    val onScreenEventType: TalsanoScreenEventType = TalsanoScreenEventType.ENTER,
    val pro: Boolean? = null,
    val native: Boolean? = null
) {
    // Home
    data class HomePage(
        private val _screenEventType: TalsanoScreenEventType = TalsanoScreenEventType.ENTER
    ) : TalsanoScreenAndEvent(
        key = "HomePage",
        onScreenEventType = _screenEventType
    )

    // News Tabs
    data class RecentNews(
        private val _screenEventType: TalsanoScreenEventType = TalsanoScreenEventType.ENTER
    ) : TalsanoScreenAndEvent(
        key = "RecentNews",
        onScreenEventType = _screenEventType
    )

    /**
     * Equality and hashing of these data classes use only the event type, so ProNews() equals any
     * other ProNews built with ENTER.
     */
    data class ProNews(
        private val _screenEventType: TalsanoScreenEventType = TalsanoScreenEventType.ENTER
    ) : TalsanoScreenAndEvent(
        key = "ProNews",
        onScreenEventType = _screenEventType
    )

    /**
     * The reported key is CalendarMatches, not the class name.
     */
    data class MatchCenter(
        private val _screenEventType: TalsanoScreenEventType = TalsanoScreenEventType.ENTER
    ) : TalsanoScreenAndEvent(
        key = "CalendarMatches",
        onScreenEventType = _screenEventType
    )

    data class MatchDetail(
        private val _screenEventType: TalsanoScreenEventType = TalsanoScreenEventType.ENTER
    ) : TalsanoScreenAndEvent(
        key = "MatchDetail",
        onScreenEventType = _screenEventType
    )

    data class Settings(
        private val _screenEventType: TalsanoScreenEventType = TalsanoScreenEventType.ENTER
    ) : TalsanoScreenAndEvent(
        key = "Settings",
        onScreenEventType = _screenEventType
    )


    /**
     * Reported under the key More.
     */
    data class MoreMenu(
        private val _screenEventType: TalsanoScreenEventType = TalsanoScreenEventType.ENTER
    ) : TalsanoScreenAndEvent(
        key = "More",
        onScreenEventType = _screenEventType
    )

}
