/*
 * Renders the body of the main screen for whichever bottom navigation entry is selected.
 * mainViewContent is the public entry point and forwards every argument by name to the private
 * MainViewPaddedContent, which places the chosen tab inside a padded full-size Column. The News
 * and Matches tabs get all their state and callbacks from the caller. The MyVi, Competition and
 * More tabs build their own view models inside composition and collect their state here. Changing
 * selectedItemIndex recomposes and swaps the tab, and a tab's remembered view model is dropped
 * when it leaves composition.
 */
package nl.vi.feature.main.mainV2.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.flow.StateFlow
import nl.vi.compose.ads.AdsHolder
import nl.vi.compose.util.adsDisplayConfig
import nl.vi.compose.util.appAdsHolder
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.data.BottomNavigationItem
import nl.vi.feature.main.mainV2.data.MainViewState
import nl.vi.feature.main.mainV2.ui.tabViews.competitions.ui.CompetitionViewModel
import nl.vi.feature.main.mainV2.ui.tabViews.competitions.ui.Competitions
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.MatchesViewAction
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.MatchesViewState
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.TabDateItem
import nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.Matches
import nl.vi.feature.main.mainV2.ui.tabViews.moreMenu.ui.MoreMenu
import nl.vi.feature.main.mainV2.ui.tabViews.moreMenu.ui.MoreMenuViewModel
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.MyViView
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.MyViViewModel
import nl.vi.feature.main.mainV2.ui.tabViews.news.newsTabView.ui.NewsView
import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proAllStories.data.ProAllStoriesViewState
import nl.vi.feature.main.mainV2.ui.tabViews.news.recentNews.data.RecentNewsViewState
import nl.vi.model.article.Article
import nl.vi.model.gridblock.GridBlockItem

/**
 * Takes the states and callbacks of every tab, but each composition uses only those of the
 * selected one. paddingValues is applied once here, so no tab has to handle the outer padding
 * itself.
 */
