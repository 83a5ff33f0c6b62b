/*
 * Draws a two-tone frame around caller content. The outer colour fills the ConstraintLayout, and
 * an inner padded column in the inner colour is offset against it, so the outer colour shows along
 * some edges.
 */
package nl.vi.feature.articleDetail._native.ui.components.image.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import nl.vi.compose.custom_colors.light_silver
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.core.constant.padding_6

@Composable
fun NativeArticleImageFrameItem(
    innerFrameColor: Color = lightest_grey,
    outerFrameColor: Color = light_silver,
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    ConstraintLayout(modifier = modifier.background(outerFrameColor)) {
        // This single reference lets the column below be constrained to the layout's own edges.
        val image = createRef()

        Column(
            modifier = Modifier
                .constrainAs(image) {
                    // Inner frame is shifted up and to the left of the outer frame
                    top.linkTo(parent.top, margin = -5.dp)
                    start.linkTo(parent.start)
                    // The 5dp end and 3dp bottom margins leave the outer colour visible on those
                    // sides, while the negative top margin lets the inner frame rise past the
                    // parent's top.
                    end.linkTo(parent.end, margin = 5.dp)
                    bottom.linkTo(parent.bottom, margin = 3.dp)
                }
                .fillMaxWidth()
                .background(innerFrameColor)
                .padding(padding_6)
        ) {
            // The content sits inset by padding_6 within the inner frame's colour.
            content.invoke()
        }
    }
}
