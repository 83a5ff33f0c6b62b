/*
 * Collects everything one match detail view shows into a single data class: teams, scores, live
 * timing, odds, statistics, lineup, articles, events and error flags. The score, status and timing
 * fields, odds, statistics and goal data are var, so holders can change them in place; the other
 * fields change only through copy().
 */
package nl.vi.feature.stats.match.detail.compose.model

import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.data.MatchEvents
import nl.vi.feature.stats.match.detail.compose.blocks.goal_scored_block.GoalScoredDataSet
import nl.vi.feature.stats.match.detail.compose.blocks.match_info_block.MatchInfoDataSet
import nl.vi.feature.stats.match.detail.compose.custom_cells.match_stats_data.MatchStatsData
import nl.vi.model.article.Article
import nl.vi.model.betting.OddSet
import nl.vi.model.match_v2.Match
import nl.vi.model.match_v2.formation.FormationPlayerSet
import nl.vi.model.match_v2.match_competition.MatchCompetition
import nl.vi.model.team.Team

// Match detail data; the default values together form the empty data set checked by isEmpty()
data class MatchDetailMutableData(
    val id: String = "",
    val homeTeam: Team = Team(),
    val awayTeam: Team = Team(),
    val date: Long = 0L,
    var stageName: String = "",
    var homeScore: Int = 0,
    var awayScore: Int = 0,
    var match: Match = Match(),
    val competition: MatchCompetition = MatchCompetition(),
    var status: Int = 0,
    var minute: String = "",
    var periodID: Int = 0,
    var startOfCurrentStage: Long = 0L,
    var matchPhase: Int = 0,
    val showLoadingView: Boolean = false,
    var oddsList: ArrayList<OddSet> = arrayListOf(),
    var statistics : MatchStatsData = MatchStatsData(),
    val lineup: FormationPlayerSet = FormationPlayerSet(),
    val matchInfo: MatchInfoDataSet = MatchInfoDataSet(),
    var goalScoredDataSet: GoalScoredDataSet = GoalScoredDataSet(),
    val articles : ArrayList<Article> = arrayListOf(),
    val error: MatchDetailMutableDataError = MatchDetailMutableDataError(),
    val events: MatchEvents = MatchEvents()
) {
    /**
     * True only when every constructor property equals its default under the generated equals,
     * which relies on each nested type's own equals; for example,
     * MatchDetailMutableData(showLoadingView = true) returns false, as does a blank instance after
     * homeScore is set to 1.
     */
    fun isEmpty(): Boolean {
        return this == MatchDetailMutableData()
    }
}