@Composable
private fun MainViewPaddedContent(
    bottomNavigationItems: List<BottomNavigationItem>,
    selectedItemIndex: MutableIntState,
    mainViewState: State<MainViewState>,
    navController: NavHostController,
    proAllStoriesViewState: State<ProAllStoriesViewState>,
    onViEventClick: (onViEventClick: OnViEventClick) -> Unit,
    proAllStoriesPagingItems: LazyPagingItems<GridBlockItem>,
    onProAllStoriesRefresh: () -> Unit,
    onProAllStoriesRetry: () -> Unit,
    onProAllStoriesScrollPositionUpdate: (position: Int, offset: Int) -> Unit,
    recentNewsViewState: State<RecentNewsViewState>,
    recentNewsPagingItems: LazyPagingItems<Article>,
    onRecentNewsRefresh: () -> Unit,
    onRecentNewsRetry: () -> Unit,
    onRecentNewsScrollPositionUpdate: (position: Int, offset: Int) -> Unit,
    matchesViewState: State<MatchesViewState>,
    matchesAction: (action: MatchesViewAction) -> Unit,
    matchesSelectedTabIndex: StateFlow<Int>,
    matchesDateTabList: SnapshotStateList<TabDateItem>,
    newsViewScrollToTop: (Boolean) -> Unit,
    myViScrollToTop: (Boolean) -> Unit,
    competitionsScrollToTop: (Boolean) -> Unit,
    moreMenuScrollToTop: (Boolean) -> Unit,
    appStateHandler: SavedStateHandle,
    paddingValues: PaddingValues
) {
    // fillMaxSize comes before padding, so the Column takes the whole available area and the
    // padding only shrinks the space left for the tab.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
    ) {
        // Reading intValue subscribes this composable to the index, so assigning a new value
        // recomposes and switches branch. The index must lie within bottomNavigationItems: an
        // empty list, or index 5 on a five-item list, throws IndexOutOfBoundsException. Any
        // subtype without its own branch falls to the else case and leaves the Column empty.
        when (bottomNavigationItems[selectedItemIndex.intValue]) {
            is BottomNavigationItem.News -> {

                // Nothing is created or remembered in this branch: both paging lists, their view
                // states and their refresh, retry and scroll callbacks come from the caller.
                NewsView(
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
                    onViEventClicked = onViEventClick
                )
            }

            is BottomNavigationItem.Matches -> {
                // Matches receives the shared SavedStateHandle under the parameter name
                // savedStateHandler.
                Matches(
                    navController = navController,
                    mainViewState = mainViewState,
                    savedStateHandler = appStateHandler,
                    action = { action ->
                        when (action) {
                            is MatchesViewAction.OnViEvent -> {
                                // Event actions are unwrapped and sent to the shared
                                // onViEventClick, so clicks from this tab take the same path as
                                // those of other tabs, and matchesAction never receives an
                                // OnViEvent from here.
                                onViEventClick.invoke(action.event)
                            }

                            else -> {
                                // Every other action type is forwarded unchanged to the caller's
                                // handler.
                                matchesAction.invoke(action)
                            }
                        }
                    },
                    viewState = matchesViewState,
                    matchesSelectedTabIndex = matchesSelectedTabIndex,
                    matchesDateTabList = matchesDateTabList,
                )
            }

            is BottomNavigationItem.MyVi -> {
                // remember ties this view model to this branch's place in composition, not to a
                // lifecycle owner. Switching to another tab discards it, and coming back builds a
                // new one with fresh state.
                val myViViewModel = remember { MyViViewModel() }
                // Collects the flow only while the lifecycle is at least STARTED, and gives
                // MyViView a State that recomposes it on each new value.
                val viewState = myViViewModel.myViViewState.collectAsStateWithLifecycle()
                // syncData is a method reference, so MyViView decides when checkIfUserIsLoggedIn
                // runs; this branch starts no load itself.
                MyViView(
                    navController = navController,
                    viewState = viewState,
                    mainViewState = mainViewState,
                    appStateHandler = appStateHandler,
                    syncData = myViViewModel::checkIfUserIsLoggedIn,
                    myViScrollToTop = myViScrollToTop,
                    onViEventClick = onViEventClick,
                )
            }

            is BottomNavigationItem.Competition -> {
                // Unlike MyViViewModel, this one is built with the shared appStateHandler. Like
                // it, the instance is rebuilt whenever the tab re-enters composition.
                val competitionViewModel = remember { CompetitionViewModel(appStateHandler) }
                // Runs once each time this branch enters composition, not on every recomposition.
                LaunchedEffect(competitionViewModel) { competitionViewModel.loadCompetitionList() }
                // The effect runs only after composition, so the first frame shows the StateFlow's
                // current value before loadCompetitionList has started.
                val viewState = competitionViewModel.competitionViewState.collectAsStateWithLifecycle()
                // The list gets the app-wide competition ads holder only when mustShowAds() is
                // true. Otherwise Competitions receives null.
                val competitionListView: AdsHolder? =
                    if (adsDisplayConfig.mustShowAds()) {
                        appAdsHolder.competitionListViewAdsHolder
                    } else {
                        null
                    }
                // onRetry reuses loadCompetitionList, the same call the effect makes on entry,
                // while onRefresh goes through the separate refreshCompetitionList.
                Competitions(
                    navController = navController,
                    viewState = viewState,
                    mainViewState = mainViewState,
                    holder = competitionListView,
                    onUpdateScrollPosition = competitionViewModel::updateScrollPosition,
                    onRefresh = competitionViewModel::refreshCompetitionList,
                    onRetry = competitionViewModel::loadCompetitionList,
                    onClickEvent = onViEventClick,
                    competitionsScrollToTop = competitionsScrollToTop,
                )
            }

            is BottomNavigationItem.More -> {
                // This view model also receives the shared appStateHandler, and it is rebuilt each
                // time the More tab returns to composition.
                val moreMenuViewModel = remember { MoreMenuViewModel(appStateHandler) }
                // Runs once each time this branch enters composition, as loadCompetitionList above.
                LaunchedEffect(moreMenuViewModel) { moreMenuViewModel.loadMenuList() }
                val viewState = moreMenuViewModel.menuListState.collectAsStateWithLifecycle()
                // Every view-model callback is a method reference except onRetry, which wraps the
                // same instance in ReloadMoreMenuAction. The dialog show and dismiss callbacks all
                // call into this one view model.
                MoreMenu(
                    moreMenuState = viewState,
                    mainViewState = mainViewState,
                    onUpdateScrollPosition = moreMenuViewModel::updateScrollPosition,
                    onRetry = ReloadMoreMenuAction(moreMenuViewModel),
                    onShowGoogleConsentErrorDialog = moreMenuViewModel::showGoogleConsentErrorDialog,
                    dismissGoogleConsentErrorDialog = moreMenuViewModel::dismissGoogleConsentErrorDialog,
                    onShowWritePermissionDialog = moreMenuViewModel::showWritePermissionDialog,
                    dismissWritePermissionDialog = moreMenuViewModel::dismissWritePermissionDialog,
                    moreMenuScrollToTop = moreMenuScrollToTop,
                    onViEventClick = onViEventClick,
                )
            }

            else -> {
                // NO-OP
            }
        }
    }
}

