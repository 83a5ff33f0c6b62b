/*
 * Draws the title of the video feed's selected item as white bold text inside a full-width column,
 * padded 16 on the sides and top.
 */
package nl.vi.compose.news_detail.composable_views.component.video_feed.elements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import nl.vi.compose.news_detail.composable_views.component.video_feed.VideoFeedState
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_22

/**
 * videoFeedState is a lambda, invoked only while the Text is built, so the title comes from the
 * state current at that point.
 */
@Composable
fun VideoFeedTitleSection(
    videoFeedState: () -> VideoFeedState
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding_16)
            .padding(top = padding_16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The fixed 70.dp height with maxLines 2 and an ellipsis keeps the section the same height
        // for any title, and a longer title is cut after its second line.
        Text(
            text = videoFeedState().selectedItem.title,
            modifier = Modifier
                .padding(top = padding_8)
                .height(70.dp),
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 2,
            style = openSansBold_22
        )
    }
}
