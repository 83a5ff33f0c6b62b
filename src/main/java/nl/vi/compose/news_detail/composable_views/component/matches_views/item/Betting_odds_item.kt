/*
 * Renders one bookmaker's odds as a rounded white card. When the odd set is not empty, a
 * full-width row shows the bookmaker logo followed by three BettingOddsElement cells for odds1,
 * oddsX and odds2. An empty set draws nothing, so callers can pass any set without filtering it
 * first. A preview composable builds two sets that differ only in id and stacks them on a gray
 * background to show the card.
 */
package nl.vi.compose.news_detail.composable_views.component.matches_views.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_colors.warm_gray_50
import nl.vi.compose.image_loader.LoadBookmakerLogo
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.compose.news_detail.composable_views.component.matches_views.element.BettingOddsElement
import nl.vi.compose.util.isTablet
import nl.vi.core.constant.padding_15
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_24
import nl.vi.core.constant.padding_8
import nl.vi.extensions.shadow
import nl.vi.model.betting.OddSet
import nl.vi.model.betting.Odds

@Composable
fun BettingOddsItem(oddSet: OddSet) {
    // An empty set emits no composable at all, not even an empty row, so the item takes no space
    // in its parent.
    if (!oddSet.isEmpty()) {
        Row(
            modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The shadow sits on this outer column, outside the clipped row below, so the rounded
            // clip does not cut it off; it is tinted warm_gray_50.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(
                        warm_gray_50,
                        25.dp,
                        2.dp,
                        1.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Clip comes before background so the white fill takes the 25.dp rounded shape;
                // with background first, the white would be drawn as an unclipped rectangle.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(25.dp))
                        .fillMaxWidth()
                        .background(Color.White),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This row adds padding_8 on every side inside the card. SpaceBetween puts the
                    // logo at the start and odds2 at the end, with equal gaps between all four
                    // children.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = padding_8, vertical = padding_8),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The logo is a fixed 25.dp tall and wider on tablets (85.dp against
                        // 64.dp). The odd set id is the bookmaker id; a null id gives an empty one.
                        LoadBookmakerLogo(
                            oddSet.bookmakerData.url,
                            LoadImageProperty(
                                bookmakerID = oddSet.id ?: "",
                                modifier = Modifier
                                    .clip(RoundedCornerShape(25.dp))
                                    .width(
                                        if (isTablet()) {
                                            85.dp
                                        } else {
                                            64.dp
                                        }
                                    )
                                    .height(25.dp)
                            )
                        )
                        // The cells are always drawn in the order odds1, oddsX, odds2, matching
                        // the "1", "x", "2" labels used in the preview data.
                        BettingOddsElement(oddSet.odds1)
                        BettingOddsElement(oddSet.oddsX)
                        BettingOddsElement(oddSet.odds2)
                    }
                }
            }
        }
    }
}

/**
 * TESTING COMPOSABLE
 */

@Preview(showBackground = true)
@Composable
fun TestBettingOddsItem() {
    // Every Odds in both preview sets carries identical values, so the only visible difference
    // between the two cards comes from the ids assigned after construction.
    val firstSet = OddSet(
        Odds(3.5f, "1", "https://www.odds.example"),
        Odds(3.5f, "x", "https://www.odds.example"),
        Odds(3.5f, "2", "https://www.odds.example")
    )
    // The id is assigned after the constructor call, so it is a mutable property. The card passes
    // it to the logo loader as the bookmaker id.
    firstSet.id = "5000"

    val secondSet = OddSet(
        Odds(3.5f, "1", "https://www.odds.example"),
        Odds(3.5f, "x", "https://www.odds.example"),
        Odds(3.5f, "2", "https://www.odds.example")
    )
    secondSet.id = "97"

    // The two cards sit padding_24 apart on a light gray background, so the white cards and their
    // shadows stand out.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.LightGray)
            .padding(horizontal = padding_16, vertical = padding_15),
        verticalArrangement = Arrangement.spacedBy(padding_24),
        horizontalAlignment = Alignment.Start
    ) {
        BettingOddsItem(oddSet = firstSet)
        BettingOddsItem(oddSet = secondSet)
    }
}
