/*
 * String route keys used by TeamDetailTabItem, one per tab.
 */
@file:JvmName("TeamDetailTabItemKt")

package nl.vi.feature.teamDetail.data

val teamDetailMatchesRoute = "team_matches"
val teamDetailNewsRoute = "team_news"
val teamDetailSelectionRoute = "team_selection"
