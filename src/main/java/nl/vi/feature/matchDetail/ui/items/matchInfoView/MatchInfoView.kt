/*
 * Lays out the match-info section. For a non-empty data set it draws a full-width column holding
 * an optional ad cell, the title and the match-info rows, and it passes click events up through
 * onClicked. The ad cell appears only when an AdsHolder is supplied and the ads display config
 * allows ads, and it recomposes when the login state changes. TestMatchInfoView builds a data set
 * from the test response and shows a toast for deeplink clicks.
 */
package nl.vi.feature.matchDetail.ui.items.matchInfoView

import android.widget.Toast

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import nl.vi.R
import nl.vi.compose.ads.AdsHolder
import nl.vi.compose.news_detail.model.view_list_item.NewsAdsItem
import nl.vi.compose.util.adsDisplayConfig
import nl.vi.compose.util.keycloakHandler
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.main_activity_tablet.news.custom_cell.ads.ListAdCell
import nl.vi.feature.stats.match.detail.compose.blocks.match_info_block.MatchInfoDataSet
import nl.vi.feature.stats.match.detail.compose.test_items.testMatchDetailResponse
import nl.vi.shared.module.ads.prebid.AdUnits

@Composable
fun MatchInfoView(
    matchInfo: MatchInfoDataSet,
    adsHolder: AdsHolder? = null,
    backgroundColor: Color = Color.White,
    onClicked: (OnViEventClick) -> Unit
) {
    // Returning before the Column means an empty data set emits nothing, not even the title, so
    // the section takes up no space.
    if (matchInfo.isEmpty()) {
        return
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (adsHolder != null) {
            // Observed so the ad slot recomposes when the login state changes
            val loginState = keycloakHandler.loginState.collectAsStateWithLifecycle()
            if ((!loginState.value || loginState.value) && adsDisplayConfig.mustShowAds()) {
                // The ad item uses the match-detail placement with no targeting tags and position
                // 6, and the same adsHolder is passed to the cell.
                ListAdCell(
                    NewsAdsItem(
                        AdUnits.AD_PLACEMENT_WEDSTRIJD_DETAIL_1,
                        tags = arrayListOf(),
                        position = 6
                    ),
                    adsHolder
                )
            }
        }
        MatchInfoTitle()
        // Clicks from the rows are forwarded unchanged to the caller's onClicked.
        MatchInfoItem(matchInfo, onClicked = onClicked)
    }
}

@Composable
fun TestMatchInfoView() {
    val set = MatchInfoDataSet(
        competitionID = testMatchDetailResponse.competition.id.orEmpty(),
        competitionName = testMatchDetailResponse.competition.name,
        venueName = testMatchDetailResponse.matchDetail.venueName,
        attendance = testMatchDetailResponse.matchDetail.attendance,
        refereeName = testMatchDetailResponse.matchDetail.refereeName
    )
    // The context is read during composition because the click lambda runs later, outside
    // composition, where LocalContext.current cannot be read.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.lightest_grey)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only Deeplink events produce a toast showing their url, and other click types are
        // ignored.
        MatchInfoView(matchInfo = set, onClicked = {
            if (it is OnViEventClick.Deeplink) {
                Toast.makeText(
                    context,
                    "Deeplink with url: ${it.url}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

}
