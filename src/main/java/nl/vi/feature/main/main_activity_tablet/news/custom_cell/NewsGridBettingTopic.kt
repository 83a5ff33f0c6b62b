/*
 * Renders a betting-topic grid cell for a tablet news grid in Jetpack Compose. The cell is a
 * coloured box holding a title, a description, a list of betting rows and a trailing betting view.
 * One colour set is read from the grid item and passed to the box, both texts and each row, so all
 * parts share one palette. Rows come from the item's children and are filtered twice: first by
 * whether the cell is set as empty, then by whether the database handler finds a logo for the
 * row's bookmaker. A preview function stacks four sample cells in a scrolling column.
 */
package nl.vi.feature.main.main_activity_tablet.news.custom_cell

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import nl.vi.compose.custom_cell.betting.BettingTopicListItem
import nl.vi.compose.util.viDatabaseHandler
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_18
import nl.vi.core.constant.padding_24
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.core.viAppTheme.ui.typoGraphy.yrsa_21
import nl.vi.extensions.getBettingTopicListColor
import nl.vi.extensions.gridCellDivider
import nl.vi.extensions.isSetAsEmptyCell
import nl.vi.feature.main.mainV2.ui.betting.GridCellBettingView
import nl.vi.model.betting.Bookmaker
import nl.vi.model.gridblock.GridBlockItem

/**
 * Draws one cell from a GridBlockItem whose title and description head the cell and whose items
 * become the betting rows. Nothing is wrapped in remember, so the colour lookup and every logo
 * lookup run again on each recomposition.
 */
@Composable
fun NewsGridBettingTopic(
    gridItem: GridBlockItem
) {
    // The palette supplies the background, title and description colours, and the whole palette is
    // also handed to each BettingTopicListItem.
    val color = gridItem.getBettingTopicListColor()
    // The box background covers the full cell, including the inner column's horizontal padding.
    // The column paints its own background only inside that padding. gridCellDivider is outermost
    // in the chain, so it applies around the coloured area rather than inside it.
    Box(
        modifier = Modifier
            .gridCellDivider(gridItem)
            .background(color.backgroundColor)
    ) {
        // This horizontal padding_8 adds to the padding_12 on each child below, so text and rows
        // sit padding_8 plus padding_12 from the cell edge. Vertical padding is zero, and vertical
        // spacing comes from the children's top padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 0.dp, horizontal = padding_8)
                .background(color.backgroundColor)
        ) {
            // The two padding calls add up: padding_12 on both sides, then padding_24 above, which
            // sets the gap between the cell top and the title.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = padding_12, vertical = 0.dp)
                    .padding(top = padding_24),
                text = gridItem.title,
                color = color.titleTextColor,
                style = yrsa_21,
                textAlign = TextAlign.Start
            )

            // Unlike the title, this text takes its content width instead of filling the row. Its
            // colour comes from copying the base style with the palette's description colour as
            // the first copy argument.
            Text(
                modifier = Modifier
                    .padding(horizontal = padding_12, vertical = 0.dp)
                    .padding(top = padding_4),
                text = gridItem.description,
                style = openSansRegular_14.copy(color.descriptionTextColor),
                textAlign = TextAlign.Start
            )

            // Rows start padding_18 below the description, and this column fills the width so each
            // row can stretch across it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = padding_12, vertical = 0.dp)
                    .padding(top = padding_18)
            ) {
                // The empty-cell check reads the parent gridItem, so it gives the same answer on
                // every pass. When the cell is set as empty, no rows appear, but the title,
                // description and GridCellBettingView are still drawn. A bookmaker with a null id
                // is looked up under an empty string, and its row is drawn only if that lookup
                // returns a logo.
                gridItem.items.forEach { bettingItem ->
                    if (!gridItem.isSetAsEmptyCell()) {
                        // Only bookmakers with a stored logo are shown
                        if (viDatabaseHandler.getBookmakerLogo(
                                bettingItem.bookmaker.id ?: ""
                            ) != null
                        ) {
                            // Each shown row gets its own child item plus the shared palette, so
                            // row colours follow the cell's colours.
                            BettingTopicListItem(
                                gridItem = bettingItem, bettingTopicList = color
                            )
                        }
                    }
                }
            }

            // Drawn after the rows whatever number of them passed the filters, and it receives the
            // whole parent item rather than one child.
            GridCellBettingView(gridItem)

            // Fixed bottom gap inside the coloured area, since the column above has no vertical
            // padding.
            Spacer(Modifier.height(12.dp))
        }
    }

}


