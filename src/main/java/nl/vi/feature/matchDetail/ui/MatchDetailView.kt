/*
 * Renders the match detail screen from a State<MatchDetailViewState>, opening a live match
 * connection on resume and closing it on pause, and setting the status bar icon style. When a
 * response is present, the content list's scroll position feeds
 * MatchDetailTopSectionCollapsedState, and the resulting progress drives MatchDetailMotionLayout.
 * Empty, loading and error layers are stacked over the content in one Box.
 */
package nl.vi.feature.matchDetail.ui

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import kotlin.ranges.IntRange
import nl.vi.compose.ads.AdsHolder
import nl.vi.compose.custom_views.EmptyListView
import nl.vi.compose.custom_views.ErrorLoadingListView
import nl.vi.compose.custom_views.ViLoadingView
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.isServiceUnavailable
import nl.vi.feature.main.mainV2.domain.ApplyViewLifecycle
import nl.vi.feature.matchDetail.data.MatchDetailViewState
import nl.vi.feature.matchDetail.domain.MatchDetailTopSectionCollapsedState

/**
 * Collapsed and expanded heights of the top section; MatchDetailView converts them to pixel bounds
 * for the collapsed state.
 */
val miniHeight = 96.dp
val maxiHeight = 176.dp

@Composable
fun MatchDetailView(
    viewState: State<MatchDetailViewState>,
    adsHolder: AdsHolder? = null,
    openLiveMatchConnection: () -> Unit,
    closeLiveMatchConnection: () -> Unit,
    onRetry: () -> Unit,
    onClick: (event: OnViEventClick) -> Unit
) {
    // The context must be an Activity itself, since this unchecked cast throws for any other
    // context.
    val act = LocalContext.current as Activity
    val view = LocalView.current

    // Keyed on the loaded response: the observer is added again once the match is known, so a
    // live match loaded after ON_RESUME gets its connection from the repeated ON_RESUME.
    key(viewState.value.matchDetailResponse != null) { ApplyViewLifecycle(
        tag = "[MatchDetailView] - match detail"
    ) { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // Paired with the ON_PAUSE branch below, so the connection is only held while the
            // screen is resumed.
            openLiveMatchConnection()
        }

        if (event == Lifecycle.Event.ON_PAUSE) {
            closeLiveMatchConnection()
        }

        if (event == Lifecycle.Event.ON_ANY) {
            // Dark status bar icons.
            WindowCompat.getInsetsController(act.window, view).isAppearanceLightStatusBars = true
        }
    } }
    // Light status bar icons.
    WindowCompat.getInsetsController(act.window, view).isAppearanceLightStatusBars = false


    // Children are drawn in order, so each later layer covers the ones before it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // Main content boxes.
        viewState.value.matchDetailResponse?.also { theResponse ->
            val tabColor = Color.White
            Box(
                Modifier
                    .fillMaxSize()
                    .background(tabColor), contentAlignment = Alignment.TopStart
            ) {
                val density = LocalDensity.current
                // The pixel range is density dependent; at density 2.0 it is 192..352.
                val bounds = IntRange(
                    density.run { miniHeight.roundToPx() },
                    density.run { maxiHeight.roundToPx() })

                // Without keys, the initializer only runs when nothing is remembered or restored,
                // so bounds computed later do not replace those in an existing state.
                val state = rememberSaveable(saver = MatchDetailTopSectionCollapsedState.saver) {
                    MatchDetailTopSectionCollapsedState(bounds)
                }

                // This same scroll state is handed to MatchDetailMotionLayout as listScrollState,
                // so it tracks that layout's list.
                val scroll = rememberScrollState()
                // Feed the current scroll position into the collapsed state.
                state.scrollValue = scroll.value

                // Progress is read from the collapsed state after scrollValue is set, so each
                // recomposition uses the latest scroll offset.
                MatchDetailMotionLayout(
                    viewState = viewState,
                    progress = state.progress,
                    adsHolder = adsHolder,
                    onClick = onClick,
                    listScrollState = scroll
                )
            }
        }

        // Drawn above the content, if any.
        if(viewState.value.showEmptyView){
            EmptyListView(modifier = Modifier.fillMaxSize())
        }

        // Loading view.
        AnimatedVisibility(
            visible = viewState.value.isLoading,
            enter = fadeIn(),
            exit = fadeOut(
                animationSpec = tween(500)
            )
        ) {
            // Fades in at the default speed but fades out over 500 ms, so it briefly overlaps
            // content that arrives.
            ViLoadingView(
                modifier = Modifier.fillMaxSize()
            )
        }

        // Placed last, so it covers the content, empty and loading layers when shown.
        if(viewState.value.showErrorView){
            // Apply the error view.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // The flag chooses the variant ErrorLoadingListView shows, and its retry action
                // calls onRetry.
                val isServiceUnavailableError = viewState.value.matchDetailRequestError.isServiceUnavailable
                ErrorLoadingListView(isServiceUnavailableError, onRetry)
            }
        }
    }
}
