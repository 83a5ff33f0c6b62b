/*
 * Defines a fixed set of label styles for inline text on topic items. Each bundles a text style
 * with a background color, corner radius, and border color and width; omitted values leave the
 * label transparent, square and borderless.
 */
package nl.vi.feature.main.main_activity_tablet.news.models

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import nl.vi.compose.custom_colors.cherry_red
import nl.vi.compose.custom_colors.warm_gray
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_11RedLabel
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_11TransparentLabelWhite
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_11TransparentLabelWhiteFaded

sealed class TopicItemInlineLabelText(
    val textStyle: TextStyle, val backgroundColor: androidx.compose.ui.graphics.Color = Color.Transparent,
    val cornerRadius: Dp = 0.dp, val strokeColor: androidx.compose.ui.graphics.Color = Color.Transparent,
    val strokeWidth: Dp = 0.dp
) {
    /**
     * Outlined label: transparent fill, 2 dp corners, 1 dp warm_gray border.
     */
    object Generic :
        TopicItemInlineLabelText(openSansSemiBold_11TransparentLabelWhiteFaded, Color.Transparent, 2.dp, warm_gray, 1.dp)

    /**
     * Same outline shape as Generic, but with a white border.
     */
    object DarkTheme : TopicItemInlineLabelText(
        openSansSemiBold_11TransparentLabelWhite, Color.Transparent, 2.dp, androidx.compose.ui.graphics.Color.White, 1.dp
    )

    /**
     * Filled cherry_red label with no border, unlike the two outlined styles.
     */
    object RedLabel : TopicItemInlineLabelText(openSansSemiBold_11RedLabel, cherry_red, 2.dp, Color.Transparent, 0.dp)
}
