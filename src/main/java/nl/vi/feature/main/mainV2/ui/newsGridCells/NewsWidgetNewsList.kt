/*
 * Renders one news grid cell for a GridBlockItem and includes a preview-style composable that
 * stacks five sample cells. NewsWidgetNewsList draws NewsGridHighlightTopicGroup for the block,
 * then one NewsGridHighlightTopicCompact row per child item. When the block is bookmarked it
 * overlays a bookmark button in the top end corner, and GridCellBettingView always follows below.
 * The single onClick callback is handed to the group, every row and the bookmark button, so each
 * of their events reaches the caller as an OnViEventClick. TestNewsWidgetNewsList builds
 * bookmarked sample topics with two children each and shows every emitted event as a toast.
 */
package nl.vi.feature.main.mainV2.ui.newsGridCells

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.vi.core.constant.padding_10
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.gridCellDivider
import nl.vi.feature.main.mainV2.ui.betting.GridCellBettingView
import nl.vi.feature.main.main_activity_tablet.news.custom_cell.element.BookmarkIconButton
import nl.vi.feature.main.main_activity_tablet.news.custom_cell_functions.getNewsGridBackgroundColor
import nl.vi.model.gridblock.GridBlockItem

/**
 * Stateless composable: everything it draws comes from newsGridBlockItem, and it handles no events
 * itself. Clicks are only forwarded through onClick.
 */
@Composable
fun NewsWidgetNewsList(
    newsGridBlockItem: GridBlockItem,
    onClick: (OnViEventClick) -> Unit
) {
    // The background color is derived from the block item through getNewsGridBackgroundColor. It
    // is set on this outer column, so the list, the bookmark overlay and the betting view all sit
    // on that one color.
    Column(
        modifier = Modifier
            .gridCellDivider(newsGridBlockItem)
            .fillMaxWidth()
            .background(color = getNewsGridBackgroundColor(newsGridBlockItem)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A Box stacks its children in declaration order, so the bookmark box declared after the
        // column is drawn on top of the list instead of pushing it down.
        Box(contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The group composable receives the whole block, while the loop below passes each
                // child item on its own.
                NewsGridHighlightTopicGroup(
                    newsGridBlockItem = newsGridBlockItem, onClick = onClick
                )
                // lastItem is true only for the final child. With two children lastIndex is 1, so
                // index 0 gets false and index 1 gets true. An empty items list draws no rows, but
                // the group above is still drawn.
                newsGridBlockItem.items.forEachIndexed { index, it ->
                    NewsGridHighlightTopicCompact(
                        newsGridBlockItem = it,
                        lastItem = index == newsGridBlockItem.items.lastIndex,
                        onClick = onClick
                    )
                }
            }
            // The bookmark overlay exists only for bookmarked blocks. Otherwise nothing is drawn
            // over the list.
            if (newsGridBlockItem.isBookmarked) {
                // A fixed 48dp box is pinned to the top end of the surrounding Box. The button
                // inside is then aligned to that box's bottom start corner.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .align(Alignment.TopEnd),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The callback always sends Bookmark with false as its second argument,
                    // together with the value BookmarkIconButton passes to onBookmarkClick. This
                    // button is only reachable while isBookmarked is true.
                    BookmarkIconButton(
                        newsGridBlockItem = newsGridBlockItem,
                        modifier = Modifier.align(Alignment.BottomStart),
                        onBookmarkClick = {
                            onClick(OnViEventClick.Bookmark(it, false))
                        }
                    )
                }
            }
        }

        // The betting view sits outside the overlay Box, so the bookmark button can never cover
        // it.
        GridCellBettingView(
            newsGridBlockItem = newsGridBlockItem
        )
    }

}

/**
 * Sample screen that renders NewsWidgetNewsList five times under text headings. It takes no
 * parameters and builds all of its data inline.
 */
