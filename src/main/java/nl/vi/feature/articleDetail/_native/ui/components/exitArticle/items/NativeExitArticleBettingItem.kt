/*
 * Draws a full-width betting block at the end of an article, stacking the item's centered text, a
 * bookmaker betting row and the betting odds disclaimer. The darkMode flag picks this block's
 * background and text colors and is passed on, with the item and click callback, to the bookmaker
 * row.
 */
package nl.vi.feature.articleDetail._native.ui.components.exitArticle.items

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
import nl.vi.R
import nl.vi.compose.custom_views.betting_odds_view.BettingOddsDisclaimerView
import nl.vi.core.constant.padding_11
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_4
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.feature.articleDetail._native.ui.items.NativeExitArticleBookmakerBettingItem
import nl.vi.model.promo_bar_data.ExitArticleItem

/**
 * Callers that omit darkMode get the light variant with the light_silver background.
 */
@Composable
fun NativeArticleExitArticleBettingItem(
    exitArticleItem: ExitArticleItem,
    darkMode: Boolean = false,
    onItemClicked: (OnViEventClick) -> Unit
) {
    // Children are spaced padding_11 apart and centered, with padding_12 above and below the whole
    // block.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (darkMode) Color.Black else colorResource(id = R.color.light_silver))
            .padding(vertical = padding_12),
        verticalArrangement = Arrangement.spacedBy(padding_11),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The text color is chosen against the background: light_silver on black in dark mode,
        // otherwise white_faded on light_silver; the extra padding_4 adds to the column's top
        // padding.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = padding_16)
                .padding(top = padding_4),
            text = exitArticleItem.text,
            style = openSansRegular_14.copy(
                color = colorResource(
                    id = if (darkMode) R.color.light_silver else R.color.white_faded
                )
            ),
            textAlign = TextAlign.Center
        )

        // Only this child receives onItemClicked; the column and text set no click handler of
        // their own.
        NativeExitArticleBookmakerBettingItem(exitArticleItem, darkMode, onItemClicked)

        // The disclaimer takes no arguments, so darkMode does not reach it from here.
        BettingOddsDisclaimerView()
    }
}
