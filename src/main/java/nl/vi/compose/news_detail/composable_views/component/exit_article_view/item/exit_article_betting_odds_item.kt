/*
 * Renders one bookmaker's odds as a rounded card: when the OddSet has data, a full-width shadowed
 * column holds a single rounded row with the bookmaker logo followed by three odds cells. The
 * dark_mode flag chooses the shadow and background colours and the logo placeholder style, and
 * isTablet chooses the logo width.
 */
package nl.vi.compose.news_detail.composable_views.component.exit_article_view.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_colors.tundora
import nl.vi.compose.custom_colors.warm_gray_50
import nl.vi.compose.image_loader.LoadBookmakerLogo
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.compose.news_detail.composable_views.component.exit_article_view.element.ExitArticleBettingOddsElement
import nl.vi.compose.util.isTablet
import nl.vi.core.constant.padding_8
import nl.vi.extensions.shadow
import nl.vi.model.betting.OddSet

@Composable
fun ExitArticleBettingOddsItem(dark_mode: Boolean = false, oddSet: OddSet) {
    // An empty odd set emits nothing, so the card takes up no space at all.
    if (!oddSet.isEmpty()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The shadow is applied to the column wrapping the clipped row, and its colour follows
            // dark_mode, tundora or warm_gray_50.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(
                        if (dark_mode) tundora else warm_gray_50,
                        25.dp,
                        2.dp,
                        1.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Clip comes before background so the fill is confined to the 25.dp rounded
                // corners; with the order reversed the background would be painted with square
                // corners.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(25.dp))
                        .fillMaxWidth()
                        .background(if (dark_mode) tundora else Color.White),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // SpaceBetween pins the logo to the start edge and the last odds cell to the
                    // end edge, with equal gaps between all four children.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(padding_8, padding_8),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // With a 25.dp height and 25.dp corner radius, the radius is clamped to
                        // half the height, so the logo's short ends become full semicircles. On
                        // tablets the logo is 85.dp wide instead of 64.dp.
                        LoadBookmakerLogo(
                            url = oddSet.bookmakerData.url,
                            property = LoadImageProperty(
                                imageUrl = oddSet.id.orEmpty(),
                                lightPlaceHolder = !dark_mode,
                                modifier = Modifier
                                    .clip(RoundedCornerShape(25.dp))
                                    .width(if (isTablet()) 85.dp else 64.dp)
                                    .height(25.dp)
                            )
                        )

                        // The call order fixes the left-to-right order of the cells: odds1, then
                        // oddsX, then odds2.
                        ExitArticleBettingOddsElement(odd = oddSet.odds1)
                        ExitArticleBettingOddsElement(odd = oddSet.oddsX)
                        ExitArticleBettingOddsElement(odd = oddSet.odds2)
                    }
                }
            }
        }
    }
}
