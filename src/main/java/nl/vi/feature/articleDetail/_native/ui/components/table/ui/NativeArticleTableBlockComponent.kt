/*
 * Renders an article table block inside a frame and picks a layout from the number of cells in the
 * first row. NativeArticleTableBlockComponent reads the rows of a ContentItem and counts the first
 * row's cells. With three or fewer cells it passes the item and that count to
 * NativeArticleStaticTableView. Otherwise it passes the item to NativeArticleScrollableTable
 * inside a row that scrolls horizontally. Both paths share one ImageFrame with the table
 * background colour and zero inner padding. The preview builds mock ContentItems with one to five
 * strings per Cell, with and without a header row, and stacks them under titles in a column that
 * scrolls vertically.
 */
package nl.vi.feature.articleDetail._native.ui.components.table.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.news_detail.composable_views.component.image_view.element.ImageFrame
import nl.vi.core.constant.padding_0
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.feature.articleDetail._native.data.ContentItem
import nl.vi.feature.articleDetail._native.ui.components.table.data.Cell
import nl.vi.feature.articleDetail._native.ui.components.table.ui.tables.NativeArticleScrollableTable
import nl.vi.feature.articleDetail._native.ui.components.table.ui.tables.NativeArticleStaticTableView

/**
 * Draws nothing when the item has no rows. Otherwise the first row alone sets the column count,
 * and that count decides both the outer padding and which table composable is used. Later rows
 * with more or fewer cells do not change the layout.
 */
@Composable
fun NativeArticleTableBlockComponent(contentItem: ContentItem) {
    // Returning early keeps an empty table out of the Row, so no frame, padding or spacer is
    // emitted for it.
    if (contentItem.rows.isEmpty()) return

    // Only the first row is measured. A missing cells list yields 0, which still takes the static
    // branch below, with columnCount = 0.
    val columns = contentItem.rows.firstOrNull()?.cells?.size ?: 0

    // More than three columns scroll horizontally
    val outerModifier = if (columns > 3) {
        // For example, a first row of four cells gives columns = 4, so the content scrolls
        // sideways. Only start padding is set here because the trailing gap comes from the Spacer
        // after the frame.
        Modifier
            .horizontalScroll(rememberScrollState())
            .padding(start = padding_16)
    } else {
        // With three or fewer columns nothing scrolls, so both sides get padding_16 and the table
        // stays within the available width.
        Modifier.padding(horizontal = padding_16)
    }

    // The scroll or padding modifier is chained after fillMaxWidth and the vertical padding. In
    // both cases the row spans the available width and keeps padding_8 above and below.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = padding_8)
            .then(outerModifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // One frame wraps either table variant. Its zero inner padding lets the table sit directly
        // on the frame's background colour.
        ImageFrame(
            innerFrameColor = colorResource(id = R.color.table_view_background_color),
            frameInnerPadding = padding_0,
            modifier = Modifier.fillMaxWidth()
        ) {

            // Non-Scrollable Table
            if (columns <= 3) {
                // The value of columns that chose this branch is passed on as columnCount, so here
                // it is always between 0 and 3.
                NativeArticleStaticTableView(
                    columnCount = columns,
                    contentItem = contentItem,
                )
            }

            // Scrollable Table
            else {
                // This branch passes no column count, so the scrollable table works from
                // contentItem alone.
                NativeArticleScrollableTable(
                    contentItem = contentItem,
                )
            }
        }
        // Inside horizontalScroll the width is unbounded, so fillMaxWidth cannot stretch the
        // frame. This 16 dp spacer then gives the scrolled content a trailing gap that matches
        // padding_16 on the start side.
        Spacer(Modifier.width(16.dp))
    }
}

/**
 * Preview that shows each mock table under a title. It only feeds hand-built ContentItems into
 * NativeArticleTableBlockComponent and holds no state beyond the scroll positions the component
 * and its column remember.
 */
