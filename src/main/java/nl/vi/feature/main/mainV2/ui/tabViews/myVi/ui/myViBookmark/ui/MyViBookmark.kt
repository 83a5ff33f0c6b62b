/*
 * Shows the user's bookmarked items as a pull-to-refresh, one-column scrolling list. Placeholders,
 * a loading indicator, an error dialog and an error view are layered over that list. All data
 * comes in through two State objects, and every user action goes back out through callback
 * lambdas. Scroll position is sent to the caller as the user scrolls and read back as the starting
 * position when the grid state is first created. Lifecycle events report screen entry and exit to
 * the survey module and can trigger a reload.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViBookmark.ui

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
import androidx.lifecycle.Lifecycle
import nl.vi.compose.custom_views.ErrorLoadingListView
import nl.vi.compose.util.surveyModule
import nl.vi.core.lazyColumnWithRefresh.BoxWithPullToRefresh
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.isServiceUnavailable
import nl.vi.extensions.onScrollListener
import nl.vi.feature.main.mainV2.data.MainViewState
import nl.vi.feature.main.mainV2.domain.ApplyViewLifecycle
import nl.vi.feature.main.mainV2.domain.plotBookmarkItems
import nl.vi.feature.main.mainV2.ui.newsGridCells.ViLoadingViewComponent
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViBookmark.data.MyViBookmarkViewState
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViBookmark.ui.bookmarkErrorDialog.MyViBookmarkErrorDialog
import nl.vi.shared.module.analytics.talsano.data.MyViView

@Composable
fun MyViBookmark(
    viewState: State<MyViBookmarkViewState>,
    mainViewState: State<MainViewState>,
    onRetry: () -> Unit,
    onRefresh: () -> Unit,
    loadNextItems: () -> Unit,
    onReloadDataIfNeeded: () -> Unit,
    onDismissPermissionDialog: () -> Unit,
    onUpdateScrollPosition: (Int, Int) -> Unit,
    myViScrollToTop: (Boolean) -> Unit,
    onViEventClick: (OnViEventClick) -> Unit
) {
    // View Life Cycle
    ApplyViewLifecycle(tag = "[MyViBookmark] -") { viewLifecycleEvent ->
        if (viewLifecycleEvent == Lifecycle.Event.ON_RESUME) {
            // Runs on every ON_RESUME, not only the first one, so returning to the screen reports
            // entry again and lets the caller decide whether data must be reloaded.
            surveyModule.entersScreen(MyViView.MyViNews())
            onReloadDataIfNeeded.invoke()
        }
        if (viewLifecycleEvent == Lifecycle.Event.ON_PAUSE) {
            // Pairs with the resume branch and uses the same view type, so the survey module sees
            // matching enter and leave events.
            surveyModule.leaveScreen(MyViView.MyViNews())
        }
    }

    // The overlays below are declared after the refreshable grid, so they draw on top of it rather
    // than replacing it.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        BoxWithPullToRefresh(
            refreshing = viewState.value.isRefreshing,
            onRefresh = onRefresh
        ) {
            // The initial index and offset are read only when this state is first remembered, so
            // the saved position is restored on entry, and later viewState updates do not move the
            // grid.
            val gridListState = rememberLazyGridState(
                initialFirstVisibleItemIndex = viewState.value.firstVisibleIndex,
                initialFirstVisibleItemScrollOffset = viewState.value.firstVisibleOffset
            )
            // One fixed column makes this grid behave as a vertical list.
            LazyVerticalGrid(
                columns = GridCells.Fixed(1),
                modifier = Modifier
                    .onScrollListener {
                        // Sends the current position on scroll, which the caller can store as
                        // firstVisibleIndex and firstVisibleOffset for the next restore.
                        onUpdateScrollPosition(
                            gridListState.firstVisibleItemIndex,
                            gridListState.firstVisibleItemScrollOffset
                        )
                    },
                state = gridListState,
            ) {
                // Receives the State object itself, not its value, so the item builder reads the
                // current bookmark data.
                plotBookmarkItems(
                    viewState = viewState,
                    loadNextItems = loadNextItems,
                    onEventClicked = onViEventClick
                )
            }
            // Runs on first composition and again whenever mainViewState's value changes by
            // equality. Only while the flag is set it scrolls the grid to the top, stores position
            // 0/0 so a later restore starts at the top, and then clears the scroll-to-top flag.
            LaunchedEffect(mainViewState.value) {
                if (mainViewState.value.myViScrollToTop) {
                    gridListState.animateScrollToItem(0, 0)
                    onUpdateScrollPosition(0, 0)
                    myViScrollToTop(false)
                }
            }
        }

        // The no-pro placeholder takes priority over the empty-bookmarks placeholder, and either
        // one hides the loading, dialog and error overlays.
        if (viewState.value.showNoProView) {
            MyViBookmarkNoProPlaceholderView(onViEventClick = onViEventClick)
        } else if (viewState.value.showNoBookmarkView) {
            MyViNoBookmarksPlaceholderView()
        } else {
            // showLoadingView decides whether the loading component is composed at all, while
            // isLoading only sets its visibility.
            if (viewState.value.showLoadingView) {
                ViLoadingViewComponent(
                    visible = viewState.value.isLoading
                )
            }
            if (viewState.value.showUnBookmarkErrorDialog) {
                MyViBookmarkErrorDialog(
                    onDismissPermissionDialog = onDismissPermissionDialog
                )
            }

            // The error view appears only while a request error is set, and the error's
            // isServiceUnavailable value chooses which variant it shows.
            viewState.value.myViBookmarkRequestError?.let { it ->
                ErrorLoadingListView(
                    serviceUnavailable = it.isServiceUnavailable,
                    onRetryButtonClicked = onRetry
                )
            }
        }
    }
}
