/*
 * Gives, as a delegated Int?, the playlist index the player should jump to when the feed's
 * selected item differs from the player's current item. It compares mediaIds after converting the
 * selection with asJwPlayerPlaylistItem. It yields null when they match, when the selection has no
 * id, or when that id is absent from the player's playlist.
 */
package nl.vi.compose.news_detail.composable_views.component.video_feed.delegates

import com.jwplayer.pub.api.JWPlayer
import kotlin.reflect.KProperty
import nl.vi.compose.news_detail.composable_views.component.video_feed.VideoFeedState
import nl.vi.extensions.asJwPlayerPlaylistItem
import nl.vi.shared.module.delegate_type.ReadOnlyProperty

class JwPlayerControlNextDelegate(
    private val videoFeedState: VideoFeedState,
    private val player: JWPlayer
) : ReadOnlyProperty<Any?, Int?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Int? = with(videoFeedState) {
        if (selectedItem.asJwPlayerPlaylistItem().mediaId != player.playlistItem.mediaId && selectedItem.id != null) {
            nextItemIndex
        } else {
            null
        }
    }

    /**
     * First index whose mediaId equals the selected id; for example, ids [a, b, c] with c selected
     * give 2.
     */
    private val nextItemIndex: Int?
        get() {
            val playlist = player.playlist
            return playlist
                .asSequence()
                .filter { item -> item.mediaId == videoFeedState.selectedItem.id }
                .firstOrNull()
                ?.let { matchingItem -> playlist.indexOf(matchingItem) }
        }
}
