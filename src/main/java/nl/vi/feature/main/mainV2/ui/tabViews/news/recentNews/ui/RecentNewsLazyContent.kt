/*
 * Adds the recent news paging items to a lazy list and draws each one as either an article row or
 * an ad cell.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.recentNews.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import nl.vi.compose.ads.AdsHolder
import nl.vi.compose.news_detail.model.view_list_item.NewsAdsItem
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.ui.articleListItem.ArticleListItem
import nl.vi.feature.main.main_activity_tablet.news.custom_cell.ads.ListAdCell
import nl.vi.model.article.Article
import nl.vi.shared.module.ads.prebid.AdUnits

/**
 * Ad placeholders become ad cells only when an AdsHolder is given; without one they stay empty.
 */
fun LazyListScope.RecentNewsLazyContent(
    pagingItems: LazyPagingItems<Article>,
    adHolder: AdsHolder?,
    onClickEvent: (OnViEventClick) -> Unit
) {
    // peek reads an item without triggering a page load, so building keys for every loaded
    // position fetches nothing. Null placeholders get no list item.
    for (index in 0..<pagingItems.itemCount) pagingItems.peek(index)?.let {
        // Article ids are used as keys, so they must be unique across all loaded pages, or the
        // lazy list fails on duplicate keys.
        item(key = it.id) {
            // Indexing here, unlike peek, signals access to the paging items, which lets loading
            // continue once this row is composed.
            pagingItems[index]?.let { article ->
                if (article.isAds) {
                    // An ad without an addUnitId falls back to a fixed placement, and the list
                    // index becomes the ad's position in the holder.
                    adHolder?.let { holder ->
                        ListAdCell(
                            NewsAdsItem(
                                article.addUnitId ?: AdUnits.AD_PLACEMENT_NIEUWS_ACTUEEL_1,
                                position = index
                            ),
                            holder
                        )
                    }
                } else {
                    ArticleListItem(article, onClickEvent)
                }
            }
        }
    }
}
