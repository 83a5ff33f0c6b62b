/*
 * Renders a topic grid block as a vertical list of its child news items, drawn over an optional
 * background image, with a bookmark button in the top-end corner and a betting view underneath.
 * The first child uses the default highlight layout. Every later child uses the compact layout,
 * which is told whether it is the last one. Child clicks and bookmark taps all go out through the
 * one onClick callback. A sample composable builds a block by hand and shows each click event as a
 * Toast.
 */
package nl.vi.feature.main.mainV2.ui.newsGridCells

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import nl.vi.compose.image_loader.ImageScaleType
import nl.vi.compose.image_loader.LoadImage
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.ui.betting.GridCellBettingView
import nl.vi.feature.main.main_activity_tablet.news.custom_cell.element.BookmarkIconButton
import nl.vi.feature.main.main_activity_tablet.news.custom_cell_functions.getNewsGridBackgroundColor
import nl.vi.model.gridblock.GridBlockItem
import nl.vi.shared.repositories.NewsRepository

@Composable
fun NewsSingleTopicList(
    newsGridBlock: GridBlockItem,
    onClick: (OnViEventClick) -> Unit
) {
    // The background colour is picked from the block, so it shows behind both the image area and
    // the betting view.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(getNewsGridBackgroundColor(newsGridBlock))
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // A blank or whitespace-only URL skips the image entirely, leaving only the background
            // colour.
            if (newsGridBlock.backgroundImage.isNotBlank()) {

                // Placed first in the Box so the item column and bookmark button draw on top of
                // it. fillMaxSize fills the Box, whose height comes from the item column.
                LoadImage(
                    property = LoadImageProperty(
                        imageUrl = newsGridBlock.backgroundImage,
                        scaleType = ImageScaleType.CenterCrop,
                        modifier = Modifier.fillMaxSize()
                    )
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {

                // Iterates by index because the position picks the layout. With three items, index
                // 0 gets the default layout, index 1 the compact layout with isLast false, and
                // index 2 the compact layout with isLast true. An empty list draws no items, but
                // the button still appears.
                for (index in newsGridBlock.items.indices) {
                    val item = newsGridBlock.items[index]

                    if (index == 0) {
                        NewsGridHighlightTopicDefault(item, onClick)
                    } else {
                        NewsGridHighlightTopicCompact(
                            item,
                            index == newsGridBlock.items.lastIndex,
                            onClick
                        )
                    }

                }

            }
            // A 48dp box pinned to the top-end corner. The 32dp button sits at its bottom-start,
            // which keeps it away from the top and end edges. Declared last so it draws above the
            // items.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.TopEnd)
            ) {
                BookmarkIconButton(
                    newsGridBlockItem = newsGridBlock,
                    modifier = Modifier
                        .size(32.dp)
                        .fillMaxSize()
                        .align(Alignment.BottomStart),
                ) {
                    // Wraps the value passed back by the button in a Bookmark event, with false as
                    // the second argument.
                    onClick(OnViEventClick.Bookmark(it, false))
                }

            }

        }
        // Sits below the Box, outside the image and bookmark area.
        GridCellBettingView(newsGridBlock)
    }
}

/**
 * Builds a wrapper of type nl.vi.model.bookmark.GridBlockItem holding one topic block with three
 * highlight items. The last item has an empty image URL.
 */
@Composable
fun TestSingleTopicList() {
    val gridBlockItem = nl.vi.model.bookmark.GridBlockItem(
        _items = arrayListOf(
            GridBlockItem(
                _item_type = "topic",
                _items =
                    arrayListOf(
                        GridBlockItem(
                            _type = "news",
                            _item_type = "highlight",
                            _title = "Blind: 'We hadden meer verdiend'",
                            _background_image = "https://staging.vi.nl/.app-imaging/vinl-app/vinl-website-theme/{size}/dam/articles/2019/12/10/copyright-proshots-5735840.jpg/jcr:content/copyright-proshots-5735840.jpg",
                        ).apply {
                            id = "c6e1c0f7-3061-4a8b-81de-0b0f21b3778f"
                        }, GridBlockItem(
                            _type = "news",
                            _item_type = "highlight",
                            _background_image = "https://staging.vi.nl/.app-imaging/vinl-app/vinl-website-theme/{size}/dam/articles/2019/12/10/copyright-proshots-5735840.jpg/jcr:content/copyright-proshots-5735840.jpg",
                            _title = "EL-voetbal irriteert schuldbewuste Veltman: 'Ja, wrijf het er maar in...'"
                        ).apply { id = "38163937-27fd-4f8f-8959-f3e32ee20e5b" },
                        GridBlockItem(
                            _type = "news",
                            _item_type = "highlight",
                            _background_image = "",
                            _title = "Tadic zwaar teleurgesteld: 'Europa League? Wij willen Champions League'"
                        ).apply { id = "6bfa6db8-fadf-47e7-8c9b-3af25685292f" }
                    )
            ).apply {
                id = "2007d6f4-e98a-45bc-a2eb-23a35adff394"
            }
        )

    )
    // Read here during composition, because the click lambda runs later, outside composition.
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth()) {
        gridBlockItem.items.forEach {
            // Only children whose itemType equals NewsRepository.TOPIC_TYPE are rendered; any
            // others are skipped.
            if (it.itemType == NewsRepository.TOPIC_TYPE)
                NewsSingleTopicList(newsGridBlock = it, onClick = {
                    Toast.makeText(context, it.toString(), Toast.LENGTH_SHORT).show()

                })

        }
    }

}
