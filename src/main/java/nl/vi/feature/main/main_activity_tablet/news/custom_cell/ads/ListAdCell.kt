package nl.vi.feature.main.main_activity_tablet.news.custom_cell.ads

import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import nl.vi.compose.ads.AdsHolder
import nl.vi.compose.news_detail.model.view_list_item.NewsAdsItem
import nl.vi.core.constant.padding_0
import nl.vi.core.constant.padding_16
import nl.vi.shared.module.ads.prebid.PreBidAds

/**
 * One ad slot in a list. The holder keeps one ad view per position, so scrolling back shows the
 * ad already loaded there instead of requesting a new one.
 */
@Composable
fun ListAdCell(newsCustomCellObject: NewsAdsItem, adsHolder: AdsHolder) {
    val adView = remember(adsHolder, newsCustomCellObject.position) {
        adsHolder.getAdView(newsCustomCellObject.position) ?: PreBidAds.createNewAdView(
            addUnitId = newsCustomCellObject.adUnit,
            contentURL = newsCustomCellObject.contentURL,
            tags = newsCustomCellObject.tags
        ).also { adsHolder.putAd(newsCustomCellObject.position, it) }
    }
    AndroidView(
        factory = {
            (adView.parent as? ViewGroup)?.removeView(adView)
            adView
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = if (newsCustomCellObject.applyHorizontalMargin) padding_16 else padding_0)
    )
}
