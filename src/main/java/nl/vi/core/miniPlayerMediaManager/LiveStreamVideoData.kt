/*
 * Immutable pair of a live stream's video ID and title.
 */
package nl.vi.core.miniPlayerMediaManager

data class LiveStreamVideoData(
    val videoID: String,
    val videoTitle: String
)
