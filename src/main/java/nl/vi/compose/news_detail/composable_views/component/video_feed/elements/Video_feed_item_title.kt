/*
 * Shows a video feed item's title as white text across the full width, cut off with an ellipsis
 * after maxLines lines (3 by default) in the given text style.
 */
package nl.vi.compose.news_detail.composable_views.component.video_feed.elements

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_14
import nl.vi.model.video_feed.VideoFeedItem

@Composable
fun VideoFeedItemTitle(
    maxLines: Int = 3,
    textStyle: TextStyle = openSansSemiBold_14,
    videoFeedItem: () -> VideoFeedItem
) {
    val title = videoFeedItem().title
    // The modifier is built here rather than passed in, so callers cannot change the title's
    // layout, and its width always fills the parent.
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth(),
        color = Color.White,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = textStyle,
    )
}
