/*
 * Defines a closed set of click events for match detail cells, each variant carrying only its own
 * payload, so a `when` over them can be exhaustive without an else branch.
 */
package nl.vi.feature.stats.match.detail.compose.custom_cells.click_event

import nl.vi.feature.main.main_activity_tablet.news.models.ArticleData
import nl.vi.model.match_v2.Match
import nl.vi.model.team.Team

sealed class MatchDetailClickEvent {
    data class NewsDetail(val data: ArticleData) : MatchDetailClickEvent()
    data class TeamDetail(val team: Team) : MatchDetailClickEvent()
    /**
     * Unlike TeamDetail, this variant holds the player as two plain strings rather than a model
     * object.
     */
    data class PlayerDetail(val playerID: String, val name: String) : MatchDetailClickEvent()
    data class CompetitionDetail(val competitionID: String) : MatchDetailClickEvent()
    data class ShowMatchFavoriteDialog(val match: Match) : MatchDetailClickEvent()
}
