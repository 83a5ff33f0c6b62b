/*
 * Builds the pro news screen from one fixed tab list and one pager state, both handed to the tab
 * row and to the horizontal pager so they show the same tabs and stay on the same page. Apart from
 * the saved state handle, the story state, paging items and the refresh, retry, scroll and click
 * callbacks are not read here and go straight through to the pager.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proNewsTabView.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.SavedStateHandle
import androidx.paging.compose.LazyPagingItems
import com.google.accompanist.pager.rememberPagerState
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.data.MainViewState
import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proAllStories.data.ProAllStoriesViewState
import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proNewsTabView.data.ProNewsTabItem
import nl.vi.model.gridblock.GridBlockItem

/**
 * Page the pager opens on; index 0 is the first entry of the tab list, ProAllStories.
 */
const val PRO_SCREEN_TAB_START_INDEX = 0

/**
 * A Compose function to show the pro news screen.
 * It shows a tab row and uses [ProNewsViewHorizontalPager] to show the views of the tabs.
 */
@Composable
fun ProNewsView(
    mainViewState: State<MainViewState>,
    proAllStoriesViewState: State<ProAllStoriesViewState>,
    proAllStoriesPagingItems: LazyPagingItems<GridBlockItem>,
    onProAllStoriesRefresh: () -> Unit,
    onProAllStoriesRetry: () -> Unit,
    onUpdateScrollPosition: (Int, Int) -> Unit,
    newsViewScrollToTop: (Boolean) -> Unit,
    savedStateHandle: SavedStateHandle,
    onClickEvent: (OnViEventClick) -> Unit
) {
    // The list order sets each tab's page index, so reordering it changes which tab the start
    // index opens.
    val proNewsTabItems = listOf(
        ProNewsTabItem.ProAllStories,
        ProNewsTabItem.ProMyInterest
    )
    // The state is remembered across recompositions, so the start index only applies the first
    // time it is created.
    val pagerState = rememberPagerState(PRO_SCREEN_TAB_START_INDEX)
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Reads the pager state that the pager below also gets, so the selected tab follows the
        // current page.
        ProNewsViewTabRow(
            pagerState = pagerState,
            proNewsTabItems = proNewsTabItems
        )
        // Gets the same tab list, so its pages line up by index with the tabs in the row.
        ProNewsViewHorizontalPager(
            pagerState = pagerState,
            mainViewState = mainViewState,
            saveStateHandle = savedStateHandle,
            proAllStoriesViewState = proAllStoriesViewState,
            proAllStoriesPagingItems = proAllStoriesPagingItems,
            onUpdateScrollPosition = onUpdateScrollPosition,
            newsViewScrollToTop = newsViewScrollToTop,
            onProAllStoriesRefresh = onProAllStoriesRefresh,
            onProAllStoriesRetry = onProAllStoriesRetry,
            tabs = proNewsTabItems,
            onClickEvent = onClickEvent
        )
    }
}
