/*
 * Holds one loading-view composable lambda that fills the available width and height, for use as
 * the content of an animated visibility block.
 */
package nl.vi.feature.competitionDetail.ui.standing.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.vi.compose.custom_views.ViLoadingView

object ComposableSingletons {
	val loadingContent: @Composable AnimatedVisibilityScope.() -> Unit =
		{ ViLoadingView(modifier = Modifier.fillMaxWidth().fillMaxHeight()) }
}
