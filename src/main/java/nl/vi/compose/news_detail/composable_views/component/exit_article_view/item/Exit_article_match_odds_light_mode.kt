/*
 * Draws a match exit-article card in the light palette: a green 3 dp bar beside a grey column
 * holding an image, a headline and the odds view, then a white 21 dp strip below. ConstraintLayout
 * ties these together. The bar takes the column's height, the strip sits under the column, and the
 * call-to-action button is centred on the column with its bottom on the strip's bottom. Only the
 * odds view and the button receive match.
 */
package nl.vi.compose.news_detail.composable_views.component.exit_article_view.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import nl.vi.R
import nl.vi.compose.custom_colors.betting_light_green
import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.compose.image_loader.LoadArticlePromoImage
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.compose.news_detail.composable_views.component.matches_views.custom_buttons.MatchCallToActionButton
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_40
import nl.vi.core.constant.padding_6
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_15
import nl.vi.model.match_v2.Match

@Composable
fun ExitArticleMatchLightMode(
    match: Match
) {
    // The outer 16 dp horizontal padding is the only inset on the sides. The bar and the column
    // together fill the remaining width.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding_16),
    )
    {
        // Constraints may name references whose composables come later in this block. For example,
        // the bar links to matchContent before the column is declared.
        val (cellLine, matchContent, bottomSpacer, ctaButton) = createRefs()
        Box(
            modifier = Modifier
                .width(3.dp)
                .background(betting_light_green)
                .constrainAs(cellLine) {
                    start.linkTo(parent.start)
                    top.linkTo(matchContent.top)
                    bottom.linkTo(matchContent.bottom)
                    end.linkTo(matchContent.start)
                    // Stretching between matchContent's top and bottom makes the bar exactly as
                    // tall as the column, whatever height the headline and odds give it.
                    height = Dimension.fillToConstraints
                }
        )
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .background(lightest_grey)
                .constrainAs(matchContent) {
                    start.linkTo(cellLine.end)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    // The column's bottom links to the strip's top, and the strip's top links back
                    // to the column's bottom. This stacks them vertically, and the column keeps
                    // its wrapped height.
                    bottom.linkTo(bottomSpacer.top)
                    // The width spans from the bar's end to the parent's end. With a parent 360 dp
                    // wide, that is 360 − 32 − 3 = 325 dp.
                    width = Dimension.fillToConstraints
                },
            verticalArrangement = Arrangement.spacedBy(padding_8),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = padding_12, vertical = padding_6),
                horizontalArrangement = Arrangement.spacedBy(padding_12),
                verticalAlignment = Alignment.Top
            ) {
                // The fixed 113 × 76 dp box sets the image size, and the image fills the box.
                Box(
                    modifier = Modifier
                        .width(113.dp)
                        .height(76.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    LoadArticlePromoImage(
                        property = LoadImageProperty(
                            "https://images.news.example/.app-imaging/media-app/website-theme/{size}/dam/articles/2023/01/23/photo-2223498.jpg/jcr:content/photo-2223498.jpg",
                            modifier = Modifier.fillMaxSize(),
                            customPlaceHolder = R.drawable.bg_grid_item_grey
                        )
                    )
                }
                // The headline follows the image after the row's 12 dp gap and is laid out in the
                // width left after the image.
                Text(
                    modifier = Modifier,
                    color = black_alt,
                    style = openSansSemiBold_15,
                    text = "UEFA grijpt in na discutabel doelpunt Mbappé: 'In strijd met de geest van het spel'"
                )
            }
            ExitArticleOddsView(
                match = match
            )
        }
        Box(
            modifier = Modifier
                .height(21.dp)
                .background(Color.White)
                .constrainAs(bottomSpacer) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(matchContent.bottom)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                }
        )

        // The second argument is passed by position and is the same green used for the bar.
        MatchCallToActionButton(
            match = match, betting_light_green,
            modifier = Modifier.constrainAs(ctaButton) {
                start.linkTo(matchContent.start)
                end.linkTo(matchContent.end)
                // Only the button's bottom is pinned, so it lines up with the strip's bottom edge.
                // A button taller than 21 dp reaches up over the lower part of the column.
                bottom.linkTo(bottomSpacer.bottom)
            }
        )
    }
}
