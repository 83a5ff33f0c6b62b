/*
 * Holds one loading composable, run inside an AnimatedVisibilityScope, that shows ViLoadingView
 * stretched to the full available width and height.
 */
package nl.vi.feature.teamDetail.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.vi.compose.custom_views.ViLoadingView

// File: TeamDetailView.kt
object ComposableSingletonsTeamDetailViewKt {
  internal val loadingContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    ViLoadingView(modifier = Modifier
      .fillMaxWidth()
      .fillMaxHeight())
  }
}
