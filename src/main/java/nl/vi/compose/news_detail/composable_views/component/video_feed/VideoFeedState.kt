/*
 * Holds the video feed's screen state: whether content shows, the selected item, scroll and
 * playback flags, the player playlist, thumbnail size and feed items.
 */
package nl.vi.compose.news_detail.composable_views.component.video_feed

import androidx.compose.ui.unit.IntSize
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import nl.vi.model.video_feed.VideoFeedItem

/**
 * Defaults describe a hidden, paused feed; copy() shares videoFeedItems, so mutating it affects
 * every copy.
 */
data class VideoFeedState(
    val showContent: Boolean = false,
    val selectedItem: VideoFeedItem = VideoFeedItem(),
    val userStartScrolling: Boolean = false,
    val initialStart: Boolean = false,
    val initialPlay: Boolean = true,
    val jwPlayerPlayListItems: List<PlaylistItem> = mutableListOf(),
    val jwPlayerPlaying: Boolean = false,
    val jwPlayerPaused: Boolean = true,
    val thumbnailSize: IntSize = IntSize(0, 0),
    val videoFeedItems: MutableList<VideoFeedItem> = mutableListOf(),
)
