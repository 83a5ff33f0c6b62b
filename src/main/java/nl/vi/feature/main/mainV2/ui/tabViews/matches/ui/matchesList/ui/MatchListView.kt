/*
 * Renders one day's matches as a vertically scrolling column of competition headers, match rows
 * and ad slots, taken in order from the list view state, with empty, loading and error views
 * stacked over it in the same Box. The scroll-to-top request arrives as a flag in the main view
 * state, is carried out here and is then cleared through the matchesViewScrollToTop callback. When
 * the empty view shows, the Today button action is dispatched back to the parent through action.
 * The list's bottom padding depends on whether the match repository has live matches and whether
 * the Today button is showing.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesList.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import nl.vi.compose.ads.AdsHolder
import nl.vi.compose.custom_views.ErrorLoadingListView
import nl.vi.compose.util.matchRepositoryV2
import nl.vi.core.constant.padding_112
import nl.vi.core.constant.padding_48
import nl.vi.core.constant.padding_64
import nl.vi.core.matches.data.MatchListDisplayItem
import nl.vi.core.matches.ui.matchListItem.MatchListItem
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.isServiceUnavailable
import nl.vi.feature.main.mainV2.data.MainViewState
import nl.vi.feature.main.mainV2.domain.ApplyViewLifecycle
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.MatchesViewAction
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.MatchesViewState
import nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesList.data.MatchListViewState

/**
 * Takes its states as State holders and reads their values inside the body, so a change to any
 * read value recomposes this view.
 */
@Composable
fun MatchListView(
    mainViewState: State<MainViewState>,
    selectedDate: String,
    adsHolder: AdsHolder? = null,
    viewState: State<MatchListViewState>,
    matchesViewState: State<MatchesViewState>,
    matchesViewScrollToTop: (Boolean) -> Unit,
    onRetry: () -> Unit,
    action: (MatchesViewAction) -> Unit,
    onClickEvent: (OnViEventClick) -> Unit
) {
    // The tag includes selectedDate, so each date's list view reports under its own tag, while the
    // screen name is the same for every date.
    ApplyViewLifecycle(
        screenName = "stats/wedstrijden",
        tag = "[MatchListView - $selectedDate]"
    )

    // Create a scroll state for the Column
    val scrollState = rememberScrollState()

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ){
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .then(
                    when {
                        // Picks the list's bottom padding from two conditions: with live matches
                        // and the Today button it uses padding_112, with live matches alone
                        // padding_48, and with the Today button alone padding_64. With neither, no
                        // padding is added.
                        matchRepositoryV2.liveMatches.isNotEmpty() && matchesViewState.value.showTodayButton ->
                            Modifier.padding(bottom = padding_112)

                        matchRepositoryV2.liveMatches.isNotEmpty() && !matchesViewState.value.showTodayButton ->
                            Modifier.padding(bottom = padding_48)

                        matchRepositoryV2.liveMatches.isEmpty() && matchesViewState.value.showTodayButton ->
                            Modifier.padding(bottom = padding_64)

                        else -> Modifier
                    }
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Items are placed in a plain Column rather than a lazy list, so every header, match
            // and ad in the list is composed at once, in list order.
            viewState.value.matchDisplayItemList.forEach {
                when (it) {
                    is MatchListDisplayItem.Header -> {
                        MatchListHeader(
                            title = it.title,
                            countryName = it.competitionCountryName,
                            partner = it.brandingPartner
                        )
                    }
                    is MatchListDisplayItem.MatchItem -> {
                        MatchListItem(
                            alternativeBackground = it.match.alternateBackground,
                            type = 3,
                            match = it.match,
                            onClick = onClickEvent
                        )
                    }

                    is MatchListDisplayItem.MatchesAds -> {
                        // Ad items compose nothing when no AdsHolder is passed, and null is the
                        // default.
                        adsHolder?.let { holder ->
                            MatchesAdsView(holder, it)
                        }
                    }

                    else -> Unit
                }
            }
        }

        // Check and resolve setScrollToTop event
        LaunchedEffect(mainViewState.value.matchesScrollToTop) {
            // Runs on first composition and again whenever the flag changes, and scrolls only
            // while the flag is set. Resetting it to false lets the next true value start it again.
            if (!mainViewState.value.matchesScrollToTop) return@LaunchedEffect
            // The animation runs inside the effect's coroutine and suspends until it finishes, so
            // the reset below runs only after the column has reached the top.
            scrollState.animateScrollTo(
                value = 0,
                animationSpec = tween(
                    durationMillis = 250,
                    easing = FastOutSlowInEasing
                )
            )
            // Clearing the flag changes the effect key, so the effect restarts, sees false and
            // returns without scrolling.
            matchesViewScrollToTop(false)
        }

        // The action is sent from the composition itself, so it is dispatched again on every
        // recomposition that passes through this branch while the empty view is shown.
        if (viewState.value.showEmptyView) {
            // Show it
            MatchesEmptyView()

            // Show Today button
            action(MatchesViewAction.ShowTodayButton)
        }

        // Loading progress bar
        AnimatedVisibility(
            visible = viewState.value.isLoading,
            enter = fadeIn(),
            exit = fadeOut(animationSpec = tween(durationMillis = 500))
        ) {
            // It is placed after the Column in the Box, so the progress bar is drawn over the
            // list. It fades in with the default timing and fades out over 500 ms.
            FillViewLoadingProgressBar()
        }

        // Show error view
        if (viewState.value.showErrorView) {
            // It is drawn last, over both the list and the loader. Whether the service-unavailable
            // variant shows is derived from the stored request error.
            ErrorLoadingListView(
                serviceUnavailable = viewState.value.matchesRequestError.isServiceUnavailable,
                onRetryButtonClicked = { onRetry() }
            )
        }
    }
}
