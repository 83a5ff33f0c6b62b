/*
 * Gives a loading indicator that fills all available space, as an extension on
 * AnimatedVisibilityScope so it can be used as animated content.
 */
package nl.vi.feature.main.mainV2.ui.newsGridCells

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.vi.compose.custom_views.ViLoadingView

@Composable
fun AnimatedVisibilityScope.ViLoadingViewComponentLambda() = ViLoadingView(
    modifier = Modifier.fillMaxSize(),
)
