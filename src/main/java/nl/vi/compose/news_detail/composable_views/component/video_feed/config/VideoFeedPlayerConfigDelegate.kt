/*
 * Assembles the JW Player PlayerConfig for the video feed from the given playlist items, a fixed
 * set of visible UI groups and the IMA ads config. Each read builds a new config. Preload and
 * autostart are both off, so nothing loads or plays until playback is requested.
 */
package nl.vi.compose.news_detail.composable_views.component.video_feed.config

import com.jwplayer.pub.api.UiGroup
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.configuration.UiConfig
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import kotlin.reflect.KProperty
import nl.vi.shared.module.delegate_type.ReadOnlyProperty

class VideoFeedPlayerConfigDelegate(
    private val playlistItems: List<PlaylistItem>
) : ReadOnlyProperty<Any?, PlayerConfig> {

    /**
     * Because this is delegated, every read creates a new IMA config, and getValue below reads it
     * once per PlayerConfig it builds.
     */
    private val adsConfig: AdvertisingConfig by VideoFeedPlayerAdsConfigDelegate()

    override fun getValue(thisRef: Any?, property: KProperty<*>): PlayerConfig {
        return PlayerConfig.Builder()
            .playlist(playlistItems)
            .preload(false)
            .uiConfig(
                UiConfig.Builder()
                    .show(UiGroup.CENTER_CONTROLS)
                    .show(UiGroup.ERROR)
                    .show(UiGroup.CONTROLBAR)
                    .show(UiGroup.ADS_CONTROL)
                    .show(UiGroup.OVERLAY)
                    .show(UiGroup.PLAYER_CONTROLS_CONTAINER)
                    .build()
            )
            .autostart(false)
            .advertisingConfig(adsConfig)
            .build()
    }
}
