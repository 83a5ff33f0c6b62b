package nl.vi.core.favorites.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.vi.compose.ads.AdsHolder
import nl.vi.compose.news_detail.model.view_list_item.NewsAdsItem
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.main_activity_tablet.news.custom_cell.ads.ListAdCell
import nl.vi.feature.main.mainV2.ui.articleListItem.ArticleListItem
import nl.vi.model.article.Article
import nl.vi.shared.module.ads.prebid.AdUnits

/**
 * The rows of the recent news sheet: articles and the ad placeholders between them. A tapped
 * article first slides the sheet away; the event is handed on once the sheet is hidden.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class RecentNewsModalLazyContent(
    private val recentNewsPagingItems: LazyPagingItems<Article>,
    private val adsHolder: AdsHolder?,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: SheetState,
    private val onClickEvent: (OnViEventClick) -> Unit,
    private val onDismissModalBottomSheet: () -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // peek() builds the keys without making Paging load; the get() inside each item does.
        for (index in 0..<recentNewsPagingItems.itemCount) recentNewsPagingItems.peek(index)?.let {
            scope.item(key = it.id) {
                recentNewsPagingItems[index]?.let { article ->
                    if (article.isAds) {
                        // Without an AdsHolder an ad position stays empty.
                        adsHolder?.let { holder ->
                            ListAdCell(
                                NewsAdsItem(
                                    article.addUnitId ?: AdUnits.AD_PLACEMENT_NIEUWS_ACTUEEL_1,
                                    position = index
                                ),
                                holder
                            )
                        }
                    } else {
                        ArticleListItem(article = article) { event ->
                            coroutineScope.launch { modalBottomSheetState.hide() }.invokeOnCompletion {
                                onDismissModalBottomSheet()
                                onClickEvent(event)
                            }
                        }
                    }
                }
            }
        }
    }
}
