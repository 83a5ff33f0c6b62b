/*
 * Holds one shared composable lambda that shows a loading indicator over all the space it is
 * given.
 */
package nl.vi.feature.playerDetail.ui.playerPassport.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import nl.vi.compose.custom_views.ViLoadingView

object ComposableSingletonsPlayerPassportViewKt {
  /**
   * The AnimatedVisibilityScope receiver lets this lambda be passed directly as animated content.
   */
  internal val loadingContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    ViLoadingView(Modifier.fillMaxWidth().fillMaxHeight())
  }
}
