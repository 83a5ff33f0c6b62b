/*
 * Shows the main news tab as one of four mutually exclusive views, picked in priority order: the
 * news grid, an empty view, an error view with retry, or a loading indicator. The grid starts at
 * the scroll position held in viewState, and every scroll reports the new position back through
 * onUpdateScrollPosition. A scroll-to-top flag in mainViewState drives an effect that either
 * restores the saved position or jumps to the top and then clears the flag. While a live stream is
 * active, a floating player overlays the top of the grid.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.mainNews.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import nl.vi.compose.ads.AdsHolder
import nl.vi.compose.custom_views.EmptyListView
import nl.vi.compose.custom_views.ErrorLoadingListView
import nl.vi.compose.util.miniPlayerMediaManager
import nl.vi.core.lazyColumnWithRefresh.BoxWithPullToRefresh
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.onScrollListener
import nl.vi.feature.main.mainV2.data.MainViewState
import nl.vi.feature.main.mainV2.domain.ApplyViewLifecycle
import nl.vi.feature.main.mainV2.domain.plotNewsListItems
import nl.vi.feature.main.mainV2.ui.newsGridCells.ViLoadingViewComponent
import nl.vi.feature.main.mainV2.ui.tabViews.news.mainNews.data.MainNewsViewState

@Composable
fun MainNews(
    viewState: State<MainNewsViewState>,
    mainViewState: State<MainViewState>,
    adHolder: AdsHolder? = null,
    onRefresh: () -> Unit,
    onRetry: () -> Unit,
    onUpdateScrollPosition: (firstVisibleIndex: Int, firstVisibleOffset: Int) -> Unit,
    newsViewScrollToTop : (Boolean) -> Unit,
    onClickEvent: (OnViEventClick) -> Unit
) {
    ApplyViewLifecycle("home/selectie", "[MainNews] - News VI tab")

    // The index and offset are read only when the state is first created, so later changes to them
    // in viewState move the grid only through the effect below.
    val gridListState = rememberLazyGridState(
        initialFirstVisibleItemIndex = viewState.value.firstVisibleIndex,
        initialFirstVisibleItemScrollOffset = viewState.value.firstVisibleOffset
    )

    val liveStreamState = miniPlayerMediaManager.liveStreamVideoData.collectAsStateWithLifecycle()

    // Error conditions
    val requestError = viewState.value.requestError

    Box(modifier = Modifier.fillMaxSize()) {
        // A non-empty list takes priority over every other view, so a refresh error or the loading
        // flag does not hide news that is already loaded.
        if (viewState.value.mainNewsList.isNotEmpty()) {
            BoxWithPullToRefresh(
                refreshing = viewState.value.isRefreshing,
                onRefresh = onRefresh
            ) {
                // Reports the position on each scroll, so the stored index and offset always
                // follow the grid.
                val listModifier = Modifier.onScrollListener {
                    onUpdateScrollPosition(gridListState.firstVisibleItemIndex, gridListState.firstVisibleItemScrollOffset)
                }

                // A single fixed column makes the grid lay out like a vertical list.
                LazyVerticalGrid(columns = GridCells.Fixed(1), modifier = listModifier, state = gridListState) {
                    plotNewsListItems(
                        listItems = viewState.value.mainNewsList,
                        adsHolder = adHolder,
                        onClickEvent
                    )
                }
            }

            // LiveStream floating player
            liveStreamState.value?.let {
                // Placed after the grid in the Box, so it draws on top of it, aligned to the top
                // centre.
                LiveStreamVideoPlayerView(it, modifier = Modifier.align(Alignment.TopCenter))
            }

            val scrollToTop = mainViewState.value.mainNewsScrollToTop

            // Scroll to top functionality.
            LaunchedEffect(scrollToTop) {
                // With the flag false, the grid animates back to the saved index and offset.
                if (!mainViewState.value.mainNewsScrollToTop) {
                    // Scroll to latest scroll position.
                    gridListState.animateScrollToItem(
                        viewState.value.firstVisibleIndex,
                        viewState.value.firstVisibleOffset
                    )
                } else {
                    // Scroll to top.
                    gridListState.animateScrollToItem(0, 0)
                    // Stores (0, 0), so the saved position matches the top once the scroll ends.
                    onUpdateScrollPosition(0, 0)
                    // Clears the flag through the callback, so the next request to go to the top
                    // changes the key again and restarts the effect.
                    newsViewScrollToTop(false)
                }
            }
        } else if (viewState.value.showEmptyView) {
            EmptyListView()
        } else if (requestError != null) {
            ErrorLoadingListView(
                serviceUnavailable = requestError.serverUnavailable,
                onRetryButtonClicked = {
                    onRetry()
                }
            )
        } else if (viewState.value.showLoadingView) {
            ViLoadingViewComponent(
                visible = viewState.value.isLoading
            )
        }
    }
}
