/*
 * Groups the team detail tabs under the shared key TeamDetail. Each subclass fixes only its
 * section name and forwards its event type, so the tabs differ by section alone.
 */
package nl.vi.shared.module.analytics.talsano.data

/**
 * Action, pro and native are not passed on, so they keep the base defaults.
 */
sealed class TeamDetailView(
    section: String,
    onScreenEventType: TalsanoScreenEventType
): TalsanoScreenAndEvent(
    key = "TeamDetail",
    section = section,
    onScreenEventType = onScreenEventType,
) {
    data class TeamDetailNews(
        private val _screenEventType: TalsanoScreenEventType = TalsanoScreenEventType.ENTER
    ) : TeamDetailView(
        section = "News",
        onScreenEventType = _screenEventType
    )

    data class TeamDetailMatches(
        private val _screenEventType: TalsanoScreenEventType = TalsanoScreenEventType.ENTER
    ) : TeamDetailView(
        section = "Matches",
        onScreenEventType = _screenEventType
    )

    data class TeamDetailSelection(
        private val _screenEventType: TalsanoScreenEventType = TalsanoScreenEventType.ENTER
    ) : TeamDetailView(
        section = "Selection",
        onScreenEventType = _screenEventType
    )
}
