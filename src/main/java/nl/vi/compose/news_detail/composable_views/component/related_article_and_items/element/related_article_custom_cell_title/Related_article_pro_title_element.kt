/*
 * Draws a related-article title block with a header row above the title text. The header shows the
 * pro label image, an optional uppercase label chip and an optional duration badge. The caller's
 * modifier, overflow, line limit, style and color apply only to the title Text, and the header
 * uses its own modifiers. A blank labelText or duration leaves out that piece entirely, with no
 * empty slot.
 */
package nl.vi.compose.news_detail.composable_views.component.related_article_and_items.element.related_article_custom_cell_title

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import nl.vi.core.constant.padding_0
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_6
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_10
import nl.vi.core.viAppTheme.ui.typoGraphy.yrsaMedium_18
import nl.vi.feature.main.main_activity_tablet.news.custom_views.CustomVideoDurationView
import nl.vi.R

/**
 * When customTextColor is null the title is white, and by default the title has no line limit and
 * clips any overflow.
 */
@Composable
fun RelatedArticleProTitle(
    modifier: Modifier = Modifier,
    title: String,
    duration: String,
    labelText: String,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    textStyle: TextStyle = yrsaMedium_18,
    customTextColor: Color? = null
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(padding_4),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = padding_8),
            verticalAlignment = Alignment.Top
        ) {
            // This row is fixed at 17dp tall, so the 30dp image inside is held to 17dp by the
            // incoming height constraint, and the chip's fillMaxHeight matches those 17dp.
            Row(
                modifier = Modifier
                    .height(17.dp)
                    .wrapContentWidth()
                    .padding(end = padding_4, bottom = padding_0),
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = R.drawable.article_pro_label),
                    contentDescription = stringResource(R.string.article_pro_label),
                    modifier = Modifier
                        .height(30.dp)
                        .wrapContentWidth()
                )

                // isNotBlank also skips whitespace-only labels, so "  " shows no white chip.
                if (labelText.isNotBlank())
                    Row(
                        modifier = Modifier
                            .fillMaxHeight()
                            .background(Color.White)
                            .padding(horizontal = padding_4),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The label is uppercased for display, so "pro" shows as "PRO", black on
                        // the white chip.
                        Text(
                            text = labelText.uppercase(),
                            color = Color.Black,
                            style = openSansBold_10
                        )
                    }
            }
            // The duration badge follows the label row with 6dp start padding and appears only for
            // a non-blank duration.
            if (duration.isNotBlank())
                CustomVideoDurationView(duration = duration, startPadding = padding_6)
        }

        // The explicit fontSize equals textStyle.fontSize, so the style's size applies either way.
        Text(
            text = title,
            modifier = modifier
                .fillMaxWidth(),
            color = customTextColor ?: Color.White,
            fontSize = textStyle.fontSize,
            overflow = overflow,
            maxLines = maxLines,
            style = textStyle
        )
    }
}
