/*
 * Renders a match-detail section that shows a match's events and statistics in one full-width
 * column. An ad cell can appear at the top. Nothing is drawn when both the events and the stats
 * are empty. A live match lists its events before its stats; any other match shows its stats
 * first.
 */
package nl.vi.feature.matchDetail.ui.items.matchEventStatsView

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import nl.vi.compose.ads.AdsHolder
import nl.vi.compose.news_detail.model.view_list_item.NewsAdsItem
import nl.vi.compose.util.adsDisplayConfig
import nl.vi.compose.util.keycloakHandler
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.isLive
import nl.vi.feature.main.main_activity_tablet.news.custom_cell.ads.ListAdCell
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.data.MatchEvents
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.MatchEventComponent
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchStats.ui.MatchStatsComponent
import nl.vi.feature.stats.match.detail.compose.custom_cells.match_stats_data.MatchStatsData
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.shared.module.ads.prebid.AdUnits

@Composable
fun MatchEventStatsView(
    match: MatchStateFlow,
    matchStats: MatchStatsData,
    matchEvent: MatchEvents,
    backgroundColor: Color = Color.White,
    holder: AdsHolder? = null,
    onClicked: (OnViEventClick) -> Unit,
) {
    val hasEvents = matchEvent.events.isNotEmpty()
    val hasStats = matchStats.data.isNotEmpty()

    // The two components are still called when only one list has entries. For example, with no
    // events and two stats, both components still render.
    val shouldShowMatchStats = hasEvents || hasStats

    if (!shouldShowMatchStats) return

    Column(modifier = Modifier
        .fillMaxWidth()
        .background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        // Without an AdsHolder the ad block is skipped entirely, whatever the ads config says.
        if (holder != null) {
            // The login state is collected in a lifecycle-aware way, so a login change recomposes
            // this block.
            val keycloakStateFlow = keycloakHandler.loginState.collectAsStateWithLifecycle()

            // Both login states render the same ad cell, so only mustShowAds() decides whether the
            // ad appears.
            if (keycloakStateFlow.value && adsDisplayConfig.mustShowAds()) {
                ListAdCell(NewsAdsItem(AdUnits.AD_PLACEMENT_WEDSTRIJD_DETAIL_1, false, ArrayList(), 3), holder)
            } else if (!keycloakStateFlow.value && adsDisplayConfig.mustShowAds()) {
                ListAdCell(NewsAdsItem(AdUnits.AD_PLACEMENT_WEDSTRIJD_DETAIL_1, false, ArrayList(), 3), holder)
            }
        }

        // Live matches put events first; otherwise stats lead.
        if (match.isLive()) {
            MatchEventComponent(match, matchEvent, backgroundColor, onClicked = onClicked)
            MatchStatsComponent(matchStats, backgroundColor)
        } else {
            MatchStatsComponent(matchStats, backgroundColor)
            MatchEventComponent(match, matchEvent, backgroundColor, onClicked = onClicked)
        }
    }
}
