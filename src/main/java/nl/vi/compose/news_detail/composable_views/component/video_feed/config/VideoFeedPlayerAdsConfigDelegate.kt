/*
 * Builds the JW Player advertising config for the feed, using IMA SDK settings with the language
 * set to "nl" and the IMA ad client. Each read of the delegated property creates new settings and
 * a new config.
 */
package nl.vi.compose.news_detail.composable_views.component.video_feed.config

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig
import com.jwplayer.pub.api.configuration.ads.ima.ImaAdvertisingConfig
import com.jwplayer.pub.api.media.ads.AdClient
import kotlin.reflect.KProperty
import nl.vi.shared.module.delegate_type.ReadOnlyProperty

class VideoFeedPlayerAdsConfigDelegate : ReadOnlyProperty<Any?, AdvertisingConfig> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): AdvertisingConfig {
        val sdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings()
        sdkSettings.language = "nl"
        return ImaAdvertisingConfig.Builder()
            .imaSdkSettings(sdkSettings)
            .adClient(AdClient.IMA)
            .build()
    }
}
