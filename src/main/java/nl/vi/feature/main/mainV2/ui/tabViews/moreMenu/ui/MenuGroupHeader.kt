/*
 * Draws a menu group's title as a full-width line in the bold 17 style, tinted light blue. The
 * text is uppercased in a locale-independent way. It is indented by padding_16 on both sides and
 * padding_8 above, with no spacing below.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.moreMenu.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import nl.vi.R
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_17

@Composable
internal fun MenuGroupHeader(text: String) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding_16)
            .padding(top = padding_8),
        text = text.uppercase(),
        style = openSansBold_17.copy(color = colorResource(id = R.color.light_blue))
    )
}
