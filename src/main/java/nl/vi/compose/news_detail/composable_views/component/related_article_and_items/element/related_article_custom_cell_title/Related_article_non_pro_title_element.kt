/*
 * Renders the title block for a related-article cell: an optional header row, then the title text.
 * The header row holds an uppercase white-on-black label badge and a video duration view. It
 * appears only when the label or the duration is non-blank, and each of the two is shown or hidden
 * on its own. The caller's modifier is applied to the badge container and to the title text, not
 * to the outer column.
 */
package nl.vi.compose.news_detail.composable_views.component.related_article_and_items.element.related_article_custom_cell_title

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_6
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_10
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.feature.main.main_activity_tablet.news.custom_views.CustomVideoDurationView

/**
 * With the defaults, the title is never truncated (unlimited lines, clip overflow) and is drawn
 * black unless customTextColor is given.
 */
@Composable
fun RelatedArticleTitleNonProTitle(
    modifier: Modifier = Modifier,
    title: String,
    duration: String,
    labelText: String,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    textStyle: TextStyle = openSansRegular_14,
    customTextColor: Color? = null
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // isNotBlank treats whitespace as empty, so labelText " " with duration "" gives no header
        // row and only the title is drawn.
        if (labelText.isNotBlank() || duration.isNotBlank()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(padding_4),
                verticalAlignment = Alignment.Top
            ) {

                if (labelText.isNotBlank()) {
                    // The fixed 17dp height lets the inner row's fillMaxHeight stretch the black
                    // background over the whole badge height, with the label centred vertically
                    // inside it.
                    Row(
                        modifier = modifier
                            .height(17.dp)
                            .wrapContentWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Row(modifier = Modifier
                            .fillMaxHeight()
                            .background(Color.Black)
                            .padding(
                                horizontal = padding_4
                            ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically) {
                            Text(text = labelText.uppercase(),
                                color = Color.White,
                                style = openSansBold_10)
                        }
                    }
                }

                if (duration.isNotBlank()){

                    // The row's padding_4 spacing separates this view from the badge when both are
                    // shown, and padding_6 is passed as its start padding.
                    CustomVideoDurationView(
                        duration =  duration,
                        startPadding = padding_6
                    )
                }

            }
        }

        // Both fontSize and style come from textStyle, so they agree, and the title takes the full
        // width under the header row.
        Text(
            modifier = modifier.fillMaxWidth(),
            text = title,
            color = customTextColor ?: Color.Black,
            fontSize = textStyle.fontSize,
            overflow = overflow,
            maxLines = maxLines,
            style = textStyle
        )
    }

}
