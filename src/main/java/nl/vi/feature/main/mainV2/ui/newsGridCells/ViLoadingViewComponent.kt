/*
 * Shows a spinner that fades in when visible becomes true and fades out when it becomes false.
 */
package nl.vi.feature.main.mainV2.ui.newsGridCells

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

/**
 * Animated visibility with fade
 */
@Composable
fun ViLoadingViewComponent(
    visible: Boolean
) {

    // Entry uses the default fade. Exit is fixed at 1000 ms, so the spinner lingers a second after
    // hiding.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut(
            animationSpec = tween(
                durationMillis = 1000
            )
        )
    ) {
        // No progress value is passed, so the spinner is indeterminate.
        androidx.compose.material.CircularProgressIndicator()
    }
}