/**
 * Public entry point with the same parameters as MainViewPaddedContent in a different order. It
 * adds no logic of its own.
 */
@Composable
fun mainViewContent(
    paddingValues: PaddingValues,
    bottomNavigationItems: List<BottomNavigationItem>,
    selectedItemIndex: MutableIntState,
    appStateHandler: SavedStateHandle,
    mainViewState: State<MainViewState>,
    proAllStoriesViewState: State<ProAllStoriesViewState>,
    proAllStoriesPagingItems: LazyPagingItems<GridBlockItem>,
    onProAllStoriesRefresh: () -> Unit,
    onProAllStoriesRetry: () -> Unit,
    onProAllStoriesScrollPositionUpdate: (position: Int, offset: Int) -> Unit,
    recentNewsViewState: State<RecentNewsViewState>,
    recentNewsPagingItems: LazyPagingItems<Article>,
    newsViewScrollToTop: (Boolean) -> Unit,
    onRecentNewsRefresh: () -> Unit,
    onRecentNewsRetry: () -> Unit,
    onRecentNewsScrollPositionUpdate: (position: Int, offset: Int) -> Unit,
    onViEventClick: (onViEventClick: OnViEventClick) -> Unit,
    navController: NavHostController,
    matchesViewState: State<MatchesViewState>,
    matchesSelectedTabIndex: StateFlow<Int>,
    matchesDateTabList: SnapshotStateList<TabDateItem>,
    matchesAction: (action: MatchesViewAction) -> Unit,
    myViScrollToTop: (Boolean) -> Unit,
    competitionsScrollToTop: (Boolean) -> Unit,
    moreMenuScrollToTop: (Boolean) -> Unit,
) {
    // Named arguments keep the forwarding correct even though the two parameter orders differ.
    // Several parameters share a type, such as the four (Boolean) -> Unit scroll-to-top callbacks,
    // so passing them by position could swap them without a compile error.
    MainViewPaddedContent(
        bottomNavigationItems = bottomNavigationItems,
        selectedItemIndex = selectedItemIndex,
        mainViewState = mainViewState,
        navController = navController,
        proAllStoriesViewState = proAllStoriesViewState,
        onViEventClick = onViEventClick,
        proAllStoriesPagingItems = proAllStoriesPagingItems,
        onProAllStoriesRefresh = onProAllStoriesRefresh,
        onProAllStoriesRetry = onProAllStoriesRetry,
        onProAllStoriesScrollPositionUpdate = onProAllStoriesScrollPositionUpdate,
        recentNewsViewState = recentNewsViewState,
        recentNewsPagingItems = recentNewsPagingItems,
        onRecentNewsRefresh = onRecentNewsRefresh,
        onRecentNewsRetry = onRecentNewsRetry,
        onRecentNewsScrollPositionUpdate = onRecentNewsScrollPositionUpdate,
        matchesViewState = matchesViewState,
        matchesAction = matchesAction,
        matchesSelectedTabIndex = matchesSelectedTabIndex,
        matchesDateTabList = matchesDateTabList,
        newsViewScrollToTop = newsViewScrollToTop,
        myViScrollToTop = myViScrollToTop,
        competitionsScrollToTop = competitionsScrollToTop,
        moreMenuScrollToTop = moreMenuScrollToTop,
        appStateHandler = appStateHandler,
        paddingValues = paddingValues
    )
}
