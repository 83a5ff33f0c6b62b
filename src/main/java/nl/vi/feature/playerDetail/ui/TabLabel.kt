/*
 * Shows a player-detail tab title in bold, blue when isSelected is true and warm gray when it is
 * false.
 */
package nl.vi.feature.playerDetail.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import nl.vi.R
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.feature.playerDetail.data.PlayerDetailTabItem

@Composable
fun TabLabel(tabItem: PlayerDetailTabItem, isSelected: Boolean) {
    // The title is drawn as it is, with no line limit, so a long title can wrap.
    Text(
        text = tabItem.title,
        style = openSansBold_14.copy(
            color = colorResource(if (isSelected) R.color.blue else R.color.warm_gray)
        )
    )
}
