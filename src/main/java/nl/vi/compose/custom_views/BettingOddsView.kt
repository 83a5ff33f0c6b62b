/*
 * Renders a list of betting odd sets as one padded column, picking a tablet or phone item layout
 * for each entry and adding a disclaimer below them. The outer column always applies the
 * horizontal padding and the caller's bottom spacing. An empty list therefore still takes up that
 * spacing but shows no items and no disclaimer.
 */
package nl.vi.compose.custom_views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_views.betting_odds_view.BettingOddsDisclaimerView
import nl.vi.compose.news_detail.composable_views.component.matches_views.item.BettingOddsItem
import nl.vi.compose.news_detail.composable_views.component.matches_views.item.BettingOddsItemTablet
import nl.vi.compose.util.isTablet
import nl.vi.core.constant.padding_0
import nl.vi.core.constant.padding_8
import nl.vi.model.betting.OddSet

@Composable
fun BettingOddsView(oddSetList: List<OddSet>, bottomSpacing: Dp = padding_0) {
    Column (
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding_8)
            .padding(bottom = bottomSpacing),
        verticalArrangement = Arrangement.Top,
    ) {
        // The disclaimer sits inside this check, so it appears only when at least one odd set
        // exists.
        if (oddSetList.isNotEmpty()) {
            Column (modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(padding_8)) {

                oddSetList.forEach { oddSet: OddSet ->
                    if (isTablet()) {
                        BettingOddsItemTablet(oddSet)
                    }
                    else {
                        BettingOddsItem(oddSet)
                    }
                }
            }

            // spacedBy puts gaps only between items, so this fixed 8.dp gap is what separates the
            // last item from the disclaimer.
            Spacer(modifier = Modifier.height(8.dp))

            BettingOddsDisclaimerView()
        }
    }
}
