/*
 * Holds one loading-content lambda for the team selection view, which draws a ViLoadingView
 * filling the available width and height inside an AnimatedVisibility scope.
 */
package nl.vi.feature.teamDetail.ui.teamSelection.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.vi.compose.custom_views.ViLoadingView

@Suppress("ClassName")
internal object ComposableSingletons {
    internal object TeamSelectionViewKt {
        /**
         * Because the lambda lives in an object, the same instance is reused each time it is
         * passed.
         */
        internal val loadingContent: @Composable AnimatedVisibilityScope.() -> Unit =
            {
                ViLoadingView(Modifier.fillMaxWidth().fillMaxHeight())
            }
    }
}
