/*
 * Renders the match list of a competition detail screen from a CompetitionMatchesViewState and
 * reports scrolling, paging and click events back through callbacks instead of changing state
 * itself. Screen analytics and survey enter and leave calls go through ApplyViewLifecycle. The
 * lazy list starts from the stored scroll position, saves its position through
 * onUpdateScrollPosition, and asks for more matches when either end of the list is shown. That
 * paging waits until no initial scroll is pending and initialLoad is false. Empty, loading and
 * error views are layered over the list inside one Box.
 */
package nl.vi.feature.competitionDetail.ui.matches.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import nl.vi.compose.custom_views.EmptyListView
import nl.vi.compose.custom_views.ErrorLoadingListView
import nl.vi.compose.util.surveyModule
import nl.vi.compose.util.viAnalytics
import nl.vi.core.matches.data.MatchListDisplayItem
import nl.vi.core.matches.ui.matchListHeader.MatchListItemHeaderView
import nl.vi.core.matches.ui.matchListItem.MatchListItem
import nl.vi.core.matches.ui.matchLoadingMore.LoadingMoreView
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.isServiceUnavailable
import nl.vi.extensions.onScrollListener
import nl.vi.feature.competitionDetail.data.CompetitionDetailViewState
import nl.vi.feature.competitionDetail.ui.matches.data.CompetitionMatchesViewState
import nl.vi.feature.main.mainV2.domain.ApplyViewLifecycle
import nl.vi.shared.module.analytics.talsano.data.CompetitionDetail

/**
 * Callers own all state; both State parameters are read with .value during composition, so changes
 * to them recompose this function.
 */