/**
 * Preview-only composable that builds four cells with equal titles, descriptions and ids, each
 * holding four child items, and stacks them with 10.dp gaps.
 */
@Composable
@Preview
fun TestNewsGridBettingTopic() {
    // Every sample child uses the same bookmaker id. In the preview, all rows are shown or all are
    // hidden together, depending on whether the database handler has a logo stored for that id.
    val bookMaker = GridBlockItem(
        _bookmaker = Bookmaker(_name = "Unibet (Kindred)").apply {
            // The bookmaker id is assigned in apply after construction rather than passed as a
            // constructor argument.
            id = "5000"
        },
        _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID_1&bid=BANNER_ID_1&unibetTarget=/betting/sports/event/1019046734",
        _odd = "8,25",
        _type = "article"
    )

    val bookMaker2 = GridBlockItem(
        _bookmaker = Bookmaker(_name = "Unibet (Kindred)").apply {
            id = "5000"
        },
        _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID_2&bid=BANNER_ID_2",
        _odd = "€40",
        _type = "link"
    )

    val bookMaker3 = GridBlockItem(
        _bookmaker = Bookmaker(_name = "Unibet (Kindred)").apply {
            id = "5000"
        },
        _url = "https://www.news-site.example/combinatie/weddenschappen",
        _odd = "8,25",
        _type = "link"
    )

    // The fourth child has no _odd, giving each sample list one entry without an odd alongside
    // three with one.
    val bookMaker4 = GridBlockItem(
        _bookmaker = Bookmaker(_name = "Unibet (Kindred)").apply {
            id = "5000"
        },
        _url = "https://www.news-site.example/combinatie/weddenschappen",
        _type = "link"
    )

    // The four children differ only in url, odd and type. Type is either "article" or "link", and
    // odds are either a decimal written with a comma or an amount with a currency sign.
    val items1 = arrayListOf(bookMaker, bookMaker2, bookMaker3, bookMaker4)

    // The parent carries the title, the description and the children as _items, and its own id is
    // set after construction.
    val gridBlockItem = GridBlockItem(
        _title = "Weddenschappen: Tips & Tricks",
        _description = "Lees je goed in voordat je een weddenschap plaatst. Wij hebben de beste odds en boosts voor je uitgezocht!",
        _items = items1
    ).apply { id = "077cdc05-8604-4a19-9c76-2493f63be553" }

    val bookMaker5 = GridBlockItem(
        _bookmaker = Bookmaker(_name = "Unibet (Kindred)").apply {
            id = "5000"
        },
        _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID_1&bid=BANNER_ID_1&unibetTarget=/betting/sports/event/1019046734",
        _odd = "8,25",
        _type = "article"
    )

    val bookMaker6 = GridBlockItem(
        _bookmaker = Bookmaker(_name = "Unibet (Kindred)").apply {
            id = "5000"
        },
        _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID_2&bid=BANNER_ID_2",
        _odd = "€40",
        _type = "link"
    )

    val bookMaker7 = GridBlockItem(
        _bookmaker = Bookmaker(_name = "Unibet (Kindred)").apply {
            id = "5000"
        },
        _url = "https://www.news-site.example/combinatie/weddenschappen",
        _odd = "8,25",
        _type = "link"
    )

    val bookMaker8 = GridBlockItem(
        _bookmaker = Bookmaker(_name = "Unibet (Kindred)").apply {
            id = "5000"
        },
        _url = "https://www.news-site.example/combinatie/weddenschappen",
        _type = "link"
    )

    val items2 = arrayListOf(bookMaker5, bookMaker6, bookMaker7, bookMaker8)
    val gridBlockItem2 = GridBlockItem(
        _title = "Weddenschappen: Tips & Tricks",
        _description = "Lees je goed in voordat je een weddenschap plaatst. Wij hebben de beste odds en boosts voor je uitgezocht!",
        _items = items2
    ).apply { id = "077cdc05-8604-4a19-9c76-2493f63be553" }

    val bookMaker9 = GridBlockItem(
        _bookmaker = Bookmaker(_name = "Unibet (Kindred)").apply {
            id = "5000"
        },
        _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID_1&bid=BANNER_ID_1&unibetTarget=/betting/sports/event/1019046734",
        _odd = "8,25",
        _type = "article"
    )

    val bookMaker10 = GridBlockItem(
        _bookmaker = Bookmaker(_name = "Unibet (Kindred)").apply {
            id = "5000"
        },
        _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID_2&bid=BANNER_ID_2",
        _odd = "€40",
        _type = "link"
    )

    val bookMaker11 = GridBlockItem(
        _bookmaker = Bookmaker(_name = "Unibet (Kindred)").apply {
            id = "5000"
        },
        _url = "https://www.news-site.example/combinatie/weddenschappen",
        _odd = "8,25",
        _type = "link"
    )

    val bookMaker12 = GridBlockItem(
        _bookmaker = Bookmaker(_name = "Unibet (Kindred)").apply {
            id = "5000"
        },
        _url = "https://www.news-site.example/combinatie/weddenschappen",
        _type = "link"
    )

    val items3 = arrayListOf(bookMaker9, bookMaker10, bookMaker11, bookMaker12)
    val gridBlockItem3 = GridBlockItem(
        _title = "Weddenschappen: Tips & Tricks",
        _description = "Lees je goed in voordat je een weddenschap plaatst. Wij hebben de beste odds en boosts voor je uitgezocht!",
        _items = items3
    ).apply { id = "077cdc05-8604-4a19-9c76-2493f63be553" }

    val bookMaker13 = GridBlockItem(
        _bookmaker = Bookmaker(_name = "Unibet (Kindred)").apply {
            id = "5000"
        },
        _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID_1&bid=BANNER_ID_1&unibetTarget=/betting/sports/event/1019046734",
        _odd = "8,25",
        _type = "article"
    )

    val bookMaker14 = GridBlockItem(
        _bookmaker = Bookmaker(_name = "Unibet (Kindred)").apply {
            id = "5000"
        },
        _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID_2&bid=BANNER_ID_2",
        _odd = "€40",
        _type = "link"
    )

    val bookMaker15 = GridBlockItem(
        _bookmaker = Bookmaker(_name = "Unibet (Kindred)").apply {
            id = "5000"
        },
        _url = "https://www.news-site.example/combinatie/weddenschappen",
        _odd = "8,25",
        _type = "link"
    )

    val bookMaker16 = GridBlockItem(
        _bookmaker = Bookmaker(_name = "Unibet (Kindred)").apply {
            id = "5000"
        },
        _url = "https://www.news-site.example/combinatie/weddenschappen",
        _type = "link"
    )

    val items4 = arrayListOf(bookMaker13, bookMaker14, bookMaker15, bookMaker16)
    val gridBlockItem4 = GridBlockItem(
        _title = "Weddenschappen: Tips & Tricks",
        _description = "Lees je goed in voordat je een weddenschap plaatst. Wij hebben de beste odds en boosts voor je uitgezocht!",
        _items = items4
    ).apply { id = "077cdc05-8604-4a19-9c76-2493f63be553" }

    // Four stacked cells can be taller than the preview area, so the column scrolls; without
    // verticalScroll the lower cells would be clipped.
    val state = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(state)
    ) {
        // The four cells are built from equal data, so they render alike, and the space between
        // them comes only from the 10.dp spacers.
        NewsGridBettingTopic(gridBlockItem)
        Spacer(Modifier.height(10.dp))

        NewsGridBettingTopic(gridBlockItem2)
        Spacer(Modifier.height(10.dp))

        NewsGridBettingTopic(gridBlockItem3)
        Spacer(Modifier.height(10.dp))

        NewsGridBettingTopic(gridBlockItem4)
    }
}
