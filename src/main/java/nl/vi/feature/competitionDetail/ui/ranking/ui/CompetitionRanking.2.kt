package nl.vi.feature.competitionDetail.ui.ranking.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.vi.compose.custom_views.ViLoadingView

/**
 * One shared loading view that fills the available width and height.
 */
private val loadingLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    ViLoadingView(Modifier.fillMaxWidth().fillMaxHeight())
}
