/*
 * Draws a two-tone frame around any content. The outer color fills the ConstraintLayout's
 * background, and a full-width Column with the inner color and padding holds the content. Uneven
 * constraint margins shift the inner panel so the outer color shows around it.
 */
package nl.vi.compose.news_detail.composable_views.component.image_view.element

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import nl.vi.compose.custom_colors.light_silver
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.core.constant.padding_6

// Image frame: wraps content with padding and an inner and outer frame background

@Composable
fun ImageFrame(
    innerFrameColor: Color = lightest_grey,
    outerFrameColor: Color = light_silver,
    frameInnerPadding: Dp = padding_6,
    modifier: Modifier,
    content: @Composable () -> Unit) {

    // The caller's modifier sets the size and placement, and the outer background is added on top
    // of it.
    ConstraintLayout(modifier.background(outerFrameColor)) {
        val innerView = createRef()
        Column(
            modifier = Modifier
                .constrainAs(innerView) {
                    // The margins are −5 dp at the top, 0 at the start, 5 dp at the end and 3 dp
                    // at the bottom, so the inner panel sits off-center.
                    top.linkTo(parent.top, margin = (-5).dp)
                    start.linkTo(parent.start, margin = 0.dp)
                    end.linkTo(parent.end, margin = 5.dp)
                    bottom.linkTo(parent.bottom, margin = 3.dp)
                }
                .fillMaxWidth()
                .background(innerFrameColor)
                .padding(frameInnerPadding),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // Content is stacked from top to bottom along the start edge, inside the inner
            // padding.
            content()
        }
    }
}
