/*
 * Shows a pager with one page per tab and picks each page's content by the tab's route. The
 * all-stories page gets all its state and callbacks from the caller. The my-interest page builds
 * its own view model from the saved state handle and reads that view model's state. A route that
 * matches neither branch leaves its page blank, because the when has no else branch.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proNewsTabView.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.data.MainViewState
import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proAllStories.data.ProAllStoriesViewState
import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proAllStories.ui.ProAllStories
import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.ui.ProMyInterest
import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.ui.ProMyInterestViewModel
import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proNewsTabView.data.ProNewsTabItem
import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proNewsTabView.data.proAllRoute
import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proNewsTabView.data.proMyInterestRoute
import nl.vi.model.gridblock.GridBlockItem

/**
 * The page count is tabs.size and page index i shows tabs[i]. So the order of tabs must match the
 * order the tab row uses for pagerState. An empty list yields no pages.
 */
@Composable
fun ProNewsViewHorizontalPager(
    pagerState: PagerState,
    mainViewState: State<MainViewState>,
    saveStateHandle: SavedStateHandle,
    proAllStoriesViewState: State<ProAllStoriesViewState>,
    proAllStoriesPagingItems: LazyPagingItems<GridBlockItem>,
    onUpdateScrollPosition: (Int, Int) -> Unit,
    newsViewScrollToTop: (Boolean) -> Unit,
    onProAllStoriesRefresh: () -> Unit,
    onProAllStoriesRetry: () -> Unit,
    tabs: List<ProNewsTabItem>,
    onClickEvent: (OnViEventClick) -> Unit
) {
    // Paging between tabs is driven only by the tab row, not by swiping
    HorizontalPager(count = tabs.size, state = pagerState, userScrollEnabled = false) { page ->
        when (tabs[page].route) {
            proAllRoute -> {
                // The paging items, view state, refresh, retry and scroll-position callbacks are
                // all hoisted. This page keeps no state of its own here.
                ProAllStories(
                    mainViewState = mainViewState,
                    proAllStoriesViewState = proAllStoriesViewState,
                    newsPagingItems = proAllStoriesPagingItems,
                    newsViewScrollToTop = newsViewScrollToTop,
                    onUpdateScrollPosition = onUpdateScrollPosition,
                    onRefresh = onProAllStoriesRefresh,
                    onRetry = onProAllStoriesRetry,
                    onClickEvent = onClickEvent
                )
            }

            proMyInterestRoute -> {
                // The remember has no keys, so the instance is reused only while this page stays
                // composed. If the page leaves composition and returns, a new view model is built
                // from the same handle.
                val viewModel = remember { ProMyInterestViewModel(saveStateHandle) }
                // Collection pauses while the lifecycle is below STARTED and resumes with the
                // latest value.
                val viewState = viewModel.proMyInterestViewState.collectAsStateWithLifecycle()

                // Scroll updates go to the view model rather than to onUpdateScrollPosition.
                ProMyInterest(
                    mainViewState = mainViewState,
                    viewState = viewState,
                    onRefresh = viewModel::refreshData,
                    onRetry = viewModel::reloadData,
                    loadNextItems = viewModel::loadMoreData,
                    newsViewScrollToTop = newsViewScrollToTop,
                    onUpdateScrollPosition = viewModel::onScrollUpdate,
                    onClickEvent = onClickEvent
                )
            }
        }
    }
}
