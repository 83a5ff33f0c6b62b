/*
 * Connects a YouTubePlayerView to one caller-supplied callback object. It initializes the player
 * and adds the default player UI once the player is ready. It then forwards the library's player
 * events and full-screen events to that object. Three listeners are registered in order: the
 * initializing one, a relay for each player event, and a relay for entering and leaving full
 * screen.
 */
package nl.vi.extensions

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController
import nl.vi.extensions.you_tube_player_extension.YouTubePlayerListener

/**
 * Both initializes the view and registers the relays, so the caller gets every library event only
 * through the listeners added here.
 */
fun YouTubePlayerView.addListeners(videoID: String, listeners: YouTubePlayerListener) {
    // The UI controller is built in this ready callback because it needs the live YouTubePlayer,
    // which exists only once onReady fires.
    this.initialize(object : AbstractYouTubePlayerListener() {
        override fun onReady(youTubePlayer: YouTubePlayer) {
            super.onReady(youTubePlayer)

            // The view has no controller of its own in this player version: the default one is
            // made here and shown as the view's player UI. The button press is reported on its
            // own, apart from the enter and exit full-screen callbacks.
            val playerUiController = DefaultPlayerUiController(this@addListeners, youTubePlayer)
            setCustomPlayerUi(playerUiController.rootView)
            playerUiController.setFullScreenButtonClickListener { listeners.onFullscreenButtonPressed() }

            // The caller's onReady runs only after the custom UI has been set, so it can rely on
            // the controls already being attached.
            listeners.onReady(youTubePlayer)
        }

    }, true)

    // Fully qualified because the imported name YouTubePlayerListener already refers to the app's
    // own callback interface; each override passes its arguments through unchanged.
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
            listeners.onVideoId(youTubePlayer, videoId)
        }

        override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {
            listeners.onVideoLoadedFraction(youTubePlayer, loadedFraction)
        }

    })

    // These report changes to the view's full-screen state, separate from the full-screen button
    // callback installed on the controller.
    this.addFullScreenListener(object : YouTubePlayerFullScreenListener{
        override fun onYouTubePlayerEnterFullScreen() {
            listeners.onYouTubePlayerEnterFullScreen()
        }

        override fun onYouTubePlayerExitFullScreen() {
            listeners.onYouTubePlayerExitFullScreen()
        }
    })

}
