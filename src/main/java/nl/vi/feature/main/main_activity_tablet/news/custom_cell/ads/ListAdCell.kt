package nl.vi.feature.main.main_activity_tablet.news.custom_cell.ads

import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import nl.vi.compose.ads.AdsHolder
import nl.vi.compose.news_detail.model.view_list_item.NewsAdsItem
import nl.vi.core.constant.padding_0
import nl.vi.core.constant.padding_16
import nl.vi.shared.module.ads.prebid.PreBidAds

/**
 * Shows the ad of the item's position, taken from the holder or requested and kept there, so a
 * list that scrolls back shows the same ad again.
 */
@Composable
fun ListAdCell(newsCustomCellObject: NewsAdsItem, adsHolder: AdsHolder) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = if (newsCustomCellObject.applyHorizontalMargin) padding_16 else padding_0),
        contentAlignment = Alignment.Center
    ) {
        AndroidView(factory = {
            val adView = adsHolder.getAdView(newsCustomCellObject.position)
                ?: PreBidAds.createNewAdView(
                    newsCustomCellObject.adUnit,
                    newsCustomCellObject.contentURL,
                    tags = newsCustomCellObject.tags
                ).also { adsHolder.putAd(newsCustomCellObject.position, it) }
            (adView.parent as? ViewGroup)?.removeView(adView)
            adView
        })
    }
}
