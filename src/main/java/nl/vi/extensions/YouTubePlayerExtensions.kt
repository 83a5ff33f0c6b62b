package nl.vi.extensions

import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import nl.vi.extensions.you_tube_player_extension.YouTubePlayerListener

/**
 * Bridges the player view's callbacks to one app-side YouTubePlayerListener. It registers an init
 * listener, a player listener and a full-screen listener on this view, so call
 * it once per view.
 */
fun YouTubePlayerView.addListeners(videoID: String, listeners: YouTubePlayerListener) {
    // Both this init listener and the player listener added below call listeners.onReady, so one
    // ready event can reach it twice. Implementations should tolerate repeat calls.
    this.initialize(object : AbstractYouTubePlayerListener() {
        override fun onReady(youTubePlayer: YouTubePlayer) {
            super.onReady(youTubePlayer)

            listeners.onReady(youTubePlayer)
        }

    }, true)

    // The fully qualified name is needed because the app's own YouTubePlayerListener import
    // shadows the library type of the same name.
    this.addYouTubePlayerListener(object : com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener {
        override fun onApiChange(youTubePlayer: YouTubePlayer) {
            listeners.onApiChange(youTubePlayer)
        }

        override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
            listeners.onCurrentSecond(youTubePlayer, second)
        }

        override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
            listeners.onError(youTubePlayer, error)
        }

        override fun onPlaybackQualityChange(
            youTubePlayer: YouTubePlayer,
            playbackQuality: PlayerConstants.PlaybackQuality,
        ) {
            listeners.onPlaybackQualityChange(youTubePlayer, playbackQuality)
        }

        override fun onPlaybackRateChange(
            youTubePlayer: YouTubePlayer,
            playbackRate: PlayerConstants.PlaybackRate,
        ) {
            listeners.onPlaybackRateChange(youTubePlayer, playbackRate)
        }

        override fun onReady(youTubePlayer: YouTubePlayer) {
            listeners.onReady(youTubePlayer)
        }

        override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
            listeners.onStateChange(youTubePlayer, state)
        }

        override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
            listeners.onVideoDuration(youTubePlayer, duration)
        }

        override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
            listeners.onVideoId(youTubePlayer, videoID)
        }

        override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {
            listeners.onVideoLoadedFraction(youTubePlayer, loadedFraction)
        }

    })

    // The player's own full-screen button is what enters full screen, so the button press is
    // reported together with entering.
    this.addFullscreenListener(object : FullscreenListener {
        override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
            listeners.onYouTubePlayerEnterFullScreen()
            listeners.onFullscreenButtonPressed()
        }

        override fun onExitFullscreen() {
            listeners.onYouTubePlayerExitFullScreen()
        }
    })
}
