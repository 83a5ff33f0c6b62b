/*
 * Draws a section heading for related items, in which a thin full-width divider runs along the
 * bottom of a box and the underlined title is drawn over it on a white block, so the line looks
 * broken around the text. The preview function renders one sample title between a caption and a
 * spacer.
 */
package nl.vi.compose.news_detail.composable_views.component.related_items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.custom_colors.blue
import nl.vi.compose.custom_colors.light_silver
import nl.vi.compose.news_detail.composable_views.component.meta_data_title_view.component.meta_data_view.elements.ArticleUnderlineText
import nl.vi.core.constant.padding_1
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_4
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_26

/**
 * The caller's modifier is applied only to the outer Box, so size or padding passed in affects the
 * whole heading, not the title alone.
 */
@Composable
fun RelatedItemTitle(
    modifier: Modifier = Modifier,
    title: String
) {
    // Box draws its children in declaration order, so the divider row is painted first and the
    // title row over it; swapping the two would draw the divider across the white title block.
    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Divider line behind the title, aligned to the bottom of the box
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = padding_1)
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Divider(
                modifier = Modifier
                    .height(1.dp)
                    .background(light_silver)
            )
        }
        // The start padding leaves the divider visible to the left of the title for that width
        // before the white block begins.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = padding_16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The white background hides the divider behind the text, and the horizontal padding
            // widens that gap on both sides of the title.
            Row(
                modifier = Modifier
                    .background(color = Color.White)
                    .padding(horizontal = padding_4),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The blue underline is drawn by ArticleUnderlineText at 3.dp high, separate
                    // from the 1.dp light divider behind it.
                    ArticleUnderlineText(
                        text = title,
                        style = openSansBold_26,
                        textColor = black_alt,
                        lineColor = blue,
                        underlineHeight = 3.dp
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun TestRelatedArticleNonProMobileTitle() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text("Related items title element")

        RelatedItemTitle(
            title = "Meer Eredivisie"
        )

        // The spacer leaves room below the heading so the bottom divider is not flush with the
        // preview edge.
        Spacer(modifier = Modifier.height(10.dp))
    }
}
