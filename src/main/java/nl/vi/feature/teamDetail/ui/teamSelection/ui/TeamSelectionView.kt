/*
 * Renders a team selection screen from a single state holder. A lazy list shows players grouped by
 * position under sticky headers, with a top section laid over it. Empty, loading and error views
 * are stacked above the list and shown according to flags in the state.
 */
package nl.vi.feature.teamDetail.ui.teamSelection.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import nl.vi.compose.custom_views.EmptyListView
import nl.vi.compose.custom_views.ErrorLoadingListView
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.isServiceUnavailable
import nl.vi.feature.teamDetail.ui.teamSelection.data.TeamSelectionViewState

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TeamSelectionView(
    viewState: State<TeamSelectionViewState>,
    onRetry: () -> Unit,
    onClickEvent: (OnViEventClick) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Remembered so the scroll position survives recomposition when the state changes.
        val listState = rememberLazyListState()
        Box(modifier = Modifier.fillMaxSize()) {
            LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                // Sections appear in the map's iteration order; each position's header sticks
                // until the next section's header reaches it.
                viewState.value.teamSelectionMap.forEach { (position, teamSelectionList) ->
                    stickyHeader(key = position) {
                        TeamSelectionHeaderView(positionName = position)
                    }
                    // Keys must be unique across headers and items, so a repeated team id, or a
                    // position equal to an id, makes the list throw.
                    teamSelectionList.forEach { team ->
                        item(key = team.id) {
                            TeamSelectionListItem(selectionPlayer = team, onClickEvent)
                        }
                    }
                }
            }

            // Declared after the list so it draws on top of it, pinned to the top centre.
            TeamSelectionListTopSection(modifier = Modifier.align(Alignment.TopCenter))
        }
        if (viewState.value.showEmptyView) {
            EmptyListView(
                modifier = Modifier.fillMaxSize()
            )
        }
        // Fades in with the default spec but fades out over 500 ms.
        AnimatedVisibility(
            visible = viewState.value.isLoading,
            enter = fadeIn(),
            exit = fadeOut(animationSpec = tween(500)),
            content = ComposableSingletons.TeamSelectionViewKt.loadingContent
        )
        if (viewState.value.showErrorView) {
            // The error view only distinguishes whether the stored error counts as
            // service-unavailable.
            val noInternet =
                viewState.value.teamSelectionRequestError.isServiceUnavailable
            ErrorLoadingListView(serviceUnavailable = noInternet, onRetryButtonClicked = { onRetry() })
        }
    }
}
