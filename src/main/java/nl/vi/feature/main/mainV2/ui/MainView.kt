/*
 * Builds the main screen: a full-size surface holding a scaffold whose bottom bar switches between
 * five tabs and whose content area draws the selected tab. The selected tab index is one saveable
 * int state created here and handed to both mainViewBottomBar and mainViewContent, which is how
 * the bar and the content stay in step. All view states, paging items and callbacks come from the
 * caller and are passed through unchanged.
 */
package nl.vi.feature.main.mainV2.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.flow.StateFlow
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.data.BottomNavigationItem
import nl.vi.feature.main.mainV2.data.MainViewState
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.MatchesViewAction
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.MatchesViewState
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.TabDateItem
import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proAllStories.data.ProAllStoriesViewState
import nl.vi.feature.main.mainV2.ui.tabViews.news.recentNews.data.RecentNewsViewState
import nl.vi.model.article.Article
import nl.vi.model.gridblock.GridBlockItem

/**
 * Keeps no state of its own beyond the selected tab. Each scroll-to-top callback is passed to both
 * the bottom bar and the content, and matchesAction is given to the bar as the matches tab action
 * as well as to the content.
 */
@Composable
fun MainView(
    navController: NavHostController,
    appStateHandler: SavedStateHandle,
    mainViewState: State<MainViewState>,
    proAllStoriesViewState : State<ProAllStoriesViewState>,
    proAllStoriesPagingItems : LazyPagingItems<GridBlockItem>,
    onProAllStoriesRefresh : () -> Unit,
    onProAllStoriesRetry : () -> Unit,
    onProAllStoriesScrollPositionUpdate : (Int,Int) -> Unit,
    recentNewsViewState : State<RecentNewsViewState>,
    recentNewsPagingItems :LazyPagingItems<Article>,
    onRecentNewsRefresh : () -> Unit,
    onRecentNewsRetry : () -> Unit,
    onRecentNewsScrollPositionUpdate : (Int,Int) -> Unit,
    newsViewScrollToTop : (Boolean) -> Unit,
    matchesSelectedTabIndex : StateFlow<Int>,
    matchesDateTabList: SnapshotStateList<TabDateItem>,
    myViScrollToTop : (Boolean) -> Unit,
    competitionsScrollToTop : (Boolean) -> Unit,
    moreMenuScrollToTop : (Boolean) -> Unit,
    matchesViewState : State<MatchesViewState>,
    matchesAction  : (MatchesViewAction) -> Unit,
    onViEventClick : (OnViEventClick) -> Unit,
    ) {

    // The list order fixes each tab's index: News 0, Matches 1, MyVi 2, Competition 3, More 4. The
    // bottom bar gets these same numbers as literal positions, so reordering this list means
    // changing those positions too. The list is rebuilt on every recomposition.
    val bottomNavigationItemList: List<BottomNavigationItem> = listOf(
        BottomNavigationItem.News,
        BottomNavigationItem.Matches,
        BottomNavigationItem.MyVi,
        BottomNavigationItem.Competition,
        BottomNavigationItem.More
    )
    // navigationBarsPadding keeps the scaffold and its bottom bar above the system navigation bar,
    // and black becomes the default content color inside.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        contentColor = Color.Black
    ) {
        // rememberSaveable keeps the chosen tab across recreation of the screen, for example on
        // rotation. It starts at 0, the News tab. The state object itself is passed down, not its
        // value, so the children can both read it and set it.
        val selectedItemIndex = rememberSaveable { mutableIntStateOf(0) }

        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {

            // The scaffold hands paddingValues to the content so tab content is not drawn under
            // the bottom bar. The content arguments are positional, so their order must match
            // mainViewContent's parameters. Here newsViewScrollToTop comes between
            // recentNewsPagingItems and onRecentNewsRefresh, unlike in this function's own
            // parameter list.
            Scaffold(
                bottomBar = {
                    mainViewBottomBar(
                        bottomNavigationItemList = bottomNavigationItemList,
                        selectedItemIndex = selectedItemIndex,
                        positionNews = 0,
                        newsAction = newsViewScrollToTop,
                        positionMatch = 1,
                        matchesAction = matchesAction,
                        positionMyVi = 2,
                        yourViAction = myViScrollToTop,
                        positionCompetition = 3,
                        competitionAction = competitionsScrollToTop,
                        positionMore = 4,
                        moreAction = moreMenuScrollToTop)
                },
                content = { paddingValues ->

                    mainViewContent(
                        paddingValues,
                        bottomNavigationItemList,
                        selectedItemIndex,
                        appStateHandler,
                        mainViewState,
                        proAllStoriesViewState,
                        proAllStoriesPagingItems,
                        onProAllStoriesRefresh,
                        onProAllStoriesRetry,
                        onProAllStoriesScrollPositionUpdate,
                        recentNewsViewState,
                        recentNewsPagingItems,
                        newsViewScrollToTop,
                        onRecentNewsRefresh,
                        onRecentNewsRetry,
                        onRecentNewsScrollPositionUpdate,
                        onViEventClick,
                        navController,
                        matchesViewState,
                        matchesSelectedTabIndex,
                        matchesDateTabList,
                        matchesAction,
                        myViScrollToTop,
                        competitionsScrollToTop,
                        moreMenuScrollToTop
                    )

                },

                )
        }
    }
}
