/*
 * Draws a video feed item's title across the full width and cuts it with an ellipsis after a set
 * number of lines.
 */
package nl.vi.feature.articleDetail._native.ui.components.videoFeed.elements

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_14
import nl.vi.model.video_feed.VideoFeedItem

/**
 * By default the title shows three lines in a white semi-bold 14 style, and callers can pass
 * another line limit or style. The title is read from the lambda when this composable runs.
 */
@Composable
fun NativeArticleVideoFeedListItemTitleElement(
    maxLines: Int = 3,
    textStyle: TextStyle = openSansSemiBold_14.copy(color = Color.White),
    videoFeedItem: () -> VideoFeedItem
) {
    Text(
        text = videoFeedItem().title,
        modifier = Modifier.fillMaxWidth(),
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = textStyle
    )
}
