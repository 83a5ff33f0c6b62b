/*
 * Shared sizes and timings for the news detail components.
 */
package nl.vi.compose.news_detail.composable_views.component

import androidx.compose.ui.unit.dp
import nl.vi.compose.util.isTablet
import nl.vi.compose.util.viewMeasurement
import nl.vi.core.constant.padding_12

val newsDetailComponentAnimationDurationInMs = 150

/**
 * This is computed once, not per call. On phones the status bar height is added, truncated to
 * whole dp, so 24.7 gives 80 dp.
 */
val newsArticleViewToolbarHeight = if(isTablet()) {
    56.dp
} else {
    56.dp + viewMeasurement.statusBarHeightInDp.toInt().dp
}
val articlePaddingHorizontalPadding = padding_12
