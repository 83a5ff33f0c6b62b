/*
 * Wraps caller-supplied composable content in a Column with a background colour (white by default)
 * and horizontal padding, stacking children from the top and aligning them to the start.
 */
package nl.vi.extensions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import nl.vi.core.constant.padding_12

@Composable
fun ColumnScope.ArticleItem(
    backgroundColor: Color = Color.White,
    horizontalPadding: Dp = padding_12,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The background is applied before the padding, so the colour also fills the padded side
    // margins.
    Column(
        modifier =
        modifier
            .background(backgroundColor)
            .padding(horizontal = horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        content.invoke()
    }
}