@Composable
fun TestNewsWidgetNewsList() {
    // The id is assigned in also after construction because it is a settable property, not a
    // constructor argument. The labels are left empty.
    val blueNews1 = GridBlockItem(
        _title = "EL-voetbal irriteert schuldbewuste Veltman: 'Ja, wrijf het er maar in...'",
        _label = "",
    ).also {
        it.id = "38163937-27fd-4f8f-8959-f3e32ee20e5b"
    }
    val blueNews2 = GridBlockItem(
        _title = "Tadic zwaar teleurgesteld: 'Europa League? Wij willen Champions League'",
        _label = "",
    ).also {
        it.id = "6bfa6db8-fadf-47e7-8c9b-3af25685292f"
    }

    // This list becomes the topic's _items, which NewsWidgetNewsList later walks as items to draw
    // one compact row per entry.
    val blueSubItems: ArrayList<GridBlockItem> = arrayListOf(blueNews1, blueNews2)
    val blueTopic = GridBlockItem(
        _items = blueSubItems
    ).also {
        it.id = "6bfa6db8-fadf-47e7-8c9b-3af25685292f"
    }
    // The value returned by setBookmarkState(true) is what gets rendered, not blueTopic itself.
    val blueBookmarkedTopic = blueTopic.setBookmarkState(true)

    // The black, orange, white and grey sets repeat the blue set's titles, ids and structure
    // exactly. Any visual difference between the five cells therefore cannot come from these
    // values.
    val blackNews1 = GridBlockItem(
        _title = "EL-voetbal irriteert schuldbewuste Veltman: 'Ja, wrijf het er maar in...'",
        _label = "",
    ).also {
        it.id = "38163937-27fd-4f8f-8959-f3e32ee20e5b"
    }
    val blackNews2 = GridBlockItem(
        _title = "Tadic zwaar teleurgesteld: 'Europa League? Wij willen Champions League'",
        _label = "",
    ).also {
        it.id = "6bfa6db8-fadf-47e7-8c9b-3af25685292f"
    }

    val blackSubItems: ArrayList<GridBlockItem> = arrayListOf(blackNews1, blackNews2)
    val blackTopic = GridBlockItem(
        _items = blackSubItems
    ).also {
        it.id = "6bfa6db8-fadf-47e7-8c9b-3af25685292f"
    }
    val blackBookmarkedTopic = blackTopic.setBookmarkState(true)

    val orangeNews1 = GridBlockItem(
        _title = "EL-voetbal irriteert schuldbewuste Veltman: 'Ja, wrijf het er maar in...'",
        _label = "",
    ).also {
        it.id = "38163937-27fd-4f8f-8959-f3e32ee20e5b"
    }
    val orangeNews2 = GridBlockItem(
        _title = "Tadic zwaar teleurgesteld: 'Europa League? Wij willen Champions League'",
        _label = "",
    ).also {
        it.id = "6bfa6db8-fadf-47e7-8c9b-3af25685292f"
    }

    val orangeSubItems: ArrayList<GridBlockItem> = arrayListOf(orangeNews1, orangeNews2)
    val orangeTopic = GridBlockItem(
        _items = orangeSubItems
    ).also {
        it.id = "6bfa6db8-fadf-47e7-8c9b-3af25685292f"
    }
    val orangeBookmarkedTopic = orangeTopic.setBookmarkState(true)

    val whiteNews1 = GridBlockItem(
        _title = "EL-voetbal irriteert schuldbewuste Veltman: 'Ja, wrijf het er maar in...'",
        _label = "",
    ).also {
        it.id = "38163937-27fd-4f8f-8959-f3e32ee20e5b"
    }
    val whiteNews2 = GridBlockItem(
        _title = "Tadic zwaar teleurgesteld: 'Europa League? Wij willen Champions League'",
        _label = "",
    ).also {
        it.id = "6bfa6db8-fadf-47e7-8c9b-3af25685292f"
    }

    val whiteSubItems: ArrayList<GridBlockItem> = arrayListOf(whiteNews1, whiteNews2)
    val whiteTopic = GridBlockItem(
        _items = whiteSubItems
    ).also {
        it.id = "6bfa6db8-fadf-47e7-8c9b-3af25685292f"
    }
    val whiteBookmarkedTopic = whiteTopic.setBookmarkState(true)

    val greyNews1 = GridBlockItem(
        _title = "EL-voetbal irriteert schuldbewuste Veltman: 'Ja, wrijf het er maar in...'",
        _label = "",
    ).also {
        it.id = "38163937-27fd-4f8f-8959-f3e32ee20e5b"
    }
    val greyNews2 = GridBlockItem(
        _title = "Tadic zwaar teleurgesteld: 'Europa League? Wij willen Champions League'",
        _label = "",
    ).also {
        it.id = "6bfa6db8-fadf-47e7-8c9b-3af25685292f"
    }

    val greySubItems: ArrayList<GridBlockItem> = arrayListOf(greyNews1, greyNews2)
    val greyTopic = GridBlockItem(
        _items = greySubItems
    ).also {
        it.id = "6bfa6db8-fadf-47e7-8c9b-3af25685292f"
    }
    val greyBookmarkedTopic = greyTopic.setBookmarkState(true)

    // LocalContext is read here in composable scope because the onClick lambdas below are plain
    // lambdas and cannot read composition locals themselves.
    val context = LocalContext.current
    // Five cells with their headings can be taller than the screen. verticalScroll makes the
    // column scrollable, and rememberScrollState keeps the offset across recompositions.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "News Widget (blue background)",
            modifier = Modifier.padding(start = 10.dp, top = 10.dp, bottom = 10.dp, end = 10.dp),
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        // Every emitted event is shown through its string form in a short toast, which makes the
        // event type and its arguments visible while trying the cell.
        NewsWidgetNewsList(
            newsGridBlockItem = blueBookmarkedTopic,
            onClick = {
                Toast.makeText(context, "Event: $it", Toast.LENGTH_SHORT).show()
            }
        )
        Text(
            text = "News Widget (black background)",
            modifier = Modifier.padding(start = 10.dp, top = 10.dp, bottom = 10.dp, end = 10.dp),
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        NewsWidgetNewsList(
            newsGridBlockItem = blackBookmarkedTopic,
            onClick = {
                Toast.makeText(context, "Event: $it", Toast.LENGTH_SHORT).show()
            }
        )
        // This heading uses the shared padding_10 constant for all sides, while the other headings
        // spell out 10.dp for each side.
        Text(
            text = "News Widget (orange background)",
            modifier = Modifier.padding(padding_10),
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        NewsWidgetNewsList(
            newsGridBlockItem = orangeBookmarkedTopic,
            onClick = {
                Toast.makeText(context, "Event: $it", Toast.LENGTH_SHORT).show()
            }
        )
        Text(
            text = "News Widget (white background)",
            modifier = Modifier.padding(start = 10.dp, top = 10.dp, bottom = 10.dp, end = 10.dp),
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        NewsWidgetNewsList(
            newsGridBlockItem = whiteBookmarkedTopic,
            onClick = {
                Toast.makeText(context, "Event: $it", Toast.LENGTH_SHORT).show()
            }
        )
        Text(
            text = "News Widget (grey background)",
            modifier = Modifier.padding(start = 10.dp, top = 10.dp, bottom = 10.dp, end = 10.dp),
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        // The grey sample is the last cell in the scrollable column, and its events go through the
        // same toast handler as the others.
        NewsWidgetNewsList(
            newsGridBlockItem = greyBookmarkedTopic,
            onClick = {
                Toast.makeText(context, "Event: $it", Toast.LENGTH_SHORT).show()
            }
        )
    }
}
