/*
 * Maps video feed items to JW Player playlist items from url and id, using the preview image or,
 * when it is blank, the thumbnail.
 */
package nl.vi.extensions

import com.jwplayer.pub.api.media.playlists.PlaylistItem
import nl.vi.model.video_feed.VideoFeedItem

internal fun VideoFeedItem.asJwPlayerPlaylistItem(): PlaylistItem {
    return PlaylistItem.Builder()
        .file(url)
        .image(preview.ifBlank { thumbnail })
        .mediaId(id)
        .build()
}

fun List<VideoFeedItem>.asJwPlayerPlayListItems(): List<PlaylistItem> {
    return this.asSequence()
        .map { it.asJwPlayerPlaylistItem() }
        .toList()
        .toMutableList()
}
