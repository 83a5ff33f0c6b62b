/*
 * Stacks a native article item's content in a column with a background colour and horizontal
 * inset, white and padding_12 unless overridden.
 */
package nl.vi.feature.articleDetail._native.ui.wrapper

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import nl.vi.core.constant.padding_12

@Composable
fun NativeArticleItemWrapper(
    backgroundColor: Color = Color.White,
    horizontalPadding: Dp = padding_12,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Background comes before padding so the colour also fills the side insets; swapping them
    // would leave those strips unpainted.
    Column(
        modifier = modifier
            .background(color = backgroundColor)
            .padding(horizontal = horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) { content.invoke() }
}
