/*
 * Builds a full-width promo block for an exit article: a centred caption from the item's text,
 * then the bookmaker betting row, then a betting disclaimer, stacked padding_11 apart. The
 * darkMode flag picks the colours here and is also passed on to the bookmaker row. onItemClicked
 * is handed only to that row, so clicks are handled there and not by this block.
 */
package nl.vi.compose.news_detail.composable_views.component.exit_article_view.item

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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.custom_views.betting_odds_view.BettingOddsDisclaimerView
import nl.vi.core.constant.padding_11
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_4
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.model.promo_bar_data.ExitArticleItem

@Composable
fun ExitArticleBettingItem(
    exitArticleItem: ExitArticleItem,
    darkMode: Boolean = false,
    onItemClicked: (OnViEventClick) -> Unit
) {
    // Dark mode pairs a black background with light_silver text, while light mode uses
    // light_silver as the background and white_faded for the text.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (darkMode) Color.Black else colorResource(id = R.color.light_silver))
            .padding(vertical = padding_12),
        verticalArrangement = Arrangement.spacedBy(padding_11),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The caption's top padding is added to the column's own vertical padding, so only the
        // caption is pushed further down.
        Text(
            text = exitArticleItem.text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = padding_16, vertical = 0.dp)
                .padding(top = padding_4),
            color = colorResource(id = if (darkMode) R.color.light_silver else R.color.white_faded),
            textAlign = TextAlign.Center,
            style = openSansRegular_14
        )
        ExitArticleBookmakerBettingItem(exitArticleItem, darkMode, onItemClicked)
        BettingOddsDisclaimerView()
    }
}
