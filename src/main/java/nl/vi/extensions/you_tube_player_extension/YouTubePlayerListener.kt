/*
 * Defines callbacks for player events. The first ten receive the YouTubePlayer that raised them
 * plus the event's value, such as a second, duration, video id or loaded fraction as a Float or
 * String. The three fullscreen ones take no arguments.
 */
package nl.vi.extensions.you_tube_player_extension

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/**
 * The app-side listener that YouTubePlayerView.addListeners forwards the player's events to. Every
 * callback does nothing by default, so implementations override only what they need.
 */
interface YouTubePlayerListener {
    fun onReady(youTubePlayer: YouTubePlayer) {}
    fun onApiChange(youTubePlayer: YouTubePlayer) {}
    fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {}
    fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {}
    fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlayerConstants.PlaybackQuality) {}
    fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlayerConstants.PlaybackRate) {}
    fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {}
    fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {}
    fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {}
    fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {}
    /**
     * These carry no player, so an implementation that needs it must keep one received earlier,
     * for example in onReady.
     */
    fun onYouTubePlayerEnterFullScreen() {}
    fun onYouTubePlayerExitFullScreen() {}
    fun onFullscreenButtonPressed() {}
}
