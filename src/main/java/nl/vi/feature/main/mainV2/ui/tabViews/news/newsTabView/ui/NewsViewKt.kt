/*
 * Builds the news screen as a tab row stacked above a horizontal pager, with both driven by one
 * remembered pager state and the same three-item tab list. NewsView holds no data of its own. It
 * passes every Pro all-stories and recent-news state, paging source and callback unchanged to the
 * pager.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.newsTabView.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.SavedStateHandle
import androidx.paging.compose.LazyPagingItems
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.data.MainViewState
import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proAllStories.data.ProAllStoriesViewState
import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proNewsTabView.data.NewsTabItem
import nl.vi.feature.main.mainV2.ui.tabViews.news.recentNews.data.RecentNewsViewState
import nl.vi.model.article.Article
import nl.vi.model.gridblock.GridBlockItem

/**
 * The opt-in is required because rememberPagerState comes from Accompanist's experimental pager
 * API.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun NewsView(
    appStateHandler: SavedStateHandle,
    mainViewState: State<MainViewState>,
    proAllStoriesViewState: State<ProAllStoriesViewState>,
    proAllStoriesPagingItems: LazyPagingItems<GridBlockItem>,
    onProAllStoriesRefresh: () -> Unit,
    onProAllStoriesRetry: () -> Unit,
    onProAllStoriesScrollPositionUpdate: (Int, Int) -> Unit,

    recentNewsViewState: State<RecentNewsViewState>,
    recentNewsPagingItems: LazyPagingItems<Article>,
    newsViewScrollToTop: (Boolean) -> Unit,
    onRecentNewsRefresh: () -> Unit,
    onRecentNewsRetry: () -> Unit,
    onRecentNewsScrollPositionUpdate: (Int, Int) -> Unit,
    onViEventClicked: (OnViEventClick) -> Unit
) {
    // The order of this list sets each page's index, so index 0 is Pro, 1 is NewsSelection and 2
    // is RecentNews; reordering it also changes which tab opens first.
    val pages = listOf(
        NewsTabItem.Pro,
        NewsTabItem.NewsSelection,
        NewsTabItem.RecentNews
    )

    // initialPage = 1 resolves to pages[1], so the screen opens on the NewsSelection tab rather
    // than Pro; remembering the state keeps the current page across recompositions.
    val pagerState = rememberPagerState(
        initialPage = 1
    )

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The tab row gets the same pagerState and list as the pager below, so tab indexes and
        // page indexes refer to the same items.
        NewsTabRow(
            pagerState = pagerState,
            tabList = pages
        )
        // weight(1F) inside the Column gives the pager all height left after the tab row, so the
        // row is never pushed off screen.
        val newsTabHorizontalPagerModifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .weight(1F)

        NewsTabHorizontalPager(
            pagerState = pagerState,
            appStateHandler = appStateHandler,
            mainViewState = mainViewState,

            proAllStoriesViewState = proAllStoriesViewState,
            proAllStoriesPagingItems = proAllStoriesPagingItems,
            onProAllStoriesRefresh = onProAllStoriesRefresh,
            onProAllStoriesRetry = onProAllStoriesRetry,
            onProAllStoriesScrollPositionUpdate = onProAllStoriesScrollPositionUpdate,

            recentNewsViewState = recentNewsViewState,
            recentNewsPagingItems = recentNewsPagingItems,
            newsViewScrollToTop = newsViewScrollToTop,
            onRecentNewsRefresh = onRecentNewsRefresh,
            onRecentNewsRetry = onRecentNewsRetry,
            onRecentNewsScrollPositionUpdate = onRecentNewsScrollPositionUpdate,

            tabList = pages,
            modifier = newsTabHorizontalPagerModifier,
            onViEventClicked = onViEventClicked
        )

    }
}
