/*
 * Shows either a playing indicator or a duration badge for a video feed item, at the start of a
 * top-aligned row. The choice depends on the view model's videoFeedState, which is collected as
 * Compose state so that the row recomposes when the selection or the playback flag changes.
 */
package nl.vi.compose.news_detail.composable_views.component.video_feed.elements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.vi.compose.news_detail.composable_views.component.video_feed.VideoFeedViewModel
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_11
import nl.vi.feature.main.main_activity_tablet.news.custom_views.CustomVideoDurationView
import nl.vi.feature.main.main_activity_tablet.news.custom_views.VideoPlayingView
import nl.vi.model.video_feed.VideoFeedItem

@Composable
fun VideoFeedItemDescription(
    modifier: Modifier,
    videoFeedItem: () -> VideoFeedItem,
    videoFeedViewModel: () -> VideoFeedViewModel
) {
    val state = videoFeedViewModel().videoFeedState.collectAsState()

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The indicator needs both conditions. For example, the selected item while the player is
        // paused falls through to the duration badge.
        if (videoFeedItem().id == state.value.selectedItem.id && state.value.jwPlayerPlaying) {
            VideoPlayingView()
        } else if (videoFeedItem().duration.isNotBlank()) {
            CustomVideoDurationView(
                videoFeedItem().duration,
                height = 20.dp,
                textStyle = openSansSemiBold_11
            )
        }
    }
}
