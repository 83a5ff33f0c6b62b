/*
 * Renders a topic block as one grid cell. It shows a highlight header built from the block itself,
 * then one row per child item, an optional bookmark icon laid over the top end, and a betting view
 * underneath. The header and rows receive the caller's onClick directly, while the bookmark icon's
 * click is wrapped into an OnViEventClick.Bookmark event first, so the caller handles every action
 * through one callback. The preview builds two sample blocks with three children each and renders
 * both in a scrolling column, showing each emitted event as a Toast.
 */
package nl.vi.feature.main.mainV2.ui.newsGridCells

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.gridCellDivider
import nl.vi.feature.main.mainV2.ui.betting.GridCellBettingView
import nl.vi.feature.main.main_activity_tablet.news.custom_cell.element.BookmarkIconButton
import nl.vi.feature.main.main_activity_tablet.news.custom_cell_functions.getNewsGridBackgroundColor
import nl.vi.model.gridblock.GridBlockItem

/**
 * Divider and background both come from the block, so the cell's look depends on the data. With an
 * empty items list, only the header and the betting view are drawn.
 */
@Composable
fun NewsGridTopicList(newsGridBlock: GridBlockItem, onClick: (event: OnViEventClick) -> Unit) {
    // Compose applies modifiers in order, so the background is applied to what remains after
    // gridCellDivider has run. Reordering the chain can change how the divider and background
    // combine.
    Column(
        Modifier
            .fillMaxWidth()
            .gridCellDivider(newsGridBlock)
            .background(getNewsGridBackgroundColor(newsGridBlock)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Box stacks its children, so the bookmark box is drawn on top of the content column
        // instead of pushing the rows down.
        Box {
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header is built from the parent block rather than from a child, so it always
                // comes before the child rows.
                NewsGridHighlightTopicGroup(newsGridBlockItem = newsGridBlock, onClick = onClick)

                // First item is shown small, the rest compact
                newsGridBlock.items.forEachIndexed { index, itemInList ->
                    if (index == 0) {
                        NewsGridHighlightTopicSmall(
                            newsGridBlockItem = itemInList,
                            lastItem = false,
                            onClick = onClick
                        )
                    } else {
                        // With three items, lastIndex is 2, so index 1 gets lastItem false and
                        // index 2 gets true. The first row always passes false from the branch
                        // above.
                        NewsGridHighlightTopicCompact(
                            newsGridBlockItem = itemInList,
                            lastItem = (index == newsGridBlock.items.lastIndex),
                            onClick = onClick
                        )
                    }
                }
            }
            // Only the parent block's isBookmarked flag is checked here; the bookmark state of the
            // child items has no effect on this icon.
            if (newsGridBlock.isBookmarked) {
                // The 48dp box is pinned to the top end of the overlay, and the smaller button
                // sits at its bottom start.
                Box(
                    Modifier
                        .size(48.dp)
                        .align(Alignment.TopEnd)
                ) {
                    // size(32.dp) fixes the constraints first, so the following fillMaxSize can
                    // only fill those 32dp. The lambda parameter shadows the outer newsGridBlock,
                    // so the Bookmark event carries whatever item BookmarkIconButton passes back.
                    BookmarkIconButton(
                        newsGridBlock,
                        Modifier
                            .size(32.dp)
                            .fillMaxSize()
                            .align(Alignment.BottomStart),
                        onBookmarkClick = { newsGridBlock ->

                            onClick(OnViEventClick.Bookmark(newsGridBlock, false))
                        }
                    )
                }
            }
        }
        // Placed outside the Box, so the betting view sits below the rows and is never covered by
        // the bookmark overlay.
        GridCellBettingView(newsGridBlock)
    }
}

