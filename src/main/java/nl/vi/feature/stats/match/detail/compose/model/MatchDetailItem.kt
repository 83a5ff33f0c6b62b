/*
 * Models each row of a match detail screen as a subclass of one sealed class, and each subclass
 * holds the data its row shows: a match, an ad unit, a styled divider, or a list of item models.
 * Because the hierarchy is sealed, a when over it can cover every kind without an else branch.
 */
package nl.vi.feature.stats.match.detail.compose.model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_colors.black_alt
import nl.vi.model.match_v2.Match
import nl.vi.shared.module.ads.prebid.AdUnits

sealed class MatchDetailItem {
    data class MatchDetailMatch(val match: Match) : MatchDetailItem()
    data class MatchDetailEvents(val events: List<MatchDetailEventItem>) : MatchDetailItem()
    data class MatchDetailInfo(val infoItems: List<MatchDetailInfoItem>) : MatchDetailItem()
    data class MatchDetailAds(val adsUnit: AdUnits) : MatchDetailItem()
    data class MatchDetailLiveStats(val live_stats: List<MatchDetailLiveStatsItem>) :
        MatchDetailItem()

    data class MatchDetailStats(val stats: List<MatchDetailStatsItem>) : MatchDetailItem()
    data class MatchDetailPlayerList(val player_list: List<MatchDetailPlayerListItem>) :
        MatchDetailItem()

    data class MatchDetailArticleList(val articles: List<MatchDetailArticleListItem>) :
        MatchDetailItem()

    data class MatchDetailGoals(val goals: List<MatchDetailGoalItem>) : MatchDetailItem()
    /**
     * Holds only styling and no content, so a plain MatchDetailHeader() gives a 1.dp divider in
     * black_alt.
     */
    data class MatchDetailHeader(
        val dividerHeight: Dp = 1.dp,
        val color: Color = black_alt,
    ) : MatchDetailItem()
}
