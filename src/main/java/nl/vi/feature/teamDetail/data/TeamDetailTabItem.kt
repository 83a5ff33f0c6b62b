/*
 * Defines the fixed set of team detail tabs. Each tab pairs a route key from the route constants
 * with a title read from string resources.
 */
package nl.vi.feature.teamDetail.data

import nl.vi.R
import nl.vi.application.AppUtilities
import nl.vi.compose.util.getAppString

sealed class TeamDetailTabItem(val route: String, val title: String) : AppUtilities {
    /**
     * Each title is resolved once, when its object is first initialized, so it keeps the locale
     * that was active at that moment.
     */
    object TeamDetailMatches : TeamDetailTabItem(teamDetailMatchesRoute, getAppString(R.string.matches_label))
    object TeamDetailNews : TeamDetailTabItem(teamDetailNewsRoute, getAppString(R.string.news_label))
    object TeamDetailSelection : TeamDetailTabItem(teamDetailSelectionRoute, getAppString(R.string.team_selection_label))
}
