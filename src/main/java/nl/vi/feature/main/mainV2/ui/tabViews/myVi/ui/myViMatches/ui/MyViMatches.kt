/*
 * Shows a scrollable list of match rows under sticky section headers, starting from the scroll
 * position saved in the view state and passing each new position back through
 * onUpdateScrollPosition for the caller to store. Survey tracking follows the screen's resume and
 * pause events. Each time the list content is built, a coroutine waits and then, if the state
 * holds a pending target, jumps to it and calls onInitialScrollingDone. Empty and loading overlays
 * are drawn over the list according to flags in the same state.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViMatches.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

import nl.vi.compose.util.surveyModule
import nl.vi.core.matches.data.MatchListDisplayItem
import nl.vi.core.matches.ui.matchListHeader.MatchListItemHeaderView
import nl.vi.core.matches.ui.matchListItem.MatchListItem
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.onScrollListener
import nl.vi.feature.main.mainV2.domain.ApplyViewLifecycle
import nl.vi.feature.main.mainV2.ui.newsGridCells.ViLoadingViewComponent
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViMatches.data.MyViMatchesViewState
import nl.vi.shared.module.analytics.talsano.data.MyViView

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MyViMatches(
    myViMatchesList: SnapshotStateList<MatchListDisplayItem>,
    viewState: State<MyViMatchesViewState>,
    onUpdateScrollPosition: (position: Int, offset: Int) -> Unit,
    onInitialScrollingDone: () -> Unit,
    onViEventClick: (OnViEventClick) -> Unit
) {
    // Resume and pause mark entering and leaving this screen for the survey module; every other
    // lifecycle event is ignored.
    ApplyViewLifecycle(
        screenName = "mijnvi/wedstrijden",
        tag = "[MyViMatches] -"
    ) { lifecycleEvent ->
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            surveyModule.entersScreen(MyViView.MyViMatches())
        }
        if (lifecycleEvent == Lifecycle.Event.ON_PAUSE) {
            surveyModule.leaveScreen(MyViView.MyViMatches())
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // These initial values are only used when the state is first remembered, so later changes
        // to firstVisibleIndex do not move the list; initialScrollPosition below handles
        // programmatic jumps.
        val listState = rememberLazyListState(
            viewState.value.firstVisibleIndex,
            viewState.value.firstVisibleOffset
        )
        val coroutineScope = rememberCoroutineScope()
        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize().onScrollListener {
                // Sends index and pixel offset from the scroll listener so the position can be
                // restored into viewState when the list is recreated.
                onUpdateScrollPosition(
                    listState.firstVisibleItemIndex,
                    listState.firstVisibleItemScrollOffset
                )
            }
        ) {
            // Items keep list order; each header is sticky, so its title stays pinned at the top
            // while the matches after it scroll underneath.
            myViMatchesList.forEach { match ->
                when (match) {
                    is MatchListDisplayItem.Header -> {
                        stickyHeader {
                            MatchListItemHeaderView(match.title)
                        }
                    }

                    is MatchListDisplayItem.MatchItem -> {
                        item {
                            val backgroundGrey = match.match.alternateBackground
                            // MatchFavorite events are forwarded with favorite forced to true,
                            // whatever value the item sent. All other events pass through
                            // unchanged.
                            MatchListItem(
                                backgroundGrey,
                                type = 2,
                                match = match.match
                            ) { event ->
                                when (event) {
                                    is OnViEventClick.MatchFavorite ->
                                        onViEventClick(
                                            event.copy(
                                                favorite = true
                                            )
                                        )

                                    else -> onViEventClick(event)
                                }
                            }
                        }
                    }

                    // ads are not shown in this list
                    is MatchListDisplayItem.MatchesAds -> {}
                }
            }

            // trigger initial scrolling
            coroutineScope.launch {
                // The check runs 500 ms after the content is built, and -1 means there is no
                // pending target.
                delay(500.milliseconds)
                if (viewState.value.initialScrollPosition != -1) {
                    // A negative offset places the target lower, so with initialScrollPosition 5,
                    // item 5 starts 120 px below the top and part of item 4 stays visible. The
                    // launch runs on every rebuild of the content, so unless the caller resets the
                    // value after onInitialScrollingDone, the list keeps jumping back to this
                    // item.
                    listState.scrollToItem(viewState.value.initialScrollPosition, -120)
                    onInitialScrollingDone()
                }
            }
        }

        // Both overlays come after the LazyColumn in the same Box, so they are drawn over it, and
        // both can show at once.
        if (viewState.value.showEmptyView) {
            MyViMatchesEmptyListPlaceholder(onViEventClick)
        }
        if (viewState.value.showLoadingView) {
            ViLoadingViewComponent(viewState.value.isLoading)
        }
    }
}
