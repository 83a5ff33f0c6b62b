/*
 * Shows an article's video feed: a player view, a title section, a divider and a carousel, all
 * driven by one view model's state flow. Both public overloads lead into the private
 * VideoFeedView, which creates the view model and starts loading the feed. Children get the model
 * and state through lambdas, so they read the latest value. While the player is playing, the
 * activity window is kept awake, and the flag is cleared when the content leaves the composition.
 */
package nl.vi.compose.news_detail.composable_views.component.video_feed

import android.app.Activity
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jwplayer.pub.view.JWPlayerView
import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.custom_colors.video_feed_divider_color
import nl.vi.compose.news_detail.composable_views.component.video_feed.config.VideoFeedPlayerConfigDelegate
import nl.vi.compose.news_detail.composable_views.component.video_feed.delegates.JwPlayerControlNextDelegate
import nl.vi.compose.news_detail.composable_views.component.video_feed.delegates.attachActionHandlerDelegate
import nl.vi.compose.news_detail.composable_views.component.video_feed.elements.VideoFeedCarousel
import nl.vi.compose.news_detail.composable_views.component.video_feed.elements.VideoFeedTitleSection
import nl.vi.compose.news_detail.model.NewsDetailResponse
import nl.vi.compose.util.appLogger
import nl.vi.core.constant.padding_16
import nl.vi.extensions.asJwPlayerPlaylistItem
import nl.vi.extensions.calculateJwPlayerHeight
import nl.vi.feature.articleDetail._native.data.ContentItem

@Composable
fun VideoFeedComponent(newsDetailResponse: NewsDetailResponse) {
    // Starts from a new ContentItem and applies only the response's pro value to it before handing
    // it to the shared view.
    VideoFeedView(ContentItem().isProArticle(newsDetailResponse.pro))
}

@Composable
fun VideoFeedComponent(contentItem: ContentItem) {
    VideoFeedView(contentItem)
}

@Composable
private fun VideoFeedView(item: ContentItem? = null) {
    // Created and loaded once per composition
    val model = remember {
        VideoFeedViewModel().apply {
            loadVideoFeeds(item)
        }
    }

    // Every new state value triggers recomposition, which reruns the player's update block and the
    // keep-screen-on check below.
    val state = model.videoFeedState.collectAsState()

    // The hosting context must be an Activity, because this cast throws for any other context.
    val activity = (LocalContext.current as Activity)

    // Returning early also skips the keep-screen-on update at the end; the window flag is
    // cleared once the content below leaves the composition.
    if (!state.value.showContent) return

    // Nothing is drawn unless there is a selected item whose converted playlist entry has a
    // mediaId.
    if (state.value.selectedItem.isEmpty() ||
        state.value.selectedItem.asJwPlayerPlaylistItem().mediaId == null
    ) return

    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = padding_16)
            .background(color = black_alt),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The factory runs once, when the view is created. The config is built from the
            // playlist items at that moment, so later playlist changes do not call setup again.
            // The action handler gets the model through a lambda.
            AndroidView(factory = { context ->
                val view = JWPlayerView(context)

                view.attachActionHandlerDelegate { model }

                val playerConfig by VideoFeedPlayerConfigDelegate(
                    state.value.jwPlayerPlayListItems
                )

                view.player.setup(playerConfig)

                view
            },
                modifier = Modifier
                    .height(LocalConfiguration.calculateJwPlayerHeight())
                    .fillMaxWidth(),
                update = { _player ->
                    /**
                     * Wrapped in a try catch in case JW Player complains for some reason.
                     */
                    try {
                        // The update block runs after the factory and again on each recomposition.
                        // The delegate works out the next index from the current state and the
                        // player, and a null result leaves the player alone.
                        val nextItemIndex by JwPlayerControlNextDelegate(
                            state.value,
                            _player.player
                        )

                        nextItemIndex?.let(_player.player::playlistItem)
                    } catch (e: Exception) {
                        appLogger.log("Video feed -> Unable to update player, cause: ${e.message}")
                    }
                }
            )

            // Passes a lambda rather than the value, so the section reads the current state
            // whenever it recomposes.
            VideoFeedTitleSection({ state.value })

            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(padding_16)
                    .height(1.dp)
                    .background(video_feed_divider_color)
            )

            // If no item was given, pro falls back to false.
            VideoFeedCarousel(
                pro = item?.isPro ?: false,
                { model },
                { state.value }
            )
        }
    }

    // This effect is registered only once the early returns have passed. Keyed on the activity, it
    // clears the flag when the content leaves the composition or the activity changes.
    DisposableEffect(activity) {
        onDispose {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    // Runs on every recomposition, so the window flag follows each change in the playing state.
    activity.apply {
        if (state.value.jwPlayerPlaying) {
            appLogger.log("Video feed player playing -> add wake lock flag")
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            appLogger.log("Video feed player paused -> remove wake lock")
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
