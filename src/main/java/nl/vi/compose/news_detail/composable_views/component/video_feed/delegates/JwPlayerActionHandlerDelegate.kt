/*
 * Connects JW Player events to the video feed. The handler registers itself for error, playlist,
 * play, pause, before-play and ad-impression events, passes playback state on to the
 * VideoFeedViewModel and decides whether an ad plays before a video. The view model comes from a
 * provider lambda that is called on each event rather than stored. Construction resets the feed
 * manager's order, and init() must then be called to attach the listeners, as
 * attachActionHandlerDelegate does.
 */
package nl.vi.compose.news_detail.composable_views.component.video_feed.delegates

import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.events.AdImpressionEvent
import com.jwplayer.pub.api.events.AdViewableImpressionEvent
import com.jwplayer.pub.api.events.BeforePlayEvent
import com.jwplayer.pub.api.events.ErrorEvent
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.PauseEvent
import com.jwplayer.pub.api.events.PlayEvent
import com.jwplayer.pub.api.events.PlaylistCompleteEvent
import com.jwplayer.pub.api.events.PlaylistItemEvent
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.jwplayer.pub.api.media.ads.AdPosition
import nl.vi.application.AppAuthentication
import nl.vi.application.AppVideoFeedsUtil
import nl.vi.compose.news_detail.composable_views.component.video_feed.VideoFeedViewModel
import nl.vi.compose.news_detail.composable_views.component.video_feed.advertisement.VideoAdvertisementURLDelegate
import nl.vi.compose.util.authentication
import nl.vi.shared.base.ObjectLogger

