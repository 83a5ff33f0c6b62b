/*
 * Draws a text with a thin colored bar below it by passing both as two content lambdas to
 * DynamicWidthLayout, along with the caller's modifier. The bar has no content of its own, so its
 * width depends on the constraints that layout gives it.
 */
package nl.vi.feature.articleDetail._native.ui.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_colors.warm_gray
import nl.vi.compose.custom_colors.warm_gray_50
import nl.vi.compose.layout_util.DynamicWidthLayout
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_14

/**
 * By default the text is semi-bold 14 in warm_gray and the bar is 1 dp tall in warm_gray_50.
 */
@Composable
fun NativeArticleUnderlineTextElement(
    text: String,
    style: TextStyle = openSansSemiBold_14.copy(color = warm_gray),
    lineColor: Color = warm_gray_50,
    underlineHeight: Dp = 1.dp,
    modifier: Modifier = Modifier
) {
    DynamicWidthLayout(
        modifier,
        { Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(text, style = style)
        }},
        { _ ->
            // Line drawn below the text, laid out with the measured width of the text
            val underlineModifier = Modifier.padding(top = 2.dp)
                .height(underlineHeight)
                .background(lineColor)
            // Padding comes before background, so the 2 dp gap stays transparent; with the default
            // 1 dp height the bar takes 3 dp in total.
            Column(underlineModifier,verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, ) {}
        }
    )
}
