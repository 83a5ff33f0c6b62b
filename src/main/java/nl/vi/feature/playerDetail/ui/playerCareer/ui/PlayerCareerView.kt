/*
 * Renders a player's career list from a Compose State, so reading viewState.value during
 * composition makes this view recompose when that value changes. A Box stacks a lazy list, then an
 * empty view and an error view, each shown by a flag of the state; later children draw over
 * earlier ones. Lifecycle events from ApplyViewLifecycle report entering and leaving the screen to
 * surveyModule. Item clicks go up through onClickEvent, and the error view's retry button calls
 * onRetry.
 */
package nl.vi.feature.playerDetail.ui.playerCareer.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import nl.vi.compose.custom_views.EmptyListView
import nl.vi.compose.custom_views.ErrorLoadingListView
import nl.vi.compose.util.surveyModule
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.isServiceUnavailable
import nl.vi.feature.main.mainV2.domain.ApplyViewLifecycle
import nl.vi.feature.playerDetail.ui.playerCareer.data.PlayerCareerViewState
import nl.vi.shared.module.analytics.talsano.data.PlayerDetailView

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PlayerCareerView(
    viewState: State<PlayerCareerViewState>,
    onRetry: () -> Unit,
    onClickEvent: (OnViEventClick) -> Unit
) {

    // The lambda receives each lifecycle event and acts only on the two cases checked below.
    ApplyViewLifecycle("speler/carierre", "[PlayerCareerView] player career -") { event ->

        if (event == Lifecycle.Event.ON_CREATE) {
            surveyModule.entersScreen(PlayerDetailView.TalsanoPlayerDetailCareer())
        }

        // leaveScreen runs only for an event equal to ON_ANY, not for ON_PAUSE or ON_DESTROY.
        if (event == Lifecycle.Event.ON_ANY) {
            surveyModule.leaveScreen(PlayerDetailView.TalsanoPlayerDetailCareer())
        }
    }


    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        // Remembered, so the scroll position survives recomposition.
        val listState = rememberLazyListState()

        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {

            stickyHeader {
            }

            // Adds one lazy item per career entry, in list order; an empty list adds none.
            viewState.value.playerCareerList.forEachIndexed { _, nextGamesItemViewState ->
                item {
                    PlayerCareerListItem(
                        playerCareerItem = nextGamesItemViewState,
                        onClickEvent = onClickEvent
                    )
                }
            }

            item {
            }
        }

        // Drawn over the list, which is still composed underneath.
        if (viewState.value.showEmptyView) {
            EmptyListView(modifier = Modifier.fillMaxSize())
        }

        AnimatedVisibility(
            visible = viewState.value.isLoading,
            enter = fadeIn(), exit = fadeOut(animationSpec = tween(500))
        ) {
        }

        // Placed last in the Box, so it draws above both the list and the empty view when both
        // flags are set.
        if (viewState.value.showErrorView) {
            ErrorLoadingListView(
                serviceUnavailable = viewState.value.playerCareerRequestError.isServiceUnavailable,
                onRetryButtonClicked = { onRetry() })
        }
    }
}
