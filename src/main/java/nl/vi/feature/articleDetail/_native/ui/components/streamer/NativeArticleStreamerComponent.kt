/*
 * Renders a streamer block by picking a right-aligned or a regular layout from the item's
 * alignment. A second composable renders two sample items, one built with and one without the
 * right alignment, stacked in a column.
 */
package nl.vi.feature.articleDetail._native.ui.components.streamer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import nl.vi.compose.news_detail.composable_views.component.streamer_block.element.RegularStreamer
import nl.vi.compose.news_detail.composable_views.component.streamer_block.element.RightAlignedStreamer
import nl.vi.compose.news_detail.model.view_list_item.StreamerBlockItem
import nl.vi.core.constant.padding_8
import nl.vi.feature.articleDetail._native.data.ContentItem

@Composable
fun NativeArticleStreamerComponent(
    streamerBlockItem: StreamerBlockItem,
) {
    // Only an exact match with ALIGNMENT_RIGHT selects the right-aligned layout; any other value
    // falls through to RegularStreamer.
    if (streamerBlockItem.item.alignment == ContentItem.ALIGNMENT_RIGHT) {
        RightAlignedStreamer(item = streamerBlockItem.item)
    } else {
        RegularStreamer(item = streamerBlockItem.item)
    }
}

@Composable
fun TestNativeArticleStreamerComponent() {
    // No alignment is passed here, so which branch it takes depends on ContentItem's default for
    // _alignment.
    val streamerBlockItem_REGULAR = StreamerBlockItem(
        ContentItem(
            _text = "Frankrijk heeft zich zondagavond gekroond tot wereldkampioen. Frankrijk heeft zich zondagavond gekroond tot wereldkampioen. "
        )
    )

    // This uses the same text as the first sample, so the two renderings differ only in alignment.
    val streamerBlockItem_RIGHT = StreamerBlockItem(
        ContentItem(
            _text = "Frankrijk heeft zich zondagavond gekroond tot wereldkampioen. Frankrijk heeft zich zondagavond gekroond tot wereldkampioen. ",
            _alignment = ContentItem.ALIGNMENT_RIGHT
        )
    )

    // The column is full width and padded by padding_8, with a caption above each sample and a 16
    // dp spacer between them.
    Column(modifier = Modifier.fillMaxWidth().padding(padding_8)) {

        Text(text = "Streamer Regular alignment (in case of alignment left or center)")
        NativeArticleStreamerComponent(streamerBlockItem = streamerBlockItem_REGULAR)

        Spacer(modifier = Modifier.height(16.dp))

        Text(text = "Streamer Right alignment")
        NativeArticleStreamerComponent(streamerBlockItem = streamerBlockItem_RIGHT)
    }
}
