package nl.vi.feature.articleDetail._native.ui.items

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import nl.vi.core.viAppTheme.ui.typoGraphy.OpenSansBold_28
import nl.vi.core.viAppTheme.ui.typoGraphy.YrsaMedium_36

@Composable
fun NativeArticleTitleItem(
    isPro: Boolean,
    title: String,
) {
    // Pro titles get white text in the YrsaMedium_36 style; all others get black text in
    // OpenSansBold_28.
    val textColor: Color = if (isPro) Color.White else Color.Black
    // Wrapping the title lets readers select and copy it.
    SelectionContainer {
        Text(
            text = title,
            style = if (isPro) YrsaMedium_36.copy(color = textColor) else OpenSansBold_28.copy(color = textColor),
        )
    }
}
