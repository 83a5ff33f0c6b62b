/*
 * Fixes the key of competition detail screens to "CompetitionDetail" and lets each subclass add
 * one section, so TalsanoCompetitionDetailMatches gives a name starting "CompetitionDetail -
 * Matches". The screen event type defaults to ENTER, and passing LEAVE makes logScreen report
 * leaving. As data classes, two instances are equal only when both the class and the event type
 * match.
 */
package nl.vi.shared.module.analytics.talsano.data

sealed class CompetitionDetail(
    _section: String,
    onScreenEventType: TalsanoScreenEventType
) : TalsanoScreenAndEvent(
    key = CompetitionDetailScreen,
    section = _section,
    onScreenEventType = onScreenEventType
) {
    data class TalsanoCompetitionDetailMatches(
        private val _screenEventType: TalsanoScreenEventType = TalsanoScreenEventType.ENTER
    ) : CompetitionDetail(CompetitionDetailMatchesSection, _screenEventType)

    data class TalsanoCompetitionDetailStanding(
        private val _screenEventType: TalsanoScreenEventType = TalsanoScreenEventType.ENTER
    ) : CompetitionDetail(CompetitionDetailStandingSection, _screenEventType)

    data class TalsanoCompetitionDetailRanking(
        private val _screenEventType: TalsanoScreenEventType = TalsanoScreenEventType.ENTER
    ) : CompetitionDetail(CompetitionDetailRankingSection, _screenEventType)

    data class TalsanoCompetitionDetailNews(
        private val _screenEventType: TalsanoScreenEventType = TalsanoScreenEventType.ENTER
    ) : CompetitionDetail(CompetitionDetailNewsSection, _screenEventType)
}
