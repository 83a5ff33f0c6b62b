/*
 * Draws a full-width dark header bar for related items. A thin light divider is pinned near the
 * bottom of the bar. Above it, a centered white uppercase title with a blue underline sits between
 * two small white blocks, all aligned along their bottom edges.
 */
package nl.vi.compose.news_detail.composable_views.component.related_items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import java.util.Locale

import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.custom_colors.blue
import nl.vi.compose.custom_colors.light_silver
import nl.vi.compose.news_detail.composable_views.component.meta_data_title_view.component.meta_data_view.elements.ArticleUnderlineText
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16

/*-------------------------------- PRO TITLE CORE COMPONENT ----------------------------------*/
@Composable
fun RelatedItemsDarkModeTitle() {
    // Padding comes before background, so the 5dp end gap stays outside the dark fill.
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(end = 5.dp)
        .background(black_alt)) {

        /*----------------------------- DIVIDER ------------------------------*/
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 1.dp)
                .align(Alignment.BottomCenter)
        ) {
            // The enclosing Row is aligned to the Box's bottom center and padded 1dp at the
            // bottom, so this 1dp line sits 1dp above the bar's lower edge.
            Divider(
                modifier = Modifier
                    .height(1.dp)
                    .background(light_silver)
            )
        }

        /*------------------------- ELEMENT COMPONENT -----------------------*/
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // The row wraps the title's height, and bottom alignment drops the 3dp side blocks to
            // the row's base, level with the 3dp underline.
            Row(
                modifier = Modifier.wrapContentHeight(),
                verticalAlignment = Alignment.Bottom
            ) {
                ProTitleElementSideDividerBlock()

                // Locale.ROOT keeps the uppercasing the same on every device locale.
                ArticleUnderlineText(
                    "Meer Eredivisie".uppercase(Locale.ROOT),
                    style = openSansBold_16,
                    textColor = Color.White,
                    lineColor = blue,
                    underlineHeight = 3.dp
                )

                ProTitleElementSideDividerBlock()
            }
        }
    }
}

/**
 * Each side block is 4dp wide and 3dp tall, matching underlineHeight.
 */
@Composable
private fun ProTitleElementSideDividerBlock() {
    Divider(
        modifier = Modifier
            .height(3.dp)
            .width(4.dp)
            .background(Color.White)
    )
}
