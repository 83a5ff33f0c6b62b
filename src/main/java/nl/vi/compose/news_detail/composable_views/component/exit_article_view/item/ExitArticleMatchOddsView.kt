/*
 * Lays out a match's betting odds for the exit-article area. Each entry of match.odds becomes one
 * ExitArticleBettingOddsItem row in a spaced column, and a disclaimer follows the rows. The
 * dark_mode flag is passed only to the rows; the disclaimer takes no arguments.
 */
package nl.vi.compose.news_detail.composable_views.component.exit_article_view.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.vi.compose.news_detail.composable_views.component.matches_views.element.BettingOddsDisclaimer
import nl.vi.core.constant.padding_0
import nl.vi.core.constant.padding_8
import nl.vi.model.match_v2.Match

@Composable
fun ExitArticleOddsView(
    match: Match,
    dark_mode: Boolean = false,
    bottomSpacing: Dp = padding_0,
) {
    // The outer column is drawn even when there are no odds, so an empty list still takes up
    // bottomSpacing of height. The two padding calls add up rather than replace each other.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding_8, vertical = 0.dp)
            .padding(bottom = bottomSpacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (match.odds.isNotEmpty()) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(padding_8),
                horizontalAlignment = Alignment.Start
            ) {
                // Rows keep the order of match.odds and are spaced padding_8 apart by the
                // enclosing column.
                match.odds.forEach { oddSet ->
                    ExitArticleBettingOddsItem(dark_mode, oddSet)
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            BettingOddsDisclaimer()
        }
    }
}
