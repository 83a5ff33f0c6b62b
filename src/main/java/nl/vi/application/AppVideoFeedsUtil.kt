/*
 * Exposes the VideoFeedManager singleton to implementers through a default getter.
 */
package nl.vi.application

import nl.vi.compose.news_detail.composable_views.component.video_feed.VideoFeedManager

interface AppVideoFeedsUtil {
    val videoFeedManager: VideoFeedManager get() = VideoFeedManager
}
