/*
 * Lays out a table as a full-width vertical column. The content item's rows are first passed
 * through tableCellsWithCharacterLength. When headerRow is set, the first row goes to the
 * scrollable header composable, and every other row goes to the scrollable row composable with an
 * alternating shade flag.
 */
package nl.vi.feature.articleDetail._native.ui.components.table.ui.tables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import nl.vi.extensions.tableCellsWithCharacterLength
import nl.vi.feature.articleDetail._native.data.ContentItem
import nl.vi.feature.articleDetail._native.ui.components.table.ui.header.NativeArticleScrollableHeaderRow
import nl.vi.feature.articleDetail._native.ui.components.table.ui.row.NativeArticleTableRowForScrollableTables

@Composable
internal fun NativeArticleScrollableTable(
    contentItem: ContentItem
) {
    val rows = contentItem.rows.tableCellsWithCharacterLength()
    Column(modifier = Modifier.fillMaxWidth()) {
        var lightGrayRow = true
        rows.forEachIndexed { index, row ->
            if (contentItem.headerRow && index == 0)
                NativeArticleScrollableHeaderRow(row)
            else {
                NativeArticleTableRowForScrollableTables(row, lightGrayRow)
                // The flag flips only after body rows, so the first body row stays light gray even
                // when a header comes before it.
                lightGrayRow = !lightGrayRow
            }
        }
    }
}
