/*
 * Renders an in-article ad cell for a news ads item, but only when the global ads display config
 * requires ads and the item is not pro.
 */
package nl.vi.feature.articleDetail._native.ui.components.ads

import androidx.compose.runtime.Composable
import nl.vi.compose.ads.AdsHolder
import nl.vi.compose.news_detail.model.view_list_item.NewsAdsItem
import nl.vi.compose.util.adsDisplayConfig
import nl.vi.feature.main.main_activity_tablet.news.custom_cell.ads.ListAdCell

@Composable
fun NativeArticleAdsComponent(
    item: NewsAdsItem,
    adsHolder: AdsHolder
) =
    if (adsDisplayConfig.mustShowAds() && !item.pro) {
        // Pro items never reach this call, even when ads are enabled.
        ListAdCell(newsCustomCellObject = item, adsHolder = adsHolder)
    } else {
        // No ads should be shown
    }
