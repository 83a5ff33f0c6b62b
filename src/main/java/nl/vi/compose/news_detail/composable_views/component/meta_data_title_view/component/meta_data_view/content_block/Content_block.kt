/*
 * Draws one horizontal row with a 20dp icon followed by warm-gray semibold text, both centered
 * vertically, over an optional background color. The whole row is a single click target that calls
 * the supplied callback without any visual press feedback.
 */
package nl.vi.compose.news_detail.composable_views.component.meta_data_title_view.component.meta_data_view.content_block

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_colors.warm_gray
import nl.vi.core.constant.padding_4
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_14

@Composable
fun MetaDataTextBlock(
    backgroundColor: Color = Color.Transparent,
    icon: Int,
    iconContentDescription: String? = null,
    text: String,
    onItemClicked: () -> Unit = {}
) {
    val interactionSource = remember { MutableInteractionSource() }

    // Background comes before clickable, so the colored area matches the touch area; with the
    // defaults the row is transparent and a tap does nothing.
    Row(
        modifier = Modifier
            .background(color = backgroundColor)
            .clickable(
                interactionSource = interactionSource,
                indication = null, // prevent ripple effect
            ) { onItemClicked() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Size comes before padding, so the icon keeps a 20dp footprint and its image fits the
        // 16dp left after the 4dp end gap, instead of growing to 24dp.
        Image(
            painter = painterResource(id = icon),
            contentDescription = iconContentDescription,
            modifier = Modifier
                .size(20.dp)
                .padding(end = padding_4)
        )

        Text(
            text = text,
            color = warm_gray,
            style = openSansSemiBold_14
        )
    }
}
