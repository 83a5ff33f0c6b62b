/*
 * Full-screen landscape YouTube player for one video. start puts the video id and start second
 * into the intent; onCreate reads them, builds the player view and loads the video from that
 * second once the player reports ready. The player is added as a lifecycle observer, so it follows
 * the activity's lifecycle.
 */
package nl.vi.compose.custom_views.full_screen_view

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * Plays one YouTube video in landscape over the whole screen, from the second the inline player
 * had reached.
 */
class VideoPlayerFullscreenActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // A missing id becomes an empty string instead of null.
        val videoId = intent.getStringExtra(EXTRA_VIDEO_ID).orEmpty()
        // Without the extra, playback starts at second 0.
        val startSecond = intent.getFloatExtra(EXTRA_START_SECOND, 0f)

        val playerView = YouTubePlayerView(this).apply {
            // Turned off so the player starts only through the explicit initialize call below,
            // which carries the listener that loads the video.
            enableAutomaticInitialization = false
            initialize(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // Loading waits for onReady; the video id and start second are captured from
                    // onCreate.
                    youTubePlayer.loadVideo(videoId, startSecond)
                }
            })
        }
        lifecycle.addObserver(playerView)
        setContentView(playerView)
    }

    companion object {
        private const val EXTRA_VIDEO_ID = "extra_video_id"
        private const val EXTRA_START_SECOND = "extra_start_second"

        /**
         * The extra keys are private, so this is the way callers pass the id and start second.
         */
        fun start(activity: Activity, videoId: String, startSecond: Float) {
            activity.startActivity(Intent(activity, VideoPlayerFullscreenActivity::class.java).apply {
                putExtra(EXTRA_VIDEO_ID, videoId)
                putExtra(EXTRA_START_SECOND, startSecond)
            })
        }
    }
}