@Preview(showBackground = true)
@Composable
fun TestNativeArticleTableBlockComponent() {
    // ---------------------- MOCK DATA ----------------------
    val singleRow1 = ContentItem(
        _type = "tableBlock",
        _rows = listOf(
            Cell(listOf("Aftrap")),
            Cell(listOf("14:00")),
            Cell(listOf("16.30 uur")),
            Cell(listOf("16.30 uur")),
            Cell(listOf("16.30 uur"))
        ),
        _headerRow = true,
    )

    // Each Cell in these mock items carries a list of strings. Across the cases the list grows
    // from one to five strings, which covers both sides of the three-column threshold.
    val singleRow2 = ContentItem(
        _type = "tableBlock",
        _rows = listOf(
            Cell(listOf("Aftrap")),
            Cell(listOf("14:00")),
            Cell(listOf("16.30 uur")),
            Cell(listOf("16.30 uur")),
            Cell(listOf("16.30 uur"))
        ),
        _headerRow = true,
    )

    // twoRows1 and twoRows2 list the same cells and differ only in _headerRow. The pair shows one
    // set of content with and without the header flag.
    val twoRows1 = ContentItem(
        _type = "tableBlock",
        _rows = listOf(
            Cell(listOf("Aftrap", "Team")),
            Cell(listOf("14:00", "Manchester City - Manchester United")),
            Cell(listOf("16.30 uur", "FC Emmen - NAC Breda")),
            Cell(listOf("16.30 uur", "FC Emmen - NAC Breda")),
            Cell(listOf("16.30 uur", "FC Emmen - NAC Breda"))
        ),
        _headerRow = true,
    )

    val twoRows2 = ContentItem(
        _type = "tableBlock",
        _rows = listOf(
            Cell(listOf("Aftrap", "Team")),
            Cell(listOf("14:00", "Manchester City - Manchester United")),
            Cell(listOf("16.30 uur", "FC Emmen - NAC Breda")),
            Cell(listOf("16.30 uur", "FC Emmen - NAC Breda")),
            Cell(listOf("16.30 uur", "FC Emmen - NAC Breda"))
        ),
        _headerRow = false,
    )

    // Unlike threeRows2, threeRows1 starts with the "Aftrap", "Team", "Zender" entry, so the
    // header case has one more entry than the case without a header.
    val threeRows1 = ContentItem(
        _type = "tableBlock",
        _rows = listOf(
            Cell(listOf("Aftrap", "Team", "Zender")),
            Cell(listOf("14:00", "Manchester City - Manchester United", "Ziggo Sport (Select)")),
            Cell(listOf("16.30", "FC Emmen - NAC Breda", "ESPN")),
            Cell(listOf("16.30", "FC Emmen - NAC Breda", "ESPN")),
            Cell(listOf("16.30", "FC Emmen - NAC Breda", "ESPN"))
        ),
        _headerRow = true,
    )

    val threeRows2 = ContentItem(
        _type = "tableBlock",
        _rows = listOf(
            Cell(listOf("14:00", "Manchester City - Manchester United", "Ziggo Sport (Select)")),
            Cell(listOf("16.30 uur", "FC Emmen - NAC Breda", "ESPN")),
            Cell(listOf("16.30 uur", "FC Emmen - NAC Breda", "ESPN")),
            Cell(listOf("16.30 uur", "FC Emmen - NAC Breda", "ESPN"))
        ),
        _headerRow = false,
    )

    // Four strings per Cell is the first mock case above the three-column limit. If that first
    // Cell is the first row, columns becomes 4 and the scrolling branch is exercised.
    val fourRows1 = ContentItem(
        _type = "tableBlock",
        _rows = listOf(
            Cell(listOf("Aftrap", "Team", "Zender", "Aftrap")),
            Cell(listOf("14:00", "Manchester City - Manchester United", "Ziggo Sport (Select)", "16.00 uur")),
            Cell(listOf("16.30", "FC Emmen - NAC Breda", "ESPN", "16.30")),
            Cell(listOf("16.30", "FC Emmen - NAC Breda", "ESPN", "18.00 uur")),
            Cell(listOf("16.30", "FC Emmen - NAC Breda", "ESPN", "16.00 uur"))
        ),
        _headerRow = true,
    )

    // This is the four-string case without the header entry and with _headerRow = false, so the
    // scrolling branch is also seen without a header.
    val fourRows2 = ContentItem(
        _type = "tableBlock",
        _rows = listOf(
            Cell(listOf("14:00", "Manchester City - Manchester United", "Ziggo Sport (Select)", "16.00 uur")),
            Cell(listOf("16.30", "FC Emmen - NAC Breda", "ESPN", "16.30")),
            Cell(listOf("16.30", "FC Emmen - NAC Breda", "ESPN", "18.00 uur")),
            Cell(listOf("16.30", "FC Emmen - NAC Breda", "ESPN", "16.00 uur"))
        ),
        _headerRow = false,
    )

    // Five strings per Cell with long match names, for checking wide content in the scrolling
    // branch.
    val fiveRows1 = ContentItem(
        _type = "tableBlock",
        _rows = listOf(
            Cell(listOf("Aftrap", "Team", "Zender", "Aftrap", "Wedstrijd")),
            Cell(listOf("14:00", "Manchester City - Manchester United", "Ziggo Sport (Select)", "16.00 uur", "Manchester City - Manchester United")),
            Cell(listOf("16.30", "FC Emmen - NAC Breda", "ESPN", "16.30", "Manchester City - Manchester United")),
            Cell(listOf("16.30", "FC Emmen - NAC Breda", "ESPN", "18.00 uur", "Manchester City - Manchester United")),
            Cell(listOf("16.30", "FC Emmen - NAC Breda", "ESPN", "16.00 uur", "Manchester City - Manchester United"))
        ),
        _headerRow = true,
    )

    // This is the widest case without a header row. Its entries start directly with data values.
    val fiveRows2 = ContentItem(
        _type = "tableBlock",
        _rows = listOf(
            Cell(listOf("14:00", "Manchester City - Manchester United", "Ziggo Sport (Select)", "16.00 uur", "Manchester City - Manchester United")),
            Cell(listOf("16.30", "FC Emmen - NAC Breda", "ESPN", "16.30", "Manchester City - Manchester United")),
            Cell(listOf("16.30", "FC Emmen - NAC Breda", "ESPN", "18.00 uur", "Manchester City - Manchester United")),
            Cell(listOf("16.30", "FC Emmen - NAC Breda", "ESPN", "16.00 uur", "Manchester City - Manchester United"))
        ),
        _headerRow = false,
    )

// ---------------------- UI ----------------------
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = padding_4)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(padding_16),
        horizontalAlignment = Alignment.Start
    ) {
        // Each case is its own Column holding a title and a table, spaced by padding_16. The outer
        // Column also spaces the cases by padding_16 and scrolls vertically, so all cases can be
        // reached in one preview.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(padding_16),
            horizontalAlignment = Alignment.Start
        ) {
            // Centred title across the full width, using openSansBold_16 tinted with the black_alt
            // colour resource.
            Text(
                text = "Single row table with header row",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = openSansBold_16.copy(color = colorResource(id = R.color.black_alt)),
            )
            // Each preview call goes through the same public composable, so the padding, frame and
            // branch choice are exercised exactly as in an article.
            NativeArticleTableBlockComponent(singleRow1)
        }


        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(padding_16),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Single row table without header row",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = openSansBold_16.copy(color = colorResource(id = R.color.black_alt)),
            )
            NativeArticleTableBlockComponent(singleRow2)
        }


        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(padding_16),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Two row table with header row",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = openSansBold_16.copy(color = colorResource(id = R.color.black_alt)),
            )
            // Renders the two-string case with the header flag set.
            NativeArticleTableBlockComponent(twoRows1)
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(padding_16),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Two row table without header row",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = openSansBold_16.copy(color = colorResource(id = R.color.black_alt)),
            )
            NativeArticleTableBlockComponent(twoRows2)
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(padding_16),
            horizontalAlignment = Alignment.Start
        ) {
            // Only this title uses openSansBold_14. The percentages are part of the label text,
            // not values passed to the table.
            Text(
                text = "Three row table with header row 20% - 40% - 40%",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = openSansBold_14.copy(color = colorResource(id = R.color.black_alt)),
            )
            // Three strings per Cell is the largest count that still takes the static branch, with
            // columnCount = 3.
            NativeArticleTableBlockComponent(threeRows1)
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(padding_16),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Three row table without header row",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = openSansBold_16.copy(color = colorResource(id = R.color.black_alt)),
            )
            NativeArticleTableBlockComponent(threeRows2)
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(padding_16),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Four row table with header",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = openSansBold_16.copy(color = colorResource(id = R.color.black_alt)),
            )
            // Renders the four-string case with a header. Four columns switch the outer Row to
            // horizontal scrolling with start padding only.
            NativeArticleTableBlockComponent(fourRows1)
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(padding_16),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Four row table without header",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = openSansBold_16.copy(color = colorResource(id = R.color.black_alt)),
            )
            NativeArticleTableBlockComponent(fourRows2)
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(padding_16),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Five row table with header",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = openSansBold_16.copy(color = colorResource(id = R.color.black_alt)),
            )
            // Renders the five-string case with a header through the scrolling branch.
            NativeArticleTableBlockComponent(fiveRows1)
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(padding_16),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Five row table without header",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = openSansBold_16.copy(color = colorResource(id = R.color.black_alt)),
            )
            // Last case in the preview, for the five-string table without a header.
            NativeArticleTableBlockComponent(fiveRows2)
        }

    }
}
