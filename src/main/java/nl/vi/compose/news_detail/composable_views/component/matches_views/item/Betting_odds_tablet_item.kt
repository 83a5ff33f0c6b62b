/*
 * Renders one bookmaker's odds row for tablet layouts: a shadowed, rounded white card holding the
 * bookmaker logo followed by three odds cells in 1, X, 2 order. The four cells carry equal
 * weights, so they split the card width evenly. Nothing is emitted when the odd set reports itself
 * empty. A second composable stacks two sample odd sets on a gray background to show the row in
 * isolation.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_colors.warm_gray_50
import nl.vi.compose.image_loader.LoadBookmakerLogo
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.compose.news_detail.composable_views.component.matches_views.element.BettingOddsTabletElement
import nl.vi.core.constant.padding_15
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_2
import nl.vi.core.constant.padding_24
import nl.vi.core.constant.padding_4
import nl.vi.extensions.shadow
import nl.vi.model.betting.OddSet
import nl.vi.model.betting.Odds

@Composable
fun BettingOddsItemTablet(oddSet: OddSet){

    // When isEmpty() returns true the composable emits nothing at all, so no blank card or shadow
    // takes up space in the surrounding list.
    if(!oddSet.isEmpty()) {
        // boxHeight is shared by all four cells so the logo and the odds line up at one height.
        // radius is reused by the shadow and by both clips, so the shadow follows the same rounded
        // outline as the white card.
        val boxHeight = 35.dp
        val radius = 25.dp
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The shadow sits on this column, while the clip and the white fill sit on the inner
            // row; both use radius, so the shadow and the card keep matching corners.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(
                        color = warm_gray_50,
                        borderRadius = radius,
                        blurRadius = 2.dp,
                        offsetY = 1.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // clip comes before background so the white fill is drawn inside the rounded
                // shape; putting background first would paint square corners.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(radius))
                        .fillMaxWidth()
                        .background(Color.White),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Every child below is weighted, so no space is left over and SpaceBetween has
                    // no visible effect; the weights alone decide each cell's width.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = padding_4,
                                vertical = padding_4
                            ),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // All four cells use weight 0.5f, and only the ratio between weights
                        // matters, so each cell gets a quarter of the row's width after its
                        // padding. The first cell pads only its end and the last only its start,
                        // so the gap between neighbouring cells is twice padding_4 while the outer
                        // edges rely on the row's own padding.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(boxHeight)
                                .weight(0.5f)
                                .padding(end = padding_4),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {

                            // A null id is replaced with an empty string, since bookmakerID needs a
                            // non-null value.
                            LoadBookmakerLogo(
                                oddSet.bookmakerData.url,
                                property = LoadImageProperty(bookmakerID = oddSet.id ?: "",
                                    modifier = Modifier
                                        .clip(RoundedCornerShape(radius))
                                        .padding(vertical = padding_2)
                                        .fillMaxWidth()
                                        .height(30.dp))
                            )
                        }
                        // Cell for the home-win odds (1); its height matches the logo cell through
                        // boxHeight.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(boxHeight)
                                .weight(0.5f)
                                .padding(horizontal = padding_4),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            BettingOddsTabletElement(oddSet.odds1)
                        }
                        // Cell for the draw odds (X), padded on both sides because it sits between
                        // two neighbours.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(boxHeight)
                                .weight(0.5f)
                                .padding(horizontal = padding_4),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            BettingOddsTabletElement(oddSet.oddsX)
                        }
                        // Cell for the away-win odds (2), the last cell, so it pads only its start
                        // side.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(boxHeight)
                                .weight(0.5f)
                                .padding(start = padding_4),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            BettingOddsTabletElement(oddSet.odds2)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws two sample rows spaced padding_24 apart on a light gray background. The samples share
 * identical odds and differ only in id, so any visible difference between them comes from how the
 * id feeds the logo loading.
 */
@Composable
fun TestBettingOddsTabletItem(){

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.LightGray)
            .padding(
                vertical = padding_15,
                horizontal = padding_16
            ),
        verticalArrangement = Arrangement.spacedBy(padding_24),
        horizontalAlignment = Alignment.Start
    ) {

        BettingOddsItemTablet(oddSet = OddSet(
            _odds_1 = Odds(3.5f, "1", "https://www.bookmaker.example"),
            _odds_x = Odds(3.5f, "x", "https://www.bookmaker.example"),
            _odds_2 = Odds(3.5f, "2", "https://www.bookmaker.example")
        ).apply {
            // id is assigned through apply after construction because it is not one of the
            // constructor arguments used here; it becomes the bookmakerID passed to the logo
            // loader.
            this.id = "5000"
        })

        BettingOddsItemTablet(oddSet = OddSet(
            _odds_1 = Odds(3.5f, "1", "https://www.bookmaker.example"),
            _odds_x = Odds(3.5f, "x", "https://www.bookmaker.example"),
            _odds_2 = Odds(3.5f, "2", "https://www.bookmaker.example")
        ).apply {
            this.id = "97"
        })
    }
}
