/*
 * Renders a match-list ad entry through the shared list ad cell, reusing the news ad item model to
 * carry the ad unit and position.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesList.ui

import androidx.compose.runtime.Composable
import nl.vi.compose.ads.AdsHolder
import nl.vi.compose.news_detail.model.view_list_item.NewsAdsItem
import nl.vi.compose.util.adsDisplayConfig
import nl.vi.core.matches.data.MatchListDisplayItem
import nl.vi.feature.main.main_activity_tablet.news.custom_cell.ads.ListAdCell

@Composable
fun MatchesAdsView(
    adsHolder: AdsHolder,
    item: MatchListDisplayItem.MatchesAds,
) {
    // When the global ad config says ads must not show, ListAdCell is never called and the slot
    // stays empty.
    if (!adsDisplayConfig.mustShowAds()) return
    ListAdCell(
        newsCustomCellObject = NewsAdsItem(item.adUnit, position = item.position),
        adsHolder = adsHolder
    )
}
