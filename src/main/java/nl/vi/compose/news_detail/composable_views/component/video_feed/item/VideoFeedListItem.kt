/*
 * Renders one card of a horizontal video feed: a fixed-size image with a description overlaid at
 * its bottom-left corner, then a title below, all clickable as one unit. The card reads the shared
 * feed state from the view model so it can outline the item that is both selected and playing. The
 * item and the view model arrive as lambdas and are invoked where needed. A tablet preview builds
 * a sample item and shows a toast on click.
 */
package nl.vi.compose.news_detail.composable_views.component.video_feed.item

import android.widget.Toast
import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.custom_colors.blue
import nl.vi.compose.news_detail.composable_views.component.video_feed.VideoFeedViewModel
import nl.vi.compose.news_detail.composable_views.component.video_feed.elements.VideoFeedItemDescription
import nl.vi.compose.news_detail.composable_views.component.video_feed.elements.VideoFeedItemImage
import nl.vi.compose.news_detail.composable_views.component.video_feed.elements.VideoFeedItemTitle
import nl.vi.compose.util.isTablet
import nl.vi.core.constant.padding_13
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_8
import nl.vi.model.video_feed.VideoFeedItem

@Composable
fun VideoFeedListItem(
	videoFeedItem: () -> VideoFeedItem,
	videoFeedViewModel: () -> VideoFeedViewModel,
	onItemClicked: (VideoFeedItem) -> Unit
) {
	// Remembered so the same source survives recomposition; paired with indication = null, the
	// click shows no ripple.
	val source = remember { MutableInteractionSource() }

	// Both sizes are 16:9: 240/135 and 208/117 each equal 1.777…, so the image keeps its aspect
	// ratio on phone and tablet.
	val imageWidth = if (isTablet()) 240.dp else 208.dp
	val imageHeight = if (isTablet()) 135.dp else 117.dp

	// Collecting the state recomposes this card whenever the selected item or the playing flag
	// changes, which updates the border below.
	val videoFeedState by videoFeedViewModel().videoFeedState.collectAsState()

	Column(
		modifier = Modifier
			.width(imageWidth)
			.wrapContentHeight()
			.clickable(interactionSource = source, indication = null) {
				// The lambda is invoked at click time, so the handler receives whatever item the
				// lambda returns then.
				onItemClicked(videoFeedItem())
			},
		verticalArrangement = Arrangement.spacedBy(padding_13),
		horizontalAlignment = Alignment.Start
	) {
		// Sized exactly like the image so the description can be laid over the picture instead of
		// below it.
		ConstraintLayout(
			modifier = Modifier.width(imageWidth).height(imageHeight),
		) {
			val (imageRef, descriptionRef) = createRefs()

			// The border turns blue only when the ids match and the player is playing; a selected
			// but paused item gets a transparent border.
			Box(
				modifier = Modifier
					// Highlight the item that is currently playing
					.border(
						width = 2.dp,
						color = if (
							videoFeedItem().id == videoFeedState.selectedItem.id &&
							videoFeedState.jwPlayerPlaying
						)
							blue else Color.Transparent
					)
					.constrainAs(imageRef) {
						// Linking all four edges with fillToConstraints makes the box span the
						// layout's full width.
						top.linkTo(parent.top)
						start.linkTo(parent.start)
						end.linkTo(parent.end)
						bottom.linkTo(parent.bottom)

						width = Dimension.fillToConstraints
					},
				contentAlignment = Alignment.TopStart
			) {
				VideoFeedItemImage(
					modifier = Modifier.fillMaxWidth().fillMaxHeight(),
					imageWidth = imageWidth,
					imageHeight = imageHeight,
					videoFeedItem = videoFeedItem,
				)
			}

			// Declared after the image box, so it is drawn on top of it, inset 8dp from the bottom
			// and start edges.
			VideoFeedItemDescription(
				modifier = Modifier.constrainAs(descriptionRef) {
					start.linkTo(parent.start, margin = padding_8)
					bottom.linkTo(parent.bottom, margin = padding_8)
				},
				videoFeedItem = videoFeedItem,
				videoFeedViewModel = videoFeedViewModel
			)
		}

		// Sits below the image area, separated by the column's padding_13 spacing.
		VideoFeedItemTitle(
			videoFeedItem = videoFeedItem
		)
	}
}

@Preview(device = Devices.TABLET)
@Composable
fun TestVideoFeedListItem() {
	// Captured here because the Toast in the click handler needs a Context.
	val context = LocalContext.current

	val videoFeedItem = VideoFeedItem(
		"\uD83D\uDE80 Heerlijke start voor Spakenburg ",
		"https://media.example/video/2023/sample_video.mp4",
		"https://images.example/.imaging/default/dam/audio-video/2023/03/01/2.jpg/jcr:content.jpg",
		"https://images.example/.imaging/mte/website-theme/240/dam/audio-video/2023/03/01/2.jpg/jcr:content/2.jpg",
		"omnisport",
		120,
		1
	).apply {
		// The id is assigned after construction; the border check compares it with the selected
		// item's id.
		id = "867c7bbf-9924-4ed5-a6a9-cb5e8482f3a4"
	}

	Column(
		modifier = Modifier
			.fillMaxWidth()
			.background(black_alt)
			.padding(horizontal = padding_16),
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// Each call of this view model lambda constructs a new VideoFeedViewModel.
		VideoFeedListItem(
			videoFeedItem = { videoFeedItem },
			videoFeedViewModel = { VideoFeedViewModel() },
			onItemClicked = {
				Toast.makeText(
					context,
					"Video carousel list item clicked!",
					Toast.LENGTH_SHORT
				).show()
			}
		)
	}
}
