/*
 * Renders one tile of a horizontal video feed: a thumbnail sized from the feed state, an overlaid
 * description in its bottom-left corner and a title below it. The whole tile is one click target
 * that reports the chosen item upward as a selection event. The item and the state arrive as
 * provider lambdas and are read inside the layout. The preview wires the tile to sample data and a
 * toast.
 */
package nl.vi.feature.articleDetail._native.ui.components.videoFeed.items

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.custom_colors.blue
import nl.vi.compose.news_detail.composable_views.component.video_feed.VideoFeedState
import nl.vi.core.constant.padding_13
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.clickableWithNoIndication
import nl.vi.feature.articleDetail._native.ui.components.videoFeed.elements.NativeArticleVideoFeedDescriptionElement
import nl.vi.feature.articleDetail._native.ui.components.videoFeed.elements.NativeArticleVideoFeedListItemTitleElement
import nl.vi.model.video_feed.VideoFeedItem

/**
 * The width and height of the tile come only from videoFeedState().thumbnailSize, so every tile in
 * a feed shares one size; the column's height wraps the thumbnail, the spacing and the title.
 */
@Composable
fun NativeVideoFeedListItem(
    videoFeedItem: () -> VideoFeedItem,
    videoFeedState: () -> VideoFeedState,
    onItemClicked: (OnViEventClick) -> Unit
) {
    val modifier = Modifier
        .width(videoFeedState().thumbnailSize.width.dp)
        .wrapContentHeight()

    Column(
        modifier = modifier.clickableWithNoIndication {
            // The item is read at click time, so the event carries whatever videoFeedItem returns
            // then, not a value captured at composition.
            onItemClicked(
                OnViEventClick.VideoFeedItemSelectedClick(
                    videoFeedItem()
                )
            )
        },
        verticalArrangement = Arrangement.spacedBy(padding_13),
        horizontalAlignment = Alignment.Start
    ) {
        // The thumbnail box and the description share this fixed-size area, so the description is
        // drawn over the image rather than beside it.
        ConstraintLayout(
            modifier = Modifier
                .width(videoFeedState().thumbnailSize.width.dp)
                .height(videoFeedState().thumbnailSize.height.dp)
        ) {
            val (box, description) = createRefs()
            // The blue border needs both an id match with selectedItem and jwPlayerPlaying; a
            // selected but paused item keeps a transparent border of the same 2 dp width, so the
            // layout does not shift when highlighting toggles.
            Box(modifier = Modifier
                .border(
                    width = 2.dp,
                    // Highlight the item that is currently playing
                    color = if (
                        videoFeedItem().id == videoFeedState().selectedItem.id
                        &&
                        videoFeedState().jwPlayerPlaying
                    ) blue else Color.Transparent
                )
                .constrainAs(box) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    // fillToConstraints makes the box take the full width between the parent's
                    // start and end links, matching the thumbnail width.
                    width = Dimension.fillToConstraints
                },
                contentAlignment = Alignment.TopStart
            ) {
                // The image gets explicit dp sizes as well as fill modifiers; both derive from the
                // same thumbnailSize, so they agree.
                NativeArticleVideoFeedImageItem(
                    modifier = Modifier.fillMaxWidth()
                        .fillMaxHeight(),
                    videoFeedItem = videoFeedItem,
                    imageWidth = videoFeedState().thumbnailSize.width.dp,
                    imageHeight = videoFeedState().thumbnailSize.height.dp
                )
            }
            // Only start and bottom are linked, so the description hugs the lower-left corner,
            // inset by padding_8 on both sides, and sizes to its own content.
            NativeArticleVideoFeedDescriptionElement(
                modifier = Modifier
                    .constrainAs(description) {
                        start.linkTo(parent.start, margin = padding_8)
                        bottom.linkTo(parent.bottom, margin = padding_8)
                    },
                videoFeedItem = videoFeedItem,
                videoFeedState = videoFeedState
            )
        }
        // Sits below the thumbnail, separated by the padding_13 spacing from the column's
        // arrangement.
        NativeArticleVideoFeedListItemTitleElement(
            videoFeedItem = videoFeedItem
        )
    }
}

@Preview
@Composable
fun TestNativeVideoFeedListItem() {
    val context = LocalContext.current
    val videoFeedItem = VideoFeedItem(
        "🚀 Heerlijke start voor Spakenburg ",
        "https://media.example/video/2023/sample_clip.mp4",
        "https://images.example/dam/audio-video/2023/03/01/2.jpg/jcr:content.jpg",
        "https://images.example/240/dam/audio-video/2023/03/01/2.jpg/jcr:content/2.jpg",
        "omnisport",
        120,
        1
    )
    // The id is assigned after construction, so it is not one of the seven constructor arguments.
    videoFeedItem.id = "867c7bbf-9924-4ed5-a6a9-cb5e8482f3a4"

    // A default state is used, so the thumbnail size and the border follow whatever defaults
    // VideoFeedState has.
    val videoFeedState = VideoFeedState()

    val modifier = Modifier
        .fillMaxWidth()
        .background(black_alt)
        .padding(
            horizontal = padding_16,
            vertical = 0.dp
        )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The click handler ignores the event and only shows a toast, so selection can be tried in
        // the preview without the real feed.
        NativeVideoFeedListItem(
            videoFeedItem = { videoFeedItem },
            videoFeedState = { videoFeedState },
            onItemClicked = {
                Toast.makeText(
                    context,
                    "Video carousel list item clicked!",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        )
    }
}
