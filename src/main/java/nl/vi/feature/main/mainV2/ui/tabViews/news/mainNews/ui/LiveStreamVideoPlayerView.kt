/*
 * Shows a live-stream YouTube video in a full-width box, with a live badge while it plays and a
 * close icon on top. The composable stops early on a blank video ID. Otherwise it registers a
 * LiveStreamAnalytics object and the player view with the host lifecycle, and removes both on
 * dispose. One listener object handles every player event: readiness installs live-style controls
 * and cues the video, second ticks record the position, and state changes toggle the badge and
 * feed analytics. The fullscreen button opens a separate activity at the recorded second.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.mainNews.ui

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController
import nl.vi.R
import nl.vi.compose.custom_views.full_screen_view.VideoPlayerFullscreenActivity
import nl.vi.compose.util.appLogger
import nl.vi.compose.util.miniPlayerMediaManager
import nl.vi.core.constant.padding_8
import nl.vi.core.livePulse.LiveIconView
import nl.vi.core.miniPlayerMediaManager.LiveStreamVideoData
import nl.vi.extensions.addListeners
import nl.vi.extensions.clickableWithNoIndication
import nl.vi.extensions.you_tube_player_extension.YouTubePlayerListener
import nl.vi.feature.livestream.LiveStreamAnalytics
import nl.vi.feature.main.mainV2.domain.ApplyViewLifecycle

@Composable
fun LiveStreamVideoPlayerView(
    data: LiveStreamVideoData,
    modifier: Modifier
) {
    // A blank ID renders nothing and registers no observers, because this return runs before every
    // effect and lifecycle call below.
    if (data.videoID.isBlank()) return

    // Only ON_CREATE is acted on, by logging; other events reach the callback and are ignored.
    ApplyViewLifecycle (
        tag = "[live stream video player] -",
        onEvent = { if(it == Lifecycle.Event.ON_CREATE) appLogger.log("[live stream video player] - view created!") }
    )

    // The hosting view's context is cast to an Activity so the fullscreen screen can be started
    // from it later.
    val activity =  LocalView.current.context as Activity
    val context = LocalContext.current
    // The analytics instance is remembered across recompositions; the other locals are rebuilt on
    // every recomposition.
    var liveStreamAnalytics: LiveStreamAnalytics? = remember { LiveStreamAnalytics(context) }
    val owner = LocalLifecycleOwner.current
    // Filled by the AndroidView factory with the player view itself, so onDispose can detach and
    // release it.
    var lifeCycleObserver: LifecycleObserver? = null

    // Stored when the player reports ready, so the enter-fullscreen handler has a player to pause.
    var youTubePlayerInstance: YouTubePlayer? = null
    // Holds the last reported playback second. For example, if the last tick was 42.5 when
    // fullscreen is tapped, the fullscreen activity receives 42.5.
    var videoPlaybackSecond = 0f
    // Keyed on the owner. When the owner changes or the view leaves composition, both observers
    // are detached, the player view is released, and each reference is nulled so it is removed
    // only once.
    DisposableEffect(key1 = owner) {
        onDispose {
            lifeCycleObserver?.let {
                owner.lifecycle.removeObserver(it)
                (it as? YouTubePlayerView)?.release()
                lifeCycleObserver = null
            }
            liveStreamAnalytics?.let {
                owner.lifecycle.removeObserver(it)
                liveStreamAnalytics = null
            }
        }
    }
    // Runs on each composition pass while the reference is non-null, adding the analytics object
    // as a lifecycle observer of the owner.
    liveStreamAnalytics?.let {
        owner.lifecycle.addObserver(it)
    }
    // Remembered so the badge state survives recomposition; onStateChange writes it, and each
    // write redraws the Box content.
    val showLiveIcon = remember { mutableStateOf(false) }

    Box(modifier.fillMaxWidth()) {
        AndroidView(factory = {
            YouTubePlayerView(context = it).apply  {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Automatic initialization is off, so setup goes through addListeners below with
                // this video ID and listener.
                enableAutomaticInitialization = false
                // The player view follows the lifecycle of the hosting owner
                lifeCycleObserver = this
                lifeCycleObserver?.let {
                    owner.lifecycle.addObserver(it)
                }
                addListeners(
                    videoID = data.videoID,
                    listeners = object : YouTubePlayerListener {
                        override fun onReady(youTubePlayer: YouTubePlayer) {
                            super.onReady(youTubePlayer)
                            youTubePlayerInstance = youTubePlayer
                            // The player's default controls, in their live-video form.
                            val playerUiController = DefaultPlayerUiController(this@apply, youTubePlayer)
                            playerUiController.enableLiveVideoUi(true)
                            setCustomPlayerUi(playerUiController.rootView)
                            // Cues the video at 0 seconds, which loads it without starting
                            // playback; the user starts it from the controls.
                            youTubePlayer.cueVideo(data.videoID, 0f)
                        }

                        override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                            super.onCurrentSecond(youTubePlayer, second)
                            // Each tick overwrites the stored second, so only the most recent
                            // position is kept.
                            videoPlaybackSecond = second
                        }

                        override fun onStateChange(
                            youTubePlayer: YouTubePlayer,
                            state: PlayerConstants.PlayerState
                        ) {
                            super.onStateChange(youTubePlayer, state)
                            // Only PLAYING shows the badge; paused, buffering, ended and every
                            // other state hide it.
                            showLiveIcon.value = state == PlayerConstants.PlayerState.PLAYING
                            // After dispose the analytics reference is null, so later state events
                            // skip this call.
                            liveStreamAnalytics?.onStreamStateChanged(state)
                        }

                        override fun onFullscreenButtonPressed() {
                            super.onFullscreenButtonPressed()
                            // Passes the video ID and the last recorded second so fullscreen
                            // playback starts from that point.
                            VideoPlayerFullscreenActivity.start(
                                activity,
                                data.videoID,
                                videoPlaybackSecond
                            )
                        }

                        override fun onYouTubePlayerEnterFullScreen() {
                            super.onYouTubePlayerEnterFullScreen()
                            // The inline player is paused whenever the library reports entering
                            // fullscreen, using the instance stored in onReady.
                            youTubePlayerInstance?.pause()
                        }

                    }
                )
            }
        })
        // The branch logs on every recomposition, so a log line appears each time the box redraws,
        // not only when the badge state changes.
        if(showLiveIcon.value) {
            appLogger.log("[live stream video player] - start live icon animation")
            LiveIconView(
                modifier = Modifier.align(Alignment.BottomStart)
                    .padding(padding_8)
            )
        } else appLogger.log("[live stream video player] - hide live icon animation")

        Image(
            painter = painterResource(id = R.drawable.close_icon),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(padding_8)
                .size(28.dp)
                .clickableWithNoIndication {
                    // Tapping the close icon, with no ripple, clears the live stream state held by
                    // the shared mini-player manager.
                    miniPlayerMediaManager.clearLiveStreamState()
                },
            colorFilter = ColorFilter.tint(Color.White)
        )

    }
}
