/*
 * Renders a horizontal, 194dp-tall carousel of video feed items, with an overlay on its trailing
 * edge for non-pro users. Scroll gestures in the row are reported through onItemClicked, which
 * also receives item clicks and a one-time event sent while the feed is in its initial start. A
 * keyed effect animates the row to the selected item when the selection changes. That effect is
 * skipped while the state's userStartScrolling or initialStart flag is set, so these events gate
 * it.
 */
package nl.vi.feature.articleDetail._native.ui.components.videoFeed.items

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
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import nl.vi.compose.news_detail.composable_views.component.video_feed.VideoFeedState
import nl.vi.compose.news_detail.composable_views.component.video_feed.elements.VideoCarouselNonProOverlay
import nl.vi.core.constant.padding_16
import nl.vi.core.onViEventClick.OnViEventClick

@Composable
fun NativeArticleVideoFeedCarouselItem(
    pro: Boolean,
    videoFeedState: () -> VideoFeedState,
    onItemClicked: (OnViEventClick) -> Unit,
) {
    // Shared by the LazyRow and the selection effect, which reads firstVisibleItemIndex and calls
    // animateScrollToItem on it.
    val listState = rememberLazyListState()
    // Reports that the user started scrolling the carousel.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource,
            ): Offset {
                // onPreScroll runs for each scroll delta before the row consumes it, so this event
                // can be sent many times in one gesture.
                onItemClicked.invoke(OnViEventClick.VideoFeedUserStartScrollingInCarousel)
                // The default returns Offset.Zero, consuming nothing, so the LazyRow still scrolls
                // normally.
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
        verticalAlignment = Alignment.Top,
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            val (videoList, overlay) = createRefs()
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .nestedScroll(nestedScrollConnection)
                    .constrainAs(videoList) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        // fillToConstraints makes the row span exactly between the parent's start
                        // and end links.
                        width = Dimension.fillToConstraints
                    }
                    .height(194.dp),
                state = listState,
                horizontalArrangement = Arrangement.spacedBy(padding_16),
            ) {
                // The state lambda is read here during composition, and items are identified by
                // position because no key is given.
                items(videoFeedState.invoke().videoFeedItems) { item ->
                    NativeVideoFeedListItem(
                        videoFeedItem = { item },
                        videoFeedState = videoFeedState,
                        onItemClicked = onItemClicked,
                    )
                }
            }
            // For non-pro users, the overlay is tied to the list's top, bottom and end, so it
            // covers a trailing strip as tall as the row.
            if (!pro) {
                VideoCarouselNonProOverlay(
                    modifier = Modifier.constrainAs(overlay) {
                        top.linkTo(videoList.top)
                        bottom.linkTo(videoList.bottom)
                        end.linkTo(videoList.end)
                        height = Dimension.fillToConstraints
                    },
                )
            }
        }
    }
    // Scrolls to the selected item unless the user scrolled or the feed is still in its initial start.
    LaunchedEffect(key1 = videoFeedState.invoke().selectedItem) {
        // The lambda is read when the effect runs, so these flags reflect the latest state rather
        // than the state when the key changed.
        if (videoFeedState.invoke().userStartScrolling || videoFeedState.invoke().initialStart) {
            return@LaunchedEffect
        }
        if (videoFeedState.invoke().videoFeedItems.isNotEmpty()) {
            val indexOfSelected =
                videoFeedState.invoke().videoFeedItems.indexOf(videoFeedState.invoke().selectedItem)
            // indexOf compares with equals and gives -1 when the selected item is not in the list,
            // for example null or removed, and then nothing scrolls.
            if (indexOfSelected != -1) {
                // This avoids a redundant animation: a selected index of 3 with a first visible
                // index of 3 does not scroll.
                if (listState.firstVisibleItemIndex != indexOfSelected) {
                    listState.animateScrollToItem(indexOfSelected)
                }
            }
        }
    }

    // The constant key runs this once each time the carousel enters composition. It sends the
    // event only if initialStart is set, and while that flag stays set the selection effect above
    // returns early.
    LaunchedEffect(true) {
        if (videoFeedState.invoke().initialStart) {
            onItemClicked.invoke(OnViEventClick.VideoFeedStopInitialStop)
        }
    }
}
