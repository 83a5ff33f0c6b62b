/*
 * Lays out two disclaimer elements side by side in one full-width, vertically centred row, with
 * horizontal padding that defaults to padding_16 and can be overridden by the caller.
 */
package nl.vi.compose.custom_views.betting_odds_view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import nl.vi.compose.custom_element.BettingHideDisclaimerElement
import nl.vi.compose.news_detail.composable_views.component.matches_views.element.BettingOddsDisclaimer
import nl.vi.core.constant.padding_16

@Composable
fun BettingOddsDisclaimerView(horizontalPadding: Dp = padding_16) {
    // SpaceBetween puts the first child at the start edge and the second at the end edge, with any
    // spare width between them.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BettingHideDisclaimerElement()
        // Passing End keeps this element's content toward the end, matching its place at the row's
        // end.
        BettingOddsDisclaimer(horizontalArrangement = Arrangement.End)
    }
}
