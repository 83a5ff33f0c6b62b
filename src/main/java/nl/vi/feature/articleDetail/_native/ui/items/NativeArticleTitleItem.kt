package nl.vi.feature.articleDetail._native.ui.items

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_28
import nl.vi.core.viAppTheme.ui.typoGraphy.yrsaMedium_36

@Composable
fun NativeArticleTitleItem(
    isPro: Boolean,
    title: String,
) {
    // Pro titles get white text in the yrsaMedium_36 style; all others get black text in
    // openSansBold_28.
    val textColor: Color = if (isPro) Color.White else Color.Black
    // Wrapping the title lets readers select and copy it.
    SelectionContainer {
        Text(
            text = title,
            style = if (isPro) yrsaMedium_36.copy(color = textColor) else openSansBold_28.copy(color = textColor),
        )
    }
}
