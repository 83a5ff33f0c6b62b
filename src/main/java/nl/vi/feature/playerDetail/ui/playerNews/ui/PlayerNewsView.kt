/*
 * Shows a player's news as a pull-to-refresh list of paged articles with ad slots mixed in, and
 * lays empty, loading and error views over it. All of these are driven by one shared view state.
 * The paging items fill the list. The state's flags and error decide which overlays draw on top,
 * and since each is checked on its own, more than one can show at once. Refresh and retry are
 * handed back to the caller, and lifecycle events report entering and leaving the screen to the
 * survey module.
 */
package nl.vi.feature.playerDetail.ui.playerNews.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.paging.compose.LazyPagingItems
import nl.vi.compose.ads.AdsHolder
import nl.vi.compose.custom_views.EmptyListView
import nl.vi.compose.custom_views.ErrorLoadingListView
import nl.vi.compose.news_detail.model.view_list_item.NewsAdsItem
import nl.vi.compose.util.surveyModule
import nl.vi.core.constant.padding_8
import nl.vi.core.detailArticleListItem.DetailNewsArticleListItem
import nl.vi.core.lazyColumnWithRefresh.BoxWithPullToRefresh
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.main_activity_tablet.news.custom_cell.ads.ListAdCell
import nl.vi.feature.main.mainV2.data.RequestException
import nl.vi.feature.main.mainV2.domain.ApplyViewLifecycle
import nl.vi.feature.main.mainV2.ui.newsGridCells.ViLoadingViewComponent
import nl.vi.feature.playerDetail.ui.playerNews.data.PlayerNewsViewState
import nl.vi.model.article.Article
import nl.vi.shared.module.ads.prebid.AdUnits
import nl.vi.shared.module.analytics.talsano.data.PlayerDetailView

@Composable
fun PlayerNewsView(
    adsHolder: AdsHolder? = null,
    pagingItems: LazyPagingItems<Article>,
    playerNewsViewState: State<PlayerNewsViewState>,
    onClick: (OnViEventClick) -> Unit,
    onRefresh: () -> Unit,
    onRetry: () -> Unit
) {
    ApplyViewLifecycle(
        "speler/nieuws",
        "[PlayerNewsView] - player news",
        { event ->
            if(event == Lifecycle.Event.ON_CREATE) {
                surveyModule.entersScreen(
                    PlayerDetailView.TalsanoPlayerDetailNews()
                )
            }
            // Leaving is reported only when the callback receives ON_ANY itself.
            if(event == Lifecycle.Event.ON_ANY) {
                surveyModule.leaveScreen(
                    PlayerDetailView.TalsanoPlayerDetailNews()
                )
            }
        }
    )
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The remembered state keeps the scroll position across recompositions, such as when the
        // refresh flag toggles.
        val listState = rememberLazyListState()
        BoxWithPullToRefresh(
            playerNewsViewState.value.isRefreshingData,
            onRefresh
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = padding_8),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(padding_8),
            ) {
                // Rows are built by index so that each one knows its position in the whole paged
                // list.
                for (index in 0 until pagingItems.itemCount) {
                    // peek reads the item without asking Paging to load more, so it is safe to use
                    // just for the key. A null result skips the row entirely.
                    val item = pagingItems.peek(index)
                    item?.let {
                        // Article ids key the rows, so they must be unique within the list.
                        item(key = it.id) {
                            // Indexing, unlike peek, tells Paging this position was read, which
                            // can trigger loading the next page.
                            pagingItems[index]?.let { article ->
                                if (article.isAds) {
                                    // With no holder, an ad row stays in the list but draws
                                    // nothing.
                                    adsHolder?.let { adHolder ->
                                        ListAdCell(
                                            newsCustomCellObject = NewsAdsItem(
                                                adUnit = AdUnits.AD_PLACEMENT_TEAM_NIEUWS,
                                                position = index,
                                            ),
                                            adsHolder = adHolder,
                                        )
                                    }
                                } else {
                                    DetailNewsArticleListItem(
                                        article,
                                        onClick
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // These overlays are declared after the list inside the Box, so they draw above it.
        if (playerNewsViewState.value.showEmptyView) {
            EmptyListView()
        }
        if (playerNewsViewState.value.showLoadingView) {
            ViLoadingViewComponent(playerNewsViewState.value.showLoadingView)
        }
        // A non-null error shows the error view and passes it the server-unavailable flag and the
        // retry callback.
        playerNewsViewState.value.requestError?.let { requestException: RequestException ->
            ErrorLoadingListView(
                requestException.serverUnavailable,
                onRetry
            )
        }
    }
}
