/*
 * Shows either a playing indicator or the clip's duration for one video feed entry, depending on
 * whether that entry is the selected item and the player flag is set. The item and the state
 * arrive as lambdas and are called each time a value is needed, so each read happens inside this
 * composable.
 */
package nl.vi.feature.articleDetail._native.ui.components.videoFeed.elements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.vi.compose.news_detail.composable_views.component.video_feed.VideoFeedState
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_11
import nl.vi.feature.main.main_activity_tablet.news.custom_views.CustomVideoDurationView
import nl.vi.feature.main.main_activity_tablet.news.custom_views.VideoPlayingView
import nl.vi.model.video_feed.VideoFeedItem

@Composable
fun NativeArticleVideoFeedDescriptionElement(
    modifier: Modifier,
    videoFeedItem: () -> VideoFeedItem,
    videoFeedState: () -> VideoFeedState
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The indicator needs both conditions at once, so a selected item whose player is not
        // playing falls through to the duration badge, as does every other item.
        if (videoFeedItem().id == videoFeedState().selectedItem.id &&
            videoFeedState().jwPlayerPlaying) {
            VideoPlayingView()
        } else {
            // A blank duration, whether empty or only whitespace, draws nothing, which leaves the
            // Row empty.
            if (videoFeedItem().duration.isNotBlank()) {
                CustomVideoDurationView(
                    duration = videoFeedItem().duration,
                    height = 20.dp,
                    textStyle = openSansSemiBold_11
                )
            }
        }
    }
}
