package nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesList.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.vi.compose.custom_views.ViLoadingView

/**
 * The loading view stretched over the whole list area.
 */
@Composable
fun FillViewLoadingProgressBar() {
    ViLoadingView(modifier = Modifier.fillMaxSize())
}
