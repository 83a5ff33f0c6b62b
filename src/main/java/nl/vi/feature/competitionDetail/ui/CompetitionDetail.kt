/*
 * Renders the competition detail screen from one observed view state, stacking the content, a
 * loading overlay, an empty view and an error view inside one full-size Box. Each overlay checks
 * its own field of the state, so more than one can show at once. A lifecycle hook reads the same
 * state to reset the status bar icons for branded competitions.
 */
package nl.vi.feature.competitionDetail.ui

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import nl.vi.compose.custom_views.EmptyListView
import nl.vi.compose.custom_views.ErrorLoadingListView
import nl.vi.compose.custom_views.ViLoadingView
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.isServiceUnavailable
import nl.vi.feature.competitionDetail.data.CompetitionDetailViewState
import nl.vi.feature.main.mainV2.domain.ApplyViewLifecycle
import nl.vi.model.tournament.Tournament

@Composable
fun CompetitionDetail(
    viewState: State<CompetitionDetailViewState>,
    savedStateHandle: SavedStateHandle,
    initialPage: Int = 0,
    onRetry: () -> Unit,
    onSeasonSelected: (Tournament) -> Unit,
    onClickEvent: (OnViEventClick) -> Unit,
) {
    val context = LocalContext.current
    // The cast needs LocalContext to be the Activity itself; a wrapped context throws
    // ClassCastException here.
    val activity = context as Activity
    val view = LocalView.current
    // ApplyViewLifecycle hands on ON_ANY when the view leaves, so for branded states the status
    // bar gets back the dark icons that CompetitionDetailView turned light.
    ApplyViewLifecycle(
        tag = "[CompetitionDetailView] - competition detail",
        onEvent = { event ->
            if (event == Lifecycle.Event.ON_ANY && viewState.value.isBranded) {
                // Branding is read from viewState when the event arrives, not at composition, so
                // the latest state decides.
                val windowInsetsController =
                    WindowCompat.getInsetsController(activity.window, view)
                windowInsetsController.isAppearanceLightStatusBars = true
            }
        }
    )

    Box(modifier = Modifier.fillMaxSize()) {
        // This is drawn first, so every overlay below sits on top of the content.
        CompetitionDetailView(
            viewState,
            initialPage,
            savedStateHandle,
            onSeasonSelected,
            onClickEvent,
        )
        // It fades in with the default spec but fades out over 500 ms, so the content appears
        // gradually once isLoading turns false.
        AnimatedVisibility(
            visible = viewState.value.isLoading,
            enter = fadeIn(),
            exit = fadeOut(animationSpec = tween(500)),
            content = {
                ViLoadingView(
                    modifier =
                        Modifier
                            .fillMaxSize(),
                )
            },
        )
        if (viewState.value.showEmptyView) {
            // safeDrawingPadding keeps the empty view clear of the system bars, while the loading
            // overlay fills the whole screen.
            Box(modifier = Modifier.fillMaxSize().safeDrawingPadding()) {
                EmptyListView(modifier = Modifier.fillMaxSize())
            }
        }
        // Any non-null error draws the error view last, on top of the empty view if both are set;
        // retry goes to onRetry.
        viewState.value.competitionDetailRequestError?.let { error ->
            Box(modifier = Modifier.fillMaxSize().safeDrawingPadding()) {
                ErrorLoadingListView(
                    error.isServiceUnavailable,
                    onRetryButtonClicked = onRetry,
                )
            }
        }
    }
}
