/*
 * Draws a pill-shaped label button: an outer rounded box filled with the border color is padded
 * inward by the border width, and an inner rounded box filled with the button color holds the
 * padded title, so a ring of the border color shows around the fill. Clicks call onItemClicked
 * without a ripple. Because clickable comes after the padding in the outer chain, it covers only
 * the area inside the ring.
 */
package nl.vi.compose.news_detail.composable_views.component.matches_views.element

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_colors.blue
import nl.vi.core.constant.padding_18
import nl.vi.core.constant.padding_3
import nl.vi.core.constant.padding_6
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16

/**
 * The caller's modifier is applied first, so any size or margin it sets lies outside the clip and
 * the border.
 */
@Composable
fun CallToActionButton(
    title: String,
    cornerRadius: Dp = 20.dp,
    titleTextStyle: TextStyle = openSansBold_16,
    titleTextColor: Color = Color.White,
    titleHorizontalPadding: Dp = padding_18,
    titleVerticalPadding: Dp = padding_6,
    buttonColor: Color = blue,
    borderColor: Color = Color.White,
    borderWidth: Dp = padding_3,
    modifier: Modifier = Modifier,
    onItemClicked: () -> Unit = {},
) {

    // Remembered so the same source persists across recompositions; with indication set to null it
    // only feeds clickable and draws nothing.
    val interactionSource = remember { MutableInteractionSource() }

    // Outer box draws the border, inner box the button fill
    Box(
        modifier = modifier
            .clip(shape = RoundedCornerShape(cornerRadius))
            .background(color = borderColor)
            .padding(all = borderWidth)
            .wrapContentWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onItemClicked() }
                )

    ) {
        // Reuses the outer corner radius on a box inset by borderWidth, so both curves share the
        // same radius.
        Box(
            modifier = Modifier
                .clip(shape = RoundedCornerShape(cornerRadius))
                .background(color = buttonColor)
                .align(alignment = Alignment.Center)
                .wrapContentWidth()
        ) {
            // Both boxes wrap their content, so this padding sets the button size; with the
            // defaults, the button is 42dp wider than the text (18dp per side plus 3dp of border
            // per side).
            Text(
                text = title,
                modifier = Modifier
                    .padding(
                        horizontal = titleHorizontalPadding,
                        vertical = titleVerticalPadding
                    ),
                color = titleTextColor,
                style = titleTextStyle
            )
        }


    }
}
