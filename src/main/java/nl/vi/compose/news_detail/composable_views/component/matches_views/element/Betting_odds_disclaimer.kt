/*
 * Places the betting disclaimer element in a full-width row. An outer row applies four separate
 * margins as padding, and an inner row places the element horizontally with the arrangement the
 * caller picks, which is centred by default.
 */
package nl.vi.compose.news_detail.composable_views.component.matches_views.element

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import nl.vi.compose.custom_cell.betting.BettingDisclaimerElementV2
import nl.vi.core.constant.padding_0

@Composable
fun BettingOddsDisclaimer(
    margin_top: Dp = padding_0,
    margin_bottom: Dp = padding_0,
    margin_start: Dp = padding_0,
    margin_end: Dp = padding_0,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center
) {
    // The margins are applied as padding on this outer row. Its Arrangement.Start has no visible
    // effect, because its only child fills the whole width left inside the padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = margin_start,
                top = margin_top,
                end = margin_end,
                bottom = margin_bottom
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Because this row spans the full width, horizontalArrangement decides where the narrower
        // disclaimer sits. For example, Arrangement.End moves it to the right edge, just inside
        // margin_end.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // wrapContentWidth lets the element keep its own measured width, which leaves spare
            // room for the arrangement to position it.
            BettingDisclaimerElementV2(
                modifier = Modifier.wrapContentWidth()
            )
        }

    }
}
