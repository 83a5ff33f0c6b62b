/*
 * Shows the matches list's loading state as a loading indicator that fills all the space it is
 * given.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesList.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.vi.compose.custom_views.ViLoadingView

/**
 * Declared as an AnimatedVisibilityScope extension, so callers can only use it inside an
 * animated-visibility content block.
 */
@Composable
internal fun AnimatedVisibilityScope.MatchListViewLoadingContent() {
    ViLoadingView(modifier = Modifier.fillMaxWidth().fillMaxHeight())
}
