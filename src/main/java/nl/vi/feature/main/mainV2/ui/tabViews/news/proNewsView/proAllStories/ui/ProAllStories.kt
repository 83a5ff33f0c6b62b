/*
 * Shows the pro "all stories" news list as a one-column lazy grid that is fed by paged items and
 * wrapped in pull-to-refresh. Empty, loading and error views are drawn on top of it, each
 * according to its own flag. The grid reports its position each time scrolling ends, and a
 * launched effect either restores that saved position or jumps to the top when the main state asks
 * for it. The caller owns all of this state and changes it only through the passed callbacks.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proAllStories.ui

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
import androidx.paging.compose.LazyPagingItems
import nl.vi.compose.custom_views.EmptyListView
import nl.vi.compose.custom_views.ErrorLoadingListView
import nl.vi.core.lazyColumnWithRefresh.BoxWithPullToRefresh
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.onScrollListener
import nl.vi.feature.main.mainV2.data.MainViewState
import nl.vi.feature.main.mainV2.domain.ApplyViewLifecycle
import nl.vi.feature.main.mainV2.domain.plotNewsListItems
import nl.vi.feature.main.mainV2.ui.newsGridCells.ViLoadingViewComponent
import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proAllStories.data.ProAllStoriesViewState
import nl.vi.model.gridblock.GridBlockItem

@Composable
fun ProAllStories(
    mainViewState: State<MainViewState>,
    proAllStoriesViewState: State<ProAllStoriesViewState>,
    newsPagingItems: LazyPagingItems<GridBlockItem>,
    newsViewScrollToTop: (Boolean) -> Unit,
    onUpdateScrollPosition: (Int, Int) -> Unit,
    onRefresh: () -> Unit,
    onRetry: () -> Unit,
    onClickEvent: (OnViEventClick) -> Unit
) {
    ApplyViewLifecycle(
        screenName = "home/pro/alles",
        tag = "[ProAllStories] - Pro news 'alle verhalen'"
    )

    // The grid always starts at 0/0, and the saved position is applied afterwards by the effect
    // below, which animates to it.
    val gridListState = rememberLazyGridState(
        initialFirstVisibleItemIndex = 0,
        initialFirstVisibleItemScrollOffset = 0
    )

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        BoxWithPullToRefresh(
            refreshing = proAllStoriesViewState.value.isRefreshingData,
            onRefresh = onRefresh
        ) {

            // Once scrolling stops, the first visible index and offset are reported so the caller
            // can store them and the effect can restore them later.
            LazyVerticalGrid(
                columns = GridCells.Fixed(1),
                modifier = Modifier
                    .fillMaxSize()
                    .onScrollListener(
                        onScrollEnd = {
                            onUpdateScrollPosition(
                                gridListState.firstVisibleItemIndex,
                                gridListState.firstVisibleItemScrollOffset
                            )
                        }
                    ),
                state = gridListState
            ) {
                // Fills the grid scope from the paging items, and item clicks are forwarded
                // unchanged to onClickEvent.
                plotNewsListItems(
                    listItems = newsPagingItems,
                    onEventClicked = onClickEvent
                )
            }

            /*
            Scroll to the top when requested, otherwise restore the
            saved scroll position.
             */
            LaunchedEffect(key1 = mainViewState.value.mainNewsScrollToTop) {
                // The effect runs on first composition and again each time the flag changes, not
                // each time the saved position changes.
                if (!mainViewState.value.mainNewsScrollToTop) {
                    gridListState.animateScrollToItem(
                        index = proAllStoriesViewState.value.firstVisibleIndex,
                        scrollOffset = proAllStoriesViewState.value.firstVisibleOffset
                    )
                } else {
                    gridListState.animateScrollToItem(
                        index = 0,
                        scrollOffset = 0
                    )
                    // Storing 0/0 before clearing the flag matters: clearing it changes the effect
                    // key, so the effect runs again in the restore branch and scrolls to whatever
                    // position is saved.
                    onUpdateScrollPosition(0, 0)
                    newsViewScrollToTop(false)
                }
            }
        }

        // These views come after the refresh box, so they draw over the list; each check is
        // independent, so more than one can show at once.
        if (proAllStoriesViewState.value.showEmptyView)
            EmptyListView()

        if (proAllStoriesViewState.value.showLoadingView)
            ViLoadingViewComponent(proAllStoriesViewState.value.isExecutingInitialDataLoading)

        // Read into a local value so the null check allows non-null access to serverUnavailable.
        val requestError = proAllStoriesViewState.value.requestError
        if (requestError != null) {
            ErrorLoadingListView(
                serviceUnavailable = requestError.serverUnavailable,
                onRetryButtonClicked = { onRetry() }
            )
        }
    }
}
