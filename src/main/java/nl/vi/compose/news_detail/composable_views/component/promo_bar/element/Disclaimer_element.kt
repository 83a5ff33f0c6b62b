/*
 * Lays out a promo bar's disclaimer row: a wrapping group of disclaimer elements, then a thin
 * vertical divider, then the item's bookmaker logo. Only the outer row receives the caller's
 * modifier, and it centres its children both horizontally and vertically.
 */
package nl.vi.compose.news_detail.composable_views.component.promo_bar.element

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import nl.vi.compose.custom_cell.betting.BettingDisclaimerElement
import nl.vi.compose.custom_colors.warm_gray
import nl.vi.compose.custom_element.BettingHideDisclaimerElement
import nl.vi.compose.image_loader.LoadBookmakerLogo
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_8
import nl.vi.model.promo_bar_data.NewsPromoBarItem

@Composable
fun DisclaimerElement(
    item: NewsPromoBarItem,
    showHideButton : Boolean = true,
    modifier: Modifier,
) {
    Row(
        modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // FlowRow lets the disclaimer elements wrap onto another line when the row runs out of
        // width, keeping 8dp between them.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.Center
        ) {

            // When false, only the disclaimer text is shown and no hide element precedes it.
            if (showHideButton){
                BettingHideDisclaimerElement(style = openSansRegular_8)
            }

            BettingDisclaimerElement(
                modifier = Modifier.height(18.dp),
            )

        }
        // The 8dp spacer before and 13dp spacer after give the 1dp by 28dp warm_gray divider its
        // gap on each side.
        Spacer(modifier = Modifier.width(8.dp))
        Divider(
            modifier = Modifier
                .height(28.dp)
                .width(1.dp)
                .background(warm_gray)
        )
        Spacer(modifier = Modifier.width(13.dp))
        // The id becomes a string so it can be matched against "11" and "2" below. For example, id
        // 11 gives a 27dp-tall logo, id 2 gives 23dp, and any other id gives 18dp; the width is
        // 70dp in every case.
        val bookmakerId = item.bookmakerID.toString()
        LoadBookmakerLogo(
            property = LoadImageProperty(
                bookmakerID = bookmakerId,
                // Some bookmaker logos need more height to stay legible
                modifier = Modifier.height(
                    when (bookmakerId) {
                        "11" -> 27
                        "2" -> 23
                        else -> 18
                    }.dp
                )
                    .width(70.dp)
            )
        )

    }
}
