/*
 * Two streamer layouts for a ContentItem's text. RegularStreamer spans the full width between two
 * 3dp blue lines in 22 bold; RightAlignedStreamer takes 60% of the width on the end side in 18
 * bold, with a 3dp blue bar on its start side as tall as the text.
 */
package nl.vi.compose.news_detail.composable_views.component.streamer_block.element

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.custom_colors.blue
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_18
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_22
import nl.vi.feature.articleDetail._native.data.ContentItem

/**
 * Full-width streamer: the text between two blue lines.
 */
@Composable
fun RegularStreamer(item: ContentItem) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Top 3dp blue line; the matching bottom line follows the text.
        Box(modifier = Modifier.fillMaxWidth().height(3.dp).background(blue))
        // Vertical padding keeps the text clear of both lines.
        Text(
            text = item.text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = padding_16),
            color = black_alt,
            style = openSansBold_22
        )
        Box(modifier = Modifier.fillMaxWidth().height(3.dp).background(blue))
    }
}

/**
 * Streamer on the end side of the article, taking 60% of the width, with a blue bar as tall as its
 * text on its start side.
 */
@Composable
fun RightAlignedStreamer(item: ContentItem) {
    // Arrangement.End pushes the narrower inner row to the end side of the full width.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        // fillMaxWidth(0.6f) takes 60% of the available width: 400dp gives 240dp.
        // IntrinsicSize.Min sets the row height to its content's intrinsic height, which is what
        // lets the bar below match the text.
        Row(
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .height(IntrinsicSize.Min)
        ) {
            // fillMaxHeight fills the row height that IntrinsicSize.Min fixed from the text;
            // without it the bar would size to the incoming height constraint instead of the text.
            Box(modifier = Modifier.width(3.dp).fillMaxHeight().background(blue))
            // Start padding keeps the text off the blue bar.
            Text(
                text = item.text,
                modifier = Modifier.padding(start = padding_12),
                color = black_alt,
                style = openSansBold_18
            )
        }
    }
}
