/*
 * Shows the video feed as a fixed-height horizontal row of items, and lays an overlay over the
 * row's end edge when pro is false. A nested-scroll connection notifies the view model whenever a
 * scroll reaches the row. Three effects read the view model's userStartScrolling and initialStart
 * flags before moving the list themselves. One animates to the selected item when the selection
 * changes, one on tablets jumps to it after an orientation change, and one ends the initial state
 * after the first composition.
 */
package nl.vi.compose.news_detail.composable_views.component.video_feed.elements

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import nl.vi.compose.news_detail.composable_views.component.video_feed.VideoFeedState
import nl.vi.compose.news_detail.composable_views.component.video_feed.VideoFeedViewModel
import nl.vi.compose.news_detail.composable_views.component.video_feed.item.VideoFeedListItem
import nl.vi.compose.util.isTablet
import nl.vi.core.constant.padding_16

/**
 * The view model and state arrive as lambdas and are invoked at every read, so the effects see the
 * values current when they run rather than ones captured at launch.
 */
@Composable
fun VideoFeedCarousel(
    pro: Boolean,
    videoFeedViewModel: () -> VideoFeedViewModel,
    videoFeedState: () -> VideoFeedState
) {
    // Used only by the log line in the tablet orientation effect.
    val TAG = "TAG60"
    // Remembered so the scroll position survives recomposition; the LazyRow and every scroll
    // effect share this one state.
    val lazyListState = rememberLazyListState()

    // Remembered without keys, so the connection is built once and keeps the videoFeedViewModel
    // lambda from the first composition.
    val nestedScrollingConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Runs on every pre-scroll delta, before the row consumes it. Returning the super
                // result passes the scroll through, so the list still moves normally.
                videoFeedViewModel().userStartScrolling()
                return super.onPreScroll(available, source)
            }
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth()
            .padding(horizontal = padding_16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {

            // The overlay reference is constrained only when pro is false.
            val (video_list, overlay) = createRefs()

            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .nestedScroll(nestedScrollingConnection)
                    .constrainAs(video_list) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        // The row spans exactly from the parent's start to its end.
                        width = Dimension.fillToConstraints
                    }
                    .height(194.dp),
                state = lazyListState,
                horizontalArrangement = Arrangement.spacedBy(padding_16)
            ) {
                // No key is given, so the LazyRow tracks items by their position in the list.
                items(videoFeedState().videoFeedItems) {
                    VideoFeedListItem(
                        videoFeedItem = { it },
                        videoFeedViewModel = videoFeedViewModel,
                        onItemClicked = videoFeedViewModel()::setSelectedItem
                    )
                }
            }

            // The overlay takes the row's full height and is pinned to its end. With no start
            // link, its width comes from its own content.
            if (!pro) {
                VideoCarouselNonProOverlay(
                    modifier = Modifier
                        .constrainAs(overlay) {
                            top.linkTo(video_list.top)
                            bottom.linkTo(video_list.bottom)
                            end.linkTo(video_list.end)
                            height = Dimension.fillToConstraints
                        }
                )
            }
        }
    }

    if (isTablet()) {
        // The orientation is the effect key, so the effect restarts on every rotation, for example
        // from portrait to landscape.
        val configuration = LocalConfiguration.current.orientation
        LaunchedEffect(
            key1 = configuration,
            block = {
                Log.i(TAG, "launch effect config orientation block called!")
                if (videoFeedViewModel().userStartScrolling) return@LaunchedEffect
                if (videoFeedViewModel().initialStart) return@LaunchedEffect
                if (lazyListState.firstVisibleItemIndex == 0) {
                    // A list already at its first item is left alone.
                    return@LaunchedEffect
                }
                if (videoFeedState().videoFeedItems.isEmpty()) return@LaunchedEffect

                val indexOfItem =
                    videoFeedState().videoFeedItems.indexOf(videoFeedState().selectedItem)

                // Selected item not found in the list
                if (indexOfItem < 0) {
                    // A selection missing from the list resets to the start. For items [a, b, c]
                    // with c selected, indexOf gives 2, and the branch below jumps to index 2
                    // without animating.
                    lazyListState.scrollToItem(0)
                } else {
                    lazyListState.scrollToItem(indexOfItem)
                }
            }
        )
    }

    // Read here so that a new selection restarts the effect below.
    val selectedItem = videoFeedState().selectedItem

    // Scrolls to the selected item whenever it changes,
    // unless the user is scrolling or the feed is still in its initial state.
    LaunchedEffect(
        selectedItem,
        block = {
            if (videoFeedViewModel().userStartScrolling) {
                // When no guard returns, the selected item is found by equality. The list animates
                // so that it becomes the first visible item, unless it is missing or already
                // first. For example, with the selection at index 3 and item 1 first visible, it
                // animates to 3.
                return@LaunchedEffect
            }
            if (videoFeedViewModel().initialStart) {
                // While initialStart is true, a selection does not scroll the list; the effect at
                // the end clears this state.
                return@LaunchedEffect
            }
            if (videoFeedViewModel().userStartScrolling) {
                return@LaunchedEffect
            }
            if (videoFeedState().videoFeedItems.isEmpty()) return@LaunchedEffect

            val indexOfItem = videoFeedState().videoFeedItems.indexOf(videoFeedState().selectedItem)

            if (indexOfItem == -1) return@LaunchedEffect
            if (lazyListState.firstVisibleItemIndex == indexOfItem) return@LaunchedEffect
            lazyListState.animateScrollToItem(indexOfItem)
        }
    )

    // The key never changes, so this runs once each time the carousel enters composition.
    LaunchedEffect(true) {
        // stopInitialState is called only while the flag is still set.
        if (!videoFeedViewModel().initialStart) return@LaunchedEffect
        videoFeedViewModel().stopInitialState()
    }
}