@Composable
internal fun CompetitionMatches(
    competitionDetailViewState: State<CompetitionDetailViewState>,
    viewState: State<CompetitionMatchesViewState>,
    onLoadFuture: () -> Unit,
    onLoadHistory: () -> Unit,
    onUpdateScrollPosition: (Int, Int) -> Unit,
    onInitialScrollingDone: () -> Unit,
    onClearScrollToPosition: () -> Unit,
    onRetry: () -> Unit,
    onClickEvent: (OnViEventClick) -> Unit,
) {
    // May be null; the screen name then uses an empty season name, while the tag shows "null".
    val selectSeason = competitionDetailViewState.value.selectSeason
    // The screen name fills the two placeholders in the route with the competition name and the
    // season's analytics name, which are given as alternating key and value entries.
    ApplyViewLifecycle(
        screenName = viAnalytics.formatScreenView(
            baseRoute = "competitie/{competition_name}/{season_name}/wedstrijden",
            arguments = arrayListOf(
                "competition_name", competitionDetailViewState.value.competitionItem.name,
                "season_name", selectSeason?.analyticsName.orEmpty()
            )
        ),
        tag = "${selectSeason?.name} competition matches -"
    ) {
        when (it) {
            // The same TalsanoCompetitionDetailMatches type is passed to entersScreen here and to
            // leaveScreen below.
            Lifecycle.Event.ON_CREATE -> {
                surveyModule.entersScreen(CompetitionDetail.TalsanoCompetitionDetailMatches())
            }

            Lifecycle.Event.ON_ANY -> {
                surveyModule.leaveScreen(CompetitionDetail.TalsanoCompetitionDetailMatches())
            }

            else -> {}
        }
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The initial index and offset are only used when the list state is first created. Later
        // changes to firstVisibleIndex or firstVisibleOffset do not move the list;
        // scrollToPosition does that.
        val listState = rememberLazyListState(
            initialFirstVisibleItemIndex = viewState.value.firstVisibleIndex,
            initialFirstVisibleItemScrollOffset = viewState.value.firstVisibleOffset,
        )
        val coroutineScope = rememberCoroutineScope()
        Box(Modifier.fillMaxSize()) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .onScrollListener(
                        onScrollEnd = remember(onUpdateScrollPosition, listState) {
                            {
                                onUpdateScrollPosition(
                                    listState.firstVisibleItemIndex,
                                    listState.firstVisibleItemScrollOffset
                                )
                            }
                        }
                    ),
                state = listState,
            ) {
                // A loader item sits at each end of the list, and both show while isLoadingMore is
                // true. Index 0 is therefore always this loader, and the last index is always the
                // bottom one.
                item { LoadingMoreView(show = viewState.value.isLoadingMore) }
                // Headers become sticky headers and each match becomes one item, while ad entries
                // add no item. With the top loader, a list index is one more than the entry's
                // position when no ads come before it.
                viewState.value.competitionMatchesList.forEach {
                    when (it) {
                        is MatchListDisplayItem.Header -> stickyHeader { _ ->
                            MatchListItemHeaderView(
                                title = it.title,
                            )
                        }

                        is MatchListDisplayItem.MatchItem -> {
                            val match = it.match
                            item {
                                // Favorite clicks are forwarded with the state the button
                                // reports. Every other event passes through unchanged.
                                MatchListItem(
                                    alternativeBackground = match.alternateBackground,
                                    type = 3,
                                    match = match,
                                    onClick = remember(onClickEvent) {
                                        { onVIEventClick ->
                                            when (onVIEventClick) {
                                                is OnViEventClick.MatchFavorite -> onClickEvent(
                                                    onVIEventClick
                                                )

                                                else -> onClickEvent(onVIEventClick)
                                            }
                                        }
                                    }
                                )
                            }
                        }

                        is MatchListDisplayItem.MatchesAds -> {}
                    }
                }
                item { LoadingMoreView(show = viewState.value.isLoadingMore) }

                // Wait for the list to be laid out before jumping to the initial position
                coroutineScope.launch {
                    // The delay and the check run inside the same coroutine, so the position
                    // checked after the wait is the current one.
                    delay(500.milliseconds)
                    // A value of -1 means no initial position is pending. Paging below stays
                    // blocked while this value is not -1.
                    if (viewState.value.initialScrollPosition != -1) {
                        listState.animateScrollToItem(viewState.value.initialScrollPosition)
                        onInitialScrollingDone()
                    }
                }
                coroutineScope.launch {
                    // Unlike the initial jump, this runs at once and without animation. Once
                    // onClearScrollToPosition sets the value back to -1, the jump is skipped.
                    if (viewState.value.scrollToPosition != -1) {
                        listState.scrollToItem(viewState.value.scrollToPosition)
                        onClearScrollToPosition()
                    }
                }
            }
            // derivedStateOf turns layout changes into a boolean, so this value only changes when
            // the last item enters or leaves view. For example, with 10 matches and two loaders,
            // totalItemsCount is 12, and isVisible is true once index 11 is shown.
            val isVisible by remember {
                derivedStateOf {
                    listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ==
                            listState.layoutInfo.totalItemsCount - 1
                }
            }
            // This runs during composition, so onLoadFuture is called on each recomposition while
            // the bottom is visible and the gate holds.
            if (isVisible) {
                if (viewState.value.initialScrollPosition == -1 &&
                    (viewState.value.initialLoad.not())
                ) onLoadFuture()
            }
            val top by remember {
                derivedStateOf {
                    // True when index 0, the top loader, is at least partly visible.
                    listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ==
                            0
                }
            }
            // Same gate as the bottom load: no initial scroll pending and initialLoad false.
            if (top) {
                if (viewState.value.initialScrollPosition == -1 &&
                    (viewState.value.initialLoad.not())
                ) onLoadHistory()
            }
        }

        // Later children of the Box draw on top, so the empty view, the loading content and the
        // error view all cover the list.
        if (viewState.value.showEmptyView) {
            EmptyListView(
                modifier = Modifier.fillMaxSize()
            )
        }
        // Fades in with the default spec while isLoading is true, and fades out over 500 ms when
        // it turns false.
        AnimatedVisibility(
            visible = viewState.value.isLoading,
            enter = fadeIn(),
            exit = fadeOut(
                animationSpec = tween(
                    durationMillis = 500,
                )
            ),
            content = loadingContent
        )

        // The retry button calls onRetry, and isServiceUnavailable on the request error tells the
        // error view which variant to show.
        if (viewState.value.showErrorView) {
            ErrorLoadingListView(
                serviceUnavailable = viewState.value.competitionMatchesRequestError.isServiceUnavailable,
                onRetryButtonClicked = { onRetry() },
            )
        }
    }
}
