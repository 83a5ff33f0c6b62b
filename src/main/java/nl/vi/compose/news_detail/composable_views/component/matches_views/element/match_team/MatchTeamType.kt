/*
 * Two singleton markers that tell the home side from the away side.
 */
package nl.vi.compose.news_detail.composable_views.component.matches_views.element.match_team

sealed class MatchTeamType {
    object Home : MatchTeamType()
    object Away : MatchTeamType()
}
