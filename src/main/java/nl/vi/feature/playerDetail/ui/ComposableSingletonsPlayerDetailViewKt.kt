/*
 * Provides a stored composable lambda that fills all available width and height with
 * ViLoadingView.
 */
package nl.vi.feature.playerDetail.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import nl.vi.compose.custom_views.ViLoadingView

/**
 * The AnimatedVisibilityScope receiver lets this lambda be passed directly as AnimatedVisibility
 * content.
 */
internal val loadingView: @Composable AnimatedVisibilityScope.() -> Unit = {
    ViLoadingView(
      modifier = Modifier
         .fillMaxWidth()
         .fillMaxHeight(),
    )
}
