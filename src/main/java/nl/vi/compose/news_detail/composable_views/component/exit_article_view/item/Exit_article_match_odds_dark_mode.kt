/*
 * Draws a dark-mode exit-article card for a match: a thin green bar beside a faded panel that
 * holds a promo image, a headline and the odds view, with a white strip under the panel and a
 * call-to-action button resting on that strip. A ConstraintLayout ties the four pieces together
 * through refs, so the bar's height follows the panel and the button's horizontal span follows the
 * panel. Only the odds view and the button read match; the image URL and headline are string
 * literals.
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
import nl.vi.compose.custom_colors.betting_light_green
import nl.vi.compose.custom_colors.white_faded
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
fun ExitArticleMatchDarkMode(match: Match) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(horizontal = padding_16)) {
        // ConstraintLayout resolves links across the whole block, so refs can be linked before
        // their composables appear; the order below only decides drawing order, with later
        // children drawn on top.
        val (cellLine, matchContent, bottomSpacer, callToAction) = createRefs()



        // The bar has a fixed 3.dp width and no height of its own; linking top and bottom to the
        // panel with fillToConstraints makes it exactly as tall as the panel.
        Box(
            modifier = Modifier.width(3.dp).background(betting_light_green).constrainAs(cellLine) {
                start.linkTo(parent.start)
                top.linkTo(matchContent.top)
                bottom.linkTo(matchContent.bottom)
                end.linkTo(matchContent.start)
                height = Dimension.fillToConstraints
            }
        )

        // Linking start to the bar's end with fillToConstraints width gives the panel the
        // remaining width up to the parent's end, and linking its bottom to the strip's top stacks
        // the panel above the strip.
        Column(modifier = Modifier.wrapContentHeight().background(white_faded).constrainAs(matchContent) {
            top.linkTo(parent.top)
            bottom.linkTo(bottomSpacer.top)
            start.linkTo(cellLine.end)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }, verticalArrangement = Arrangement.spacedBy(
            padding_8
        ), horizontalAlignment = Alignment.Start) {
            Row(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = padding_12, vertical = padding_6),
                horizontalArrangement = Arrangement.spacedBy(
                    padding_12
                ),
                verticalAlignment = Alignment.Top
            ) {

                // The 113 by 76 dp box gives the image a fixed frame, so fillMaxSize inside it
                // cannot stretch the row; the text then takes the width left after padding_12
                // spacing.
                Box(modifier = Modifier.width(113.dp).height(76.dp), contentAlignment = Alignment.TopStart) {
                    LoadArticlePromoImage(
                        property = LoadImageProperty(
                            imageUrl = "https://cdn.example/.app-imaging/app/website-theme/{size}/dam/articles/2023/01/23/photo-2223498.jpg/jcr:content/photo-2223498.jpg",
                            modifier =
                            Modifier.fillMaxSize()
                        )
                    )
                }

                Text(text = "UEFA grijpt in na discutabel doelpunt Mbappé: 'In strijd met de geest van het spel'", color = Color.White, style = openSansSemiBold_15)
            }

            // The odds view sits under the image-and-headline row, separated from it by the
            // column's padding_8 spacing.
            ExitArticleOddsView(
                match,
                true,
                padding_40
            )
        }

        // The 21.dp white strip spans the full parent width, from the panel's bottom to the
        // parent's bottom.
        Box(
            modifier = Modifier
                .height(21.dp)
                .background(Color.White)
                .constrainAs(bottomSpacer) {
                    start.linkTo(parent.start)
                    top.linkTo(matchContent.bottom)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
        )

        // Only the bottom edge is pinned vertically, to the strip's bottom; the start and end
        // links to the panel center the button horizontally within the panel's span, and being
        // declared last it is drawn over the strip.
        MatchCallToActionButton(
            match = match,
            buttonColor = betting_light_green,
            modifier = Modifier.constrainAs(callToAction) {
                start.linkTo(matchContent.start)
                end.linkTo(matchContent.end)
                bottom.linkTo(bottomSpacer.bottom)
            }
        )
    }
}
