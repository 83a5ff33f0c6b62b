/*
 * Creates a JwPlayerActionHandlerDelegate for the view's player and registers its listeners; a
 * null view does nothing.
 */
package nl.vi.compose.news_detail.composable_views.component.video_feed.delegates

import com.jwplayer.pub.view.JWPlayerView
import nl.vi.compose.news_detail.composable_views.component.video_feed.VideoFeedViewModel

internal fun JWPlayerView?.attachActionHandlerDelegate(videoFeedViewModel: () -> VideoFeedViewModel) {
    this?.let { player ->
        JwPlayerActionHandlerDelegate(player.player, videoFeedViewModel).init()
    }
}