@Composable
@Preview(showSystemUi = true, showBackground = true)
fun TestNewsGridTopicList() {
    // verticalScroll lets both sample lists and their headings be reached when together they are
    // taller than the preview screen.
    Column(
        Modifier
            .fillMaxWidth().verticalScroll(
                rememberScrollState()
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // CompositionLocal values can only be read during composition, so the context is captured
        // here for use by the non-composable onClick lambdas below.
        val context = LocalContext.current

        Text(
            text = "News grid topic list (bookmarked)",
            color = Color.Black,
            modifier = Modifier.padding(start = 10.dp, top = 5.dp, end = 0.dp, bottom = 5.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )

        // The block is built from positional arguments; the trailing arrayListOf supplies the
        // items that drive the rows.
        val newsGridBlockForTopicListGrid = GridBlockItem(
            null,
            null,
            null,
            "Samenvattingen",
            "Bekijk hier de verrichtingen van Marco Bizot, Peter Bosz en Matthijs de Ligt.",
            null,
            "Samenvattingen",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            "topic",
            null,
            null,
            null,
            null,
            null,
            "blue",
            null,
            false,
            null,
            null,
            null,
            arrayListOf(
                GridBlockItem(
                    "Samenvatting: Bosz voor de tweede keer op rij onderuit in Ligue 1",
                    _url = null,
                    _type = "video",
                    _image = "https://media.sports.example/.app-imaging/app/website-theme/{size}/dam/audio-video/2022/09/12/schermafbeelding-2022-09-12-om-090431.jpg/jcr:content/schermafbeelding-2022-09-12-om-090431.jpg",
                    _date = 1662966000,
                ).apply {
                    id = "2fee246f-ba4c-49f1-a761-b452afd5d69c"
                    // This sets the child's own bookmark state, which the child row may use;
                    // NewsGridTopicList itself checks only the parent block's flag.
                    setBookmarkState(true)
                },
                GridBlockItem(
                    "Samenvatting: sterren PSG nipt langs Bizot en co",
                    _url = null,
                    _type = "video",
                    _image = null,
                    _date = 1662966000,
                ).apply {
                    id = "cc79a6ef-49c8-4d2d-9f42-12759be0d6ce"
                    setBookmarkState(true)
                },
                GridBlockItem(
                    "Samenvatting: zo veroorzaakte De Ligt een cruciale strafschop",
                    _url = null,
                    _type = "audio",
                    _image = null,
                    _date = 1662971400,
                ).apply {
                    id = "455dca01-a911-4a05-8b5f-0501667b92be"
                    setBookmarkState(true)
                }
            )
        )
        // The three children render as one small row followed by two compact rows, and only the
        // third row gets lastItem true.
        NewsGridTopicList(newsGridBlockForTopicListGrid, onClick = {
            Toast.makeText(context, it.toString(), Toast.LENGTH_SHORT).show()
        })

        Text(
            text = "News grid topic list (not bookmark)",
            color = Color.Black,
            modifier = Modifier.padding(start = 10.dp, top = 5.dp, end = 0.dp, bottom = 5.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )

        // Built the same way as the first block except that no child calls setBookmarkState, so
        // the two renders can be compared side by side.
        val newsGridBlockForTopicListGridNotBookmarked = GridBlockItem(
            null,
            null,
            null,
            "Samenvattingen",
            "Bekijk hier de verrichtingen van Marco Bizot, Peter Bosz en Matthijs de Ligt.",
            null,
            "Samenvattingen",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            "topic",
            null,
            null,
            null,
            null,
            null,
            "blue",
            null,
            false,
            null,
            null,
            null,
            arrayListOf(
                GridBlockItem(
                    "Samenvatting: Bosz voor de tweede keer op rij onderuit in Ligue 1",
                    _url = null,
                    _type = "video",
                    _image = "https://media.sports.example/.app-imaging/app/website-theme/{size}/dam/audio-video/2022/09/12/schermafbeelding-2022-09-12-om-090431.jpg/jcr:content/schermafbeelding-2022-09-12-om-090431.jpg",
                    _date = 1662966000,
                ).apply {
                    id = "2fee246f-ba4c-49f1-a761-b452afd5d69c"
                },
                GridBlockItem(
                    "Samenvatting: sterren PSG nipt langs Bizot en co",
                    _url = null,
                    _type = "video",
                    _image = null,
                    _date = 1662966000,
                ).apply {
                    id = "cc79a6ef-49c8-4d2d-9f42-12759be0d6ce"
                },
                GridBlockItem(
                    "Samenvatting: zo veroorzaakte De Ligt een cruciale strafschop",
                    _url = null,
                    _type = "audio",
                    _image = null,
                    _date = 1662971400,
                ).apply {
                    id = "455dca01-a911-4a05-8b5f-0501667b92be"
                }
            )
        )
        // Every click shows the event's toString in a short Toast, which makes it visible which
        // event each element emits.
        NewsGridTopicList(newsGridBlockForTopicListGridNotBookmarked, onClick = {
            Toast.makeText(context, it.toString(), Toast.LENGTH_SHORT).show()
        })
    }
}
