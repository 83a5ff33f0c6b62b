/*
 * Shows the My Vi section as a horizontally swipeable pager whose page index picks one of three
 * screens: links at 0, matches at 1 and bookmarks at 2. Each page builds its own view model on
 * first composition and wires that model's state flows and methods into the page's composable as
 * callbacks. The caller supplies the pager state, the main view state and a single saved-state
 * handle, which the matches and bookmark models share. Click events bubble up through
 * onViEventClick, except that the bookmark page handles bookmark clicks itself.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.data.MainViewState
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.data.MyViTabItem
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViBookmark.ui.MyViBookmark
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViBookmark.ui.MyViBookmarkViewModel
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui.MyViLinkViewModel
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui.MyViLinksView
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViMatches.ui.MyViMatches
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViMatches.ui.MyViMatchesViewModel

/**
 * Page content is tied to page position, not to the tab items, so the tabs list must be ordered
 * links, matches, bookmarks to match what is shown.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun MyViHorizontalPagerView(
    tabs: List<MyViTabItem>,
    mainViewState: State<MainViewState>,
    pagerState: PagerState,
    appStateHandler: SavedStateHandle,
    myViScrollToTop: (Boolean) -> Unit,
    onViEventClick: (OnViEventClick) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The page count comes from tabs.size while the when below handles only 0, 1 and 2, so a
        // fourth tab would show an empty page and a list of two tabs would hide bookmarks.
        HorizontalPager(
            count = tabs.size,
            state = pagerState
        ) { page ->
            when (page) {
                0 -> {
                    // remember keeps the view model only while this page stays in the composition;
                    // if the pager drops the page and later composes it again, a fresh model is
                    // built.
                    val myLinksVM = remember { MyViLinkViewModel() }
                    MyViLinksView(
                        myLinksVM.favoriteCompetition,
                        myLinksVM.favoriteTeams,
                        mainViewState,
                        myViScrollToTop,
                        onViEventClick
                    )
                }
                1 -> {
                    val myViMatchesVM =
                        remember { MyViMatchesViewModel(savedStateHandle = appStateHandler) }
                    // Collection runs only while the lifecycle is at least started, so the view
                    // state stops updating when the screen is in the background.
                    val myViMatchesViewState =
                        myViMatchesVM.myViMatchesViewState.collectAsStateWithLifecycle()
                    MyViMatches(
                        myViMatchesVM.myViMatches,
                        myViMatchesViewState,
                        onUpdateScrollPosition = myViMatchesVM::updateScrollPosition,
                        onInitialScrollingDone = myViMatchesVM::clearInitialScrollingState,
                        onViEventClick = onViEventClick
                    )
                }

                2 -> {
                    val myViBookmarkVM =
                        remember { MyViBookmarkViewModel(saveStateHandle = appStateHandler) }
                    val myViBookmarkViewState =
                        myViBookmarkVM.myViBookmarkViewState.collectAsStateWithLifecycle()

                    // Each callback is a method reference, so the bookmark composable triggers
                    // loading, paging, refresh and dialog dismissal directly on the remembered
                    // model.
                    MyViBookmark(
                        myViBookmarkViewState,
                        mainViewState,
                        onRetry = myViBookmarkVM::loadBookmarks,
                        onRefresh = myViBookmarkVM::refreshMyViBookmarkList,
                        loadNextItems = myViBookmarkVM::loadMoreMyViBookmarkItem,
                        onReloadDataIfNeeded = myViBookmarkVM::reloadDataIfNeeded,
                        onDismissPermissionDialog = myViBookmarkVM::dismissErrorDialog,
                        onUpdateScrollPosition = myViBookmarkVM::onScrollUpdate,
                        myViScrollToTop = myViScrollToTop,
                        // Bookmark clicks on this tab remove the bookmark; other events pass through
                        onViEventClick = {
                            when (it) {
                                is OnViEventClick.Bookmark -> myViBookmarkVM.unBookmarkArticle(
                                    it.articleID
                                )

                                else -> onViEventClick.invoke(it)
                            }
                        }
                    )
                }
            }
        }
    }
}
