/*
 * Draws one menu group sub-item as a colored column showing the item's name, and reports taps on
 * it through a callback only when the item is clickable.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.moreMenu.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import nl.vi.core.constant.padding_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_16
import nl.vi.extensions.clickableWithBlueRipple
import nl.vi.model.menu.MenuGroupItem

@Composable
fun MenuGroupSubItem(
    item: MenuGroupItem,
    backgroundColor: Color,
    onItemClicked: (MenuGroupItem) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(backgroundColor)
            .then(
                // Only clickable items react to taps
                if (item.clickable) {
                    Modifier.clickableWithBlueRipple {
                        // The item itself is passed back, so one callback can serve every
                        // sub-item.
                        onItemClicked(item)
                    }
                } else {
                    // The empty Modifier leaves the chain unchanged, so a non-clickable item keeps
                    // its background but gets no ripple or click handling.
                    Modifier
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Filling the width makes the column, and so its background and tap area, span the full
        // available width rather than just the text.
        Text(
            text = item.name,
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding_16),
            style = openSansRegular_16,
        )
    }
}
