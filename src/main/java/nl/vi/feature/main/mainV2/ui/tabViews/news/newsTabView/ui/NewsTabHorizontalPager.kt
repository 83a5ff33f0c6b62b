/*
 * Lays out the news tabs as pages of a horizontal pager and picks each page's content by its index
 * alone. Page 0 passes the caller's Pro stories state, paging items and callbacks to ProNewsView.
 * Page 1 builds and drives its own MainNewsViewModel from the shared SavedStateHandle. Page 2
 * shows Recent News with the caller's paging items and callbacks. Pages 1 and 2 take an ads holder
 * from the app-wide appAdsHolder only when adsDisplayConfig says ads must show, and every page
 * gets the same scroll-to-top callback and event handler unchanged.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.newsTabView.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import nl.vi.compose.ads.AdsHolder
import nl.vi.compose.util.adsDisplayConfig
import nl.vi.compose.util.appAdsHolder
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.data.MainViewState
import nl.vi.feature.main.mainV2.ui.tabViews.news.mainNews.ui.MainNews
import nl.vi.feature.main.mainV2.ui.tabViews.news.mainNews.ui.MainNewsViewModel
import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proAllStories.data.ProAllStoriesViewState
import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proNewsTabView.data.NewsTabItem
import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proNewsTabView.ui.ProNewsView
import nl.vi.feature.main.mainV2.ui.tabViews.news.recentNews.data.RecentNewsViewState
import nl.vi.feature.main.mainV2.ui.tabViews.news.recentNews.ui.RecentNews
import nl.vi.model.article.Article
import nl.vi.model.gridblock.GridBlockItem

/**
 * Horizontal pager for News tabs: Pro News, Main News, Recent News.
 * @param onViEventClicked - Used to handle events raised by the tab contents.
 */
@Composable
fun NewsTabHorizontalPager(
    pagerState: PagerState,
    appStateHandler: SavedStateHandle,
    mainViewState: State<MainViewState>,
    proAllStoriesViewState: State<ProAllStoriesViewState>,
    proAllStoriesPagingItems: LazyPagingItems<GridBlockItem>,
    onProAllStoriesRefresh: () -> Unit,
    onProAllStoriesRetry: () -> Unit,
    onProAllStoriesScrollPositionUpdate: (verticalIndex: Int, verticalOffset: Int) -> Unit,
    recentNewsViewState: State<RecentNewsViewState>,
    recentNewsPagingItems: LazyPagingItems<Article>,
    newsViewScrollToTop: (Boolean) -> Unit,
    onRecentNewsRefresh: () -> Unit,
    onRecentNewsRetry: () -> Unit,
    onRecentNewsScrollPositionUpdate: (verticalIndex: Int, verticalOffset: Int) -> Unit,
    tabList: List<NewsTabItem>,
    modifier: Modifier,
    onViEventClicked: (OnViEventClick) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The page count comes from tabList.size, but pages are chosen by index, not by the
        // NewsTabItem values, so the list order must match 0 Pro, 1 Main, 2 Recent. An empty list
        // yields no pages. With more than three items, index 3 and up fall through the when, which
        // has no else, and render an empty page.
        HorizontalPager(
            count = tabList.size,
            state = pagerState
        ) { tabIndex ->
            when (tabIndex) {
                0 -> {
                    // Only this branch gets the SavedStateHandle directly; its refresh, retry and
                    // scroll-position updates all go to the caller's callbacks.
                    ProNewsView(
                        mainViewState = mainViewState,
                        proAllStoriesViewState = proAllStoriesViewState,
                        proAllStoriesPagingItems = proAllStoriesPagingItems,
                        onProAllStoriesRefresh = onProAllStoriesRefresh,
                        onProAllStoriesRetry = onProAllStoriesRetry,
                        onUpdateScrollPosition = onProAllStoriesScrollPositionUpdate,
                        newsViewScrollToTop = newsViewScrollToTop,
                        savedStateHandle = appStateHandler,
                        onClickEvent = onViEventClicked,
                    )
                }
                1 -> {
                    /* adding a different model for the Main News tab */
                    val mainNewsModel = remember {
                        // Held by remember, so the model lives only while this page stays in
                        // composition. If the pager disposes the page after it is scrolled away,
                        // coming back builds a new model, and the LaunchedEffect below calls
                        // loadInitialData again.
                        MainNewsViewModel(saveStateHandle = appStateHandler)
                    }

                    // Runs once each time this page enters composition, not on every recomposition.
                    LaunchedEffect(mainNewsModel) { mainNewsModel.loadInitialData() }

                    // Collect state from the ViewModel
                    val state = mainNewsModel.mainNewsViewState.collectAsStateWithLifecycle()
                    // Checked on each composition of this page; when ads are off, MainNews gets a
                    // null holder. Unlike the Recent News branch, refresh and retry here do not
                    // clear the holder's ad list.
                    val mainNewsAdsHolder: AdsHolder? = if (adsDisplayConfig.mustShowAds()) {
                        appAdsHolder.mainNewsAdsHolder
                    } else {
                        null
                    }
                    MainNews(
                        viewState = state,
                        mainViewState = mainViewState,
                        adHolder = mainNewsAdsHolder,
                        onRefresh = {
                            mainNewsModel.refresh()
                        },
                        onRetry = {
                            mainNewsModel.loadInitialData()
                        },
                        onUpdateScrollPosition = { vertical, offset ->
                            mainNewsModel.updateScrollPosition(vertical, offset)
                        },
                        newsViewScrollToTop = newsViewScrollToTop,
                        onClickEvent = onViEventClicked
                    )
                }
                2 -> {
                    // Same ads rule as page 1: the shared recentNewsAdsHolder when ads must show,
                    // otherwise null.
                    val recentNewsAdsHolder: AdsHolder? = if (adsDisplayConfig.mustShowAds()) {
                        appAdsHolder.recentNewsAdsHolder
                    } else {
                        null
                    }
                    // Refresh and retry first clear the holder's ad list, through a ?. call that
                    // does nothing when the holder is null, and only then call the caller's
                    // handler, so the ad list is emptied before the caller's reload starts.
                    RecentNews(
                        pagingItems = recentNewsPagingItems,
                        mainViewState = mainViewState,
                        recentNewsViewState = recentNewsViewState,
                        adHolder = recentNewsAdsHolder,
                        onRefresh = {
                            recentNewsAdsHolder?.clearAdList()
                            onRecentNewsRefresh()
                        },
                        onRetry = {
                            recentNewsAdsHolder?.clearAdList()
                            onRecentNewsRetry()
                        },
                        onUpdateScrollPosition = onRecentNewsScrollPositionUpdate,
                        newsViewScrollToTop = newsViewScrollToTop,
                        onClickEvent = onViEventClicked
                    )
                }
            }
        }
    }
}
