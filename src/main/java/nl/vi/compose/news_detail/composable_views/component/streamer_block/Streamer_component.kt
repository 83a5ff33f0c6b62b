/*
 * Renders a news article's streamer block by choosing a right-aligned or regular layout from the
 * content item's alignment. A preview shows both layouts stacked in one column, each under a text
 * label.
 */
package nl.vi.compose.news_detail.composable_views.component.streamer_block

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import nl.vi.compose.news_detail.composable_views.component.streamer_block.element.RegularStreamer
import nl.vi.compose.news_detail.composable_views.component.streamer_block.element.RightAlignedStreamer
import nl.vi.core.constant.padding_8
import nl.vi.feature.articleDetail._native.data.ContentItem

@Composable
fun StreamerComponent(contentItem: ContentItem) {
    // Only ALIGNMENT_RIGHT selects the right-aligned layout. Any other value, including left,
    // center or unset, falls through to the regular layout.
    if (contentItem.alignment == ContentItem.ALIGNMENT_RIGHT) {
        RightAlignedStreamer(contentItem)
    } else {
        RegularStreamer(contentItem)
    }

}

@Preview
@Composable
fun TestStreamerComponent() {
    // This item is built without an alignment argument, so it shows the regular layout only as
    // long as ContentItem's default alignment is not ALIGNMENT_RIGHT.
    val streamerRegular = ContentItem(_text = "Frankrijk heeft zich zondagavond gekroond tot wereldkampioen. Frankrijk heeft zich zondagavond gekroond tot wereldkampioen. ")

    // Same text as the regular sample, so the two previews differ only in alignment.
    val streamerRight = ContentItem(
        _text = "Frankrijk heeft zich zondagavond gekroond tot wereldkampioen. Frankrijk heeft zich zondagavond gekroond tot wereldkampioen. ",
        _alignment = ContentItem.ALIGNMENT_RIGHT
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(padding_8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "Streamer Regular alignment (in case of alignment left or center)")
        StreamerComponent(streamerRegular)
        // Adds a fixed 16 dp gap so the second label does not sit directly against the first
        // streamer.
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = "Streamer Right alignment")
        StreamerComponent(streamerRight)
    }

}
