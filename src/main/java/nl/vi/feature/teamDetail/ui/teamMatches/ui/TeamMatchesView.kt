/*
 * Renders a team's match list from a Compose State of TeamMatchesViewState and reports a screen
 * view when a team name is known. Header entries become sticky headers, match entries become keyed
 * rows whose click events go to onClickEvent, and ad entries are dropped. After the list is built,
 * a coroutine may scroll to the state's initial position. Empty, loading and error layers are
 * stacked over the list in the outer Box, each driven by a flag on the same state, and retry is
 * handed to onRetry.
 */
package nl.vi.feature.teamDetail.ui.teamMatches.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import nl.vi.compose.custom_views.EmptyListView
import nl.vi.compose.custom_views.ErrorLoadingListView
import nl.vi.compose.util.viAnalytics
import nl.vi.core.matches.data.MatchListDisplayItem
import nl.vi.core.matches.ui.matchListHeader.MatchListItemHeaderView
import nl.vi.core.matches.ui.matchListItem.MatchListItem
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.isServiceUnavailable
import nl.vi.feature.main.mainV2.domain.ApplyViewLifecycle
import nl.vi.feature.teamDetail.ui.teamMatches.data.TeamMatchesViewState

@Composable
fun TeamMatchesView(
    teamName: String,
    viewState: State<TeamMatchesViewState>,
    onRetry: () -> Unit,
    onClickEvent: (OnViEventClick) -> Unit,
) {
    // A blank team name sends an empty string instead of a formatted screen view. Otherwise the
    // route template is passed with a list holding that template, the key team_name and the team
    // name, together with the log tag.
    ApplyViewLifecycle(
        if (teamName.isNotBlank()) {
            viAnalytics.formatScreenView(
                "team/{team_name}/wedstrijden",
                arrayListOf(
                    "team/{team_name}/wedstrijden",
                    "team_name",
                    teamName
                )
            )
        } else "",
        "[TeamMatchesView] -"
    )

    Box(modifier = Modifier.fillMaxSize()) {

        // Remembered across recompositions, so the scroll position survives and the delayed scroll
        // below drives this same list.
        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()

        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                state = listState
            ) {
                // Entries are emitted in list order, so each header pins above the matches that
                // follow it until the next header pushes it out.
                viewState.value.teamMatchesList.forEach { listItem ->
                    when (listItem) {
                        is MatchListDisplayItem.Header -> {
                            stickyHeader {
                                MatchListItemHeaderView(title = listItem.title)
                            }
                        }

                        is MatchListDisplayItem.MatchItem -> {
                            // The match id is the item key, so ids must be unique across the list,
                            // because Compose rejects duplicate keys; headers get no key.
                            item(key = listItem.match.id) {
                                MatchListItem(
                                    alternativeBackground = listItem.match.alternateBackground,
                                    type = 1,
                                    match = listItem.match
                                ) { event ->
                                    if (event is OnViEventClick.MatchFavorite) {
                                        // A MatchFavorite click is forwarded with the state
                                        // the button reports, so a favorite can be removed
                                        // here too. All other events pass through unchanged.
                                        onClickEvent(event)
                                    } else {
                                        onClickEvent(event)
                                    }
                                }
                            }
                        }

                        is MatchListDisplayItem.MatchesAds -> {
                            // Ads are not shown in this list
                        }
                    }
                }
                // Launched from the list builder, this waits 500 ms and then reads the current
                // initialScrollPosition. A value of -1 skips scrolling, while for example 3
                // animates to the fourth emitted entry, since headers count as items and ads do
                // not.
                coroutineScope.launch {
                    delay(500.milliseconds)
                    if (viewState.value.initialScrollPosition != -1)
                        listState.animateScrollToItem(viewState.value.initialScrollPosition)
                }
            }
        }

        // Children of this Box draw in order, so the empty view covers the list, and the spinner
        // and error view below draw over it.
        if (viewState.value.showEmptyView) {
            EmptyListView(
                modifier = Modifier.fillMaxSize()
            )
        }

        // Fades in at default speed but fades out over 500 ms, so the spinner briefly overlaps the
        // content after loading ends.
        AnimatedVisibility(
            visible = viewState.value.isLoading,
            enter = fadeIn(),
            exit = fadeOut(animationSpec = tween(500))
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(100.dp)
                )
            }
        }

        // Drawn last, so it sits above every other layer. The stored request error decides whether
        // the service-unavailable variant is shown, and the retry button only calls onRetry.
        if (viewState.value.showErrorView) {
            ErrorLoadingListView(
                serviceUnavailable = viewState.value.teamMatchesRequestError.isServiceUnavailable,
                onRetryButtonClicked = { onRetry() }
            )
        }
    }
}
