/*
 * Shows a video feed inside a native article: a JW Player view on top, then a title section, a
 * divider and a carousel. All of them are driven by one VideoFeedViewModel and its state flow.
 * Carousel clicks go back to the view model, and each new state recomposes the player's update
 * block and the other parts. The window's keep-screen-on flag follows the state's playing flag and
 * is cleared when this content leaves composition.
 */
package nl.vi.feature.articleDetail._native.ui.components.videoFeed

import android.app.Activity
import android.view.Window
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.view.JWPlayerView
import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.news_detail.composable_views.component.video_feed.VideoFeedViewModel
import nl.vi.compose.news_detail.composable_views.component.video_feed.config.VideoFeedPlayerConfigDelegate
import nl.vi.compose.news_detail.composable_views.component.video_feed.delegates.JwPlayerControlNextDelegate
import nl.vi.compose.news_detail.composable_views.component.video_feed.delegates.attachActionHandlerDelegate
import nl.vi.compose.util.appLogger
import nl.vi.core.constant.padding_16
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.asJwPlayerPlaylistItem
import nl.vi.extensions.calculateJwPlayerHeight
import nl.vi.extensions.screenWidthInPx
import nl.vi.feature.articleDetail._native.data.ContentItem
import nl.vi.feature.articleDetail._native.ui.components.videoFeed.elements.NativeArticleVideoFeedMainTitleSectionElement
import nl.vi.feature.articleDetail._native.ui.components.videoFeed.items.NativeArticleVideoFeedCarouselItem

@Composable
fun NativeArticleVideoFeedComponent(
    contentItem: ContentItem,
) {
    // The width is read on every composition, but only the value from the first composition
    // reaches the view model, because the view model is remembered.
    val screenWidthInPx = LocalContext.current.screenWidthInPx()

    // remember has no keys, so the view model is built and loadVideoFeeds runs once for this call
    // site. A different contentItem on a later recomposition does not start a new load.
    val videoFeedViewModel: VideoFeedViewModel = remember {
        VideoFeedViewModel(screenWidthInPx).also {
            it.loadVideoFeeds(contentItem)
        }
    }
    val videoFeedViewState = videoFeedViewModel.videoFeedState.collectAsState()
    // This cast requires the local context to be an Activity itself. Its window is used below for
    // the keep-screen-on flag.
    val activity = (LocalContext.current as Activity)

    // Nothing is drawn until content is enabled, a selected item exists, and that item converts to
    // a playlist item with a non-null media id. When this check turns false, the block below
    // leaves composition and the DisposableEffect clears the flag.
    if (videoFeedViewState.value.showContent
        && !videoFeedViewState.value.selectedItem.isEmpty()
        && videoFeedViewState.value.selectedItem.asJwPlayerPlaylistItem().mediaId != null
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = padding_16)
                .background(black_alt),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // The height comes from the current configuration, so a configuration change can
                // give the player a new height.
                val playerViewModifier = Modifier
                    .height(LocalConfiguration.calculateJwPlayerHeight())
                    .fillMaxWidth()

                // The factory runs only when the view is created. The player is set up with the
                // playlist items present at that moment, and later state reaches the player only
                // through update.
                AndroidView(factory = { context ->
                    val view = JWPlayerView(context)

                    view.attachActionHandlerDelegate { videoFeedViewModel }

                    val config: PlayerConfig by VideoFeedPlayerConfigDelegate(
                        playlistItems = videoFeedViewState.value.jwPlayerPlayListItems
                    )
                    view.player.setup(config)
                    view
                },
                    modifier = playerViewModifier,
                    onRelease = { jwPlayerView ->
                        val player = jwPlayerView.player
                        player.pauseAd(true)
                        player.stop()
                    },
                    update = { jwPlayerView ->
                        try {
                            // Update runs whenever the state read inside it changes. The delegate
                            // works out from the state and the player whether to jump to another
                            // playlist index; null means the player keeps its current item.
                            val nextItemIndex: Int? by JwPlayerControlNextDelegate(
                                videoFeedViewState.value,
                                jwPlayerView.player
                            )

                            nextItemIndex?.let {
                                jwPlayerView.player.playlistItem(it)
                            }
                        } catch (e: Exception) {
                            // A failure while updating is logged and not rethrown, so composition
                            // continues.
                            appLogger.log("Video feed -> Unable to update player, cause: ${e.message}")
                        }

                    })

                // State is passed as a lambda, so the title section reads the current value when
                // it recomposes.
                NativeArticleVideoFeedMainTitleSectionElement { videoFeedViewState.value }

                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = padding_16),
                    thickness = 1.dp,
                    color = colorResource(id = nl.vi.R.color.tundora),
                )

                // The pro flag, a state lambda and a click handler are passed in. Only the three
                // event types below change view model state; any other event is ignored.
                NativeArticleVideoFeedCarouselItem(contentItem.isPro,
                    { videoFeedViewState.value }) { clickEvent ->
                    when (clickEvent) {
                        is OnViEventClick.VideoFeedItemSelectedClick -> {
                            videoFeedViewModel.setSelectedItem(clickEvent.videoFeedItem)
                        }

                        is OnViEventClick.VideoFeedUserStartScrollingInCarousel -> {
                            videoFeedViewModel.userStartScrolling()
                        }

                        is OnViEventClick.VideoFeedStopInitialStop -> {
                            videoFeedViewModel.stopInitialState()
                        }

                        else -> Unit
                    }
                }
            }
        }

        // Keep the screen on while the player is playing
        val window: Window = activity.window
        // Keyed on the window, so onDispose also runs if the window changes. The flag is cleared
        // whenever this effect leaves composition.
        DisposableEffect(window) {
            onDispose {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
        // Runs on every recomposition of this branch. It adds or clears the flag to match the
        // latest playing state.
        if (videoFeedViewState.value.jwPlayerPlaying) {
            appLogger.log("Video feed player playing -> add wake lock flag")
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            appLogger.log("Video feed player paused -> remove wake lock")
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
