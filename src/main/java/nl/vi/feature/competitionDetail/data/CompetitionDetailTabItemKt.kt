/*
 * Holds the route keys that the tab objects of CompetitionDetailTabItem pass as their route, one
 * per tab.
 */
@file:JvmName("CompetitionDetailTabItemKt")

package nl.vi.feature.competitionDetail.data

val competitionMatchesRoute = "competition_matches"

val competitionNewsRoute = "competition_news"

val competitionRankingRoute = "competition_ranking"

val competitionStandingRoute = "competition_standing"
