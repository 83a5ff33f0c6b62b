/*
 * Models the fixed set of tabs on the competition detail screen, each pairing a navigation route
 * with a localized title. The private constructor limits the instances to the four nested objects,
 * and each title is resolved through getAppString when its object is first initialized.
 */
package nl.vi.feature.competitionDetail.data

import nl.vi.R
import nl.vi.application.AppUtilities
import nl.vi.compose.util.getAppString

sealed class CompetitionDetailTabItem private constructor(
    val route: String,
    val title: String
) : AppUtilities {
    /**
     * Each route comes from the matching top-level constant in CompetitionDetailTabItemKt.
     */
    object CompetitionMatches : CompetitionDetailTabItem(
        competitionMatchesRoute,
        getAppString(R.string.stats_league_matches_label)
    )

    object CompetitionNews : CompetitionDetailTabItem(
        competitionNewsRoute,
        getAppString(R.string.news_label)
    )

    object CompetitionRanking : CompetitionDetailTabItem(
        competitionRankingRoute,
        getAppString(R.string.stats_league_ranking_label)
    )

    object CompetitionStanding : CompetitionDetailTabItem(
        competitionStandingRoute,
        getAppString(R.string.stats_league_standings_label)
    )
}
