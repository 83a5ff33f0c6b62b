/*
 * Renders a news grid cell that embeds a YouTube player for an item's video, with the item's title
 * under it when the title is not blank, and reports taps to a callback. Inside a ConstraintLayout,
 * a Column holds the player view and title. A Box constrained to the same parent edges is declared
 * after the Column, so it is drawn above the player and takes the taps, sending a VideoClient
 * event with the video id. The player is set up by hand when its view is created, cues the video
 * once ready, and is released when the view leaves composition.
 */
package nl.vi.feature.main.mainV2.ui.newsGridCells

import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import nl.vi.R
import nl.vi.core.constant.padding_10
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.yrsa_21
import nl.vi.extensions.clickableWithNoIndication
import nl.vi.model.gridblock.GridBlockItem

@Composable
fun NewsGridLiveStream(
    gridBlockItem: GridBlockItem,
    onItemClicked: (onClickEvent: OnViEventClick) -> Unit,
) {
    // Read during composition and captured by the player factory below. Because AndroidView runs
    // its factory only once per view, a later change of id does not re-cue a player that already
    // exists.
    val videoId = gridBlockItem.videoId

    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        val (playerRef, clickRef) = createRefs()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(playerRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)

                    // With start and end linked to the parent, this makes the Column span the full
                    // width between them.
                    width = Dimension.fillToConstraints
                },

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {

                AndroidView(
                    factory = { context ->
                        YouTubePlayerView(context).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                            )
                            // Turned off so that the manual initialize call below, with its own
                            // listener, is what sets up the player.
                            enableAutomaticInitialization = false
                            this.initialize(object : AbstractYouTubePlayerListener() {
                                override fun onReady(youTubePlayer: YouTubePlayer) {
                                    super.onReady(youTubePlayer)
                                    // A blank id leaves the player empty and does not cue
                                    // anything.
                                    if (videoId.isNotBlank()) {
                                        // Cueing loads the video at second 0 without starting
                                        // playback, so nothing plays until the user interacts.
                                        youTubePlayer.cueVideo(videoId, 0f)
                                    }
                                }
                            }, true)
                        }
                    },
                    onRelease = { it.release() },
                )
            }
            // When the title is blank the Text is left out, so the cell is only as tall as the
            // player.
            if (gridBlockItem.title.isNotBlank()) {
                Text(
                    text = gridBlockItem.title,
                    modifier = Modifier.padding(
                        horizontal = padding_8,
                        vertical = padding_10
                    ),
                    style = yrsa_21.copy(color = colorResource(R.color.black_alt))
                )
            }
        }

        // Transparent overlay on top of the player that catches clicks
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithNoIndication {
                    // The current videoId is sent even when it is blank, so the receiver of the
                    // event has to handle an empty id.
                    onItemClicked(OnViEventClick.VideoClient(videoId))
                }
                .constrainAs(clickRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)

                    // Top and bottom are linked to the parent, whose height comes from the Column.
                    // This makes the overlay cover the player and title together, so taps on
                    // either reach this handler.
                    height = Dimension.fillToConstraints
                }

        )
    }
}

@Preview
@Composable
fun TestGridLiveStream() {
    val context = LocalContext.current
    // The sample item fills the constructor fields that the cell reads back as title and videoId.
    val gridBlockItem58 = GridBlockItem(
        _title = "Test live Event 2",
        _video_id = "nDrdbFyFrUs"
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        // In the preview, a tap shows the event's string form as a short toast.
        NewsGridLiveStream(
            gridBlockItem = gridBlockItem58,
            onItemClicked = { Toast.makeText(context, it.toString(), Toast.LENGTH_SHORT).show() }
        )
    }
}
