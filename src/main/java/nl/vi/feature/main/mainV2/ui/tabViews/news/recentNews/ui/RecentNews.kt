/*
 * Shows the recent-news tab as a paged article list inside a pull-to-refresh wrapper, with empty,
 * loading and error views layered on top. One remembered list state is shared by the list, the
 * scroll callback and a LaunchedEffect, so scroll reports and scroll-to-top handling act on the
 * same list. Refresh and retry are only passed out through callbacks, while the view-state values
 * decide which overlays appear.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.recentNews.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import nl.vi.compose.ads.AdsHolder
import nl.vi.compose.custom_views.EmptyListView
import nl.vi.compose.custom_views.ErrorLoadingListView
import nl.vi.core.lazyColumnWithRefresh.BoxWithPullToRefresh
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.onScrollListener
import nl.vi.feature.main.mainV2.data.MainViewState
import nl.vi.feature.main.mainV2.domain.ApplyViewLifecycle
import nl.vi.feature.main.mainV2.ui.newsGridCells.ViLoadingViewComponent
import nl.vi.feature.main.mainV2.ui.tabViews.news.recentNews.data.RecentNewsViewState
import nl.vi.model.article.Article

@Composable
fun RecentNews(
    pagingItems: LazyPagingItems<Article>,
    mainViewState: State<MainViewState>,
    recentNewsViewState: State<RecentNewsViewState>,
    adHolder: AdsHolder? = null,
    onRefresh: () -> Unit,
    onRetry: () -> Unit,
    onUpdateScrollPosition: (index: Int, offset: Int) -> Unit,
    newsViewScrollToTop: (Boolean) -> Unit,
    onClickEvent: (OnViEventClick) -> Unit
) {
    ApplyViewLifecycle(
        "home/actueel",
        "[RecentNews] - Recent news view"
    )

    // Later children of a Box draw over earlier ones, so the overlays below appear on top of the
    // list rather than replacing it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Held outside the pull-to-refresh block and kept across recompositions, so the saved
        // scroll position survives refreshes.
        val listState = rememberLazyListState()

        BoxWithPullToRefresh(recentNewsViewState.value.isRefreshingData, onRefresh) {

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .onScrollListener {
                        // Reads index and offset at callback time, so the values reported always
                        // match the current scroll.
                        onUpdateScrollPosition(
                            listState.firstVisibleItemIndex,
                            listState.firstVisibleItemScrollOffset
                        )
                    },
                state = listState
            ) {
                RecentNewsLazyContent(pagingItems, adHolder, onClickEvent)
            }

            // Changing mainNewsScrollToTop cancels the running effect and starts a new one with
            // the same list state.
            LaunchedEffect(mainViewState.value.mainNewsScrollToTop) {
                RecentNewsLaunchedEffect(
                    mainViewState,
                    listState,
                    onUpdateScrollPosition,
                    newsViewScrollToTop,
                    recentNewsViewState
                )
            }
        }

        // These three checks are independent, so empty, loading and error views can all show at
        // once.
        if (recentNewsViewState.value.showEmptyView) {
            EmptyListView()
        }

        if (recentNewsViewState.value.showLoadingView) {
            ViLoadingViewComponent(recentNewsViewState.value.showLoadingView)
        }

        recentNewsViewState.value.requestError?.let {
            ErrorLoadingListView(it.serverUnavailable) {
                onRetry()
            }
        }
    }
}
