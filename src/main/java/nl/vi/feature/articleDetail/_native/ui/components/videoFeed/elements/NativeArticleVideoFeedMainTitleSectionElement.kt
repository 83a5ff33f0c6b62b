/*
 * Shows the title of whichever item the video feed state marks as selected, as a bold white
 * heading in a full-width column with horizontal and top padding. The title is read from the state
 * lambda when this composable runs, so it follows the selection rather than any one list entry.
 */
package nl.vi.feature.articleDetail._native.ui.components.videoFeed.elements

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

@Composable
fun NativeArticleVideoFeedMainTitleSectionElement(
    videoFeedState: () -> VideoFeedState
){
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding_16)
            .padding(top = padding_16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Text has a fixed 70.dp height and at most two lines, so the heading keeps the same
        // size whether the title fits on one line or is cut off after two. Its own top padding
        // adds to the column's top padding.
        Text(
            text = videoFeedState().selectedItem.title,
            modifier = Modifier
                .padding(top = padding_8)
                .height(70.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = openSansBold_22.copy(
                color = Color.White
            )
        )
    }
}