internal class JwPlayerActionHandlerDelegate(
    private val player: JWPlayer,
    private val videoFeedViewModel: () -> VideoFeedViewModel,
) : ObjectLogger(),
    AppVideoFeedsUtil, AppAuthentication,
    VideoPlayerEvents.OnErrorListener,
    VideoPlayerEvents.OnPlaylistItemListener,
    VideoPlayerEvents.OnPlayListener,
    VideoPlayerEvents.OnPlaylistCompleteListener,
    AdvertisingEvents.OnBeforePlayListener,
    VideoPlayerEvents.OnPauseListener,
    AdvertisingEvents.OnAdImpressionListener,
    AdvertisingEvents.OnAdViewableImpressionListener {

    /**
     * Runs at construction, before any listener is attached, so each new handler starts from a
     * freshly reset feed order.
     */
    init {
        videoFeedManager.resetOrder()
    }

    /**
     * None of the overrides below fire until this has registered the handler for all eight event
     * types.
     */
    fun init() {
        with(player) {
            this@with.addListener(
                EventType.ERROR,
                this@JwPlayerActionHandlerDelegate
            )
            this@with.addListener(
                EventType.PLAYLIST_ITEM,
                this@JwPlayerActionHandlerDelegate
            )
            this@with.addListener(
                EventType.PLAYLIST_COMPLETE,
                this@JwPlayerActionHandlerDelegate
            )
            this@with.addListener(
                EventType.BEFORE_PLAY,
                this@JwPlayerActionHandlerDelegate
            )
            this@with.addListener(
                EventType.PLAY,
                this@JwPlayerActionHandlerDelegate
            )
            this@with.addListener(
                EventType.AD_IMPRESSION,
                this@JwPlayerActionHandlerDelegate
            )
            this@with.addListener(
                EventType.AD_VIEWABLE_IMPRESSION,
                this@JwPlayerActionHandlerDelegate
            )
            this@with.addListener(
                EventType.PAUSE,
                this@JwPlayerActionHandlerDelegate
            )
        }
    }

    override fun onError(errorEvent: ErrorEvent?) {
        // A null event only skips this log line; the recovery below still runs.
        errorEvent?.let {
            log("[Video feed component], error: ${it.errorCode} - ${it.message}")
        }

        with(player) {
            // A one-item playlist has nothing to skip to, so playback stops. Otherwise the player
            // moves on, for example from an error on item 2 of 3 to index 0.
            if (playlist.size == 1) {
                stop()
            } else {
                playlistItem(nextPlaylistItemIndex)
            }
        }
    }

    override fun onPlaylistItem(playListItemEvent: PlaylistItemEvent?) {
        // Keeps the view model's selection in step with whichever item the player has switched to;
        // null events are ignored.
        playListItemEvent?.let {
            val currentItem = it.playlistItem
            videoFeedViewModel().setSelectedItem(currentItem)
        }
    }

    override fun onPlay(playEvent: PlayEvent?) {
        videoFeedViewModel().startPLaying()
    }

    override fun onPause(pauseEvent: PauseEvent?) {
        videoFeedViewModel().pausePlayer()
    }

    override fun onPlaylistComplete(playlistCompleteEvent: PlaylistCompleteEvent?) {
        videoFeedViewModel().pausePlayer()
    }

    override fun onBeforePlay(beforePlayEvent: BeforePlayEvent?) {
        beforePlayEvent?.let {
            val nextVideo = videoFeedViewModel().videoCurrentlyPlaying
            val previousVideo = videoFeedViewModel().previousVideo

            log("previousVideo ID: ${previousVideo.url}")
            log("video currentlyPlaying ID: ${nextVideo.url}")

            // Conditions are checked in order and the first match wins, so a pro or subscribed
            // user skips ads even for a new vendor video.
            when {
                authentication.isPro() || authentication.hasInAppSubscription() ->
                    log("Skip ads user is a pro-user")

                // Replaying or reselecting the same video id as the previous one gets no second
                // ad.
                nextVideo.id == previousVideo.id ->
                    log("Skip ads user select the same video as previous")

                nextVideo.vendor.isBlank() ->
                    log("Skip ads no vendor is provided")

                nextVideo.isDurationShorterThan30Seconds() ->
                    log("Skip ads next video is less than 30 sec")

                else -> {
                    // Because this is a local delegated property, each read of adsLink calls
                    // getValue again. The URL is therefore rebuilt for the log, the blank check
                    // and playAd.
                    val adsLink by VideoAdvertisementURLDelegate(nextVideo.vendor)
                    log("Video ads link for vendor: ${nextVideo.vendor} -> $adsLink")
                    // A blank link means there is no ifa_id or no matching tag, so no ad is
                    // played.
                    if (adsLink.isNotBlank()) {
                        // mustShowVideoAds is only consulted once a usable link exists.
                        if (videoFeedManager.mustShowVideoAds().not()) {
                            log("Skip must not show video ads")
                        } else {
                            player.playAd(adsLink)
                        }
                    }
                }
            }
        }
    }

    // Index after the currently playing video, wrapping to the first item
    private val nextPlaylistItemIndex: Int
        get() {
            // Items are matched by mediaId against the playing video's id, and an id not in the
            // playlist yields 0. With 3 items, current index 1 gives 2 and current index 2 gives
            // 0.
            val currentVideo = videoFeedViewModel().videoCurrentlyPlaying

            return player.playlist
                .asSequence()
                .filter { item -> item.mediaId == currentVideo.id }
                .firstOrNull()
                ?.let { matchingItem ->
                    val currentIndex = player.playlist.indexOf(matchingItem)

                    if (currentIndex == -1 || currentIndex == player.playlist.lastIndex) {
                        0
                    } else {
                        currentIndex + 1
                    }
                } ?: 0
        }

    override fun onAdImpression(adImpressionEvent: AdImpressionEvent?) {
        // Only logs; fields are read null-safely, so a null event logs "null" for each.
        log(
            "onAdImpression:\n" +
            "- adSystem: ${adImpressionEvent?.adSystem}\n" +
            "- adTitle: ${adImpressionEvent?.adTitle}\n" +
            "-adId: ${adImpressionEvent?.adId}\n" +
            "- adPosition: ${adImpressionEvent?.adPosition}"
        )
    }

    override fun onAdViewableImpression(adViewableImpressionEvent: AdViewableImpressionEvent?) {
        // Logging only: the viewable value, tag and position are shown, and each is null when the
        // event is null.
        val viewable: Int? = adViewableImpressionEvent?.viewable
        val tag: String? =adViewableImpressionEvent?.tag
        val position: AdPosition? = adViewableImpressionEvent?.position

        log(
            "onAdViewableImpression:\n" +
            "- viewable: $viewable\n" +
            "- tag: $tag\n" +
            "- position: $position"
        )
    }
}
