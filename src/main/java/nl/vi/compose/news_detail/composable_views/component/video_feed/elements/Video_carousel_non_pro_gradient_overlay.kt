/*
 * Draws a full-height strip 80 dp wide whose background fades from left to right, from transparent
 * to black_alt_60, to lay over the edge of a video carousel. The caller's modifier comes first, so
 * any alignment or offset it sets applies before the fixed height and width.
 */
package nl.vi.compose.news_detail.composable_views.component.video_feed.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_colors.black_alt_60

@Composable
fun VideoCarouselNonProOverlay(
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .fillMaxHeight()
            .width(80.dp)
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        Color.Transparent, Color.Transparent, black_alt_60
                    )
                )
            )
    )
}
