/*
 * Shows a betting disclaimer strip for a news grid cell, but only when the item is betting
 * content, judged by its label matching bet text or by its item type being the betting-topic type.
 * Inside one full-width row, a hide-disclaimer element sits at one edge and a promo disclaimer at
 * the other.
 */
package nl.vi.feature.main.mainV2.ui.betting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_cell.betting.BettingDisclaimerElement
import nl.vi.compose.custom_element.BettingHideDisclaimerElement
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_10
import nl.vi.extensions.equalToBetText
import nl.vi.model.gridblock.GridBlockItem
import nl.vi.shared.repositories.NewsRepository

@Composable
fun GridCellBettingView(newsGridBlockItem: GridBlockItem) {
    // Either test alone is enough. When neither holds, the composable emits nothing, so
    // non-betting cells take up no space for this row.
    if (newsGridBlockItem.label.equalToBetText() || newsGridBlockItem.itemType == NewsRepository.ITEM_TYPE_BETTING_TOPIC) {
        // The second padding sets start and end to 0, so it adds only top padding_4 and bottom
        // padding_8 inside the horizontal padding_16. SpaceBetween pushes the two children to
        // opposite edges.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = padding_16)
                .padding(
                    start = 0.dp,
                    top = padding_4,
                    end = 0.dp,
                    bottom = padding_8,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            BettingHideDisclaimerElement(
                style = openSansRegular_10
            )

            BettingDisclaimerElement(
                articlePromo = true
            )
        }
    }
}
