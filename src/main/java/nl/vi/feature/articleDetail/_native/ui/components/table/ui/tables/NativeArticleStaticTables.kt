/*
 * Lays out a static table like the scrollable one, but with the static header and row composables,
 * and draws nothing when columnCount is zero.
 */
package nl.vi.feature.articleDetail._native.ui.components.table.ui.tables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import nl.vi.extensions.tableCellsWithCharacterLength
import nl.vi.feature.articleDetail._native.data.ContentItem
import nl.vi.feature.articleDetail._native.ui.components.table.ui.header.NativeArticleStaticTableHeaderRow
import nl.vi.feature.articleDetail._native.ui.components.table.ui.row.NativeArticleTableRow

@Composable
internal fun NativeArticleStaticTableView(
    columnCount: Int,
    contentItem: ContentItem
) {
    // columnCount is only checked here for zero and is not otherwise used in this composable.
    if (columnCount == 0) return
    val rows = contentItem.rows.tableCellsWithCharacterLength()
    Column(modifier = Modifier.fillMaxWidth()) {
        // With a header, rows 1, 2 and 3 get true, false and true; without one, rows 0, 1 and 2
        // do.
        var lightGrayRow = true
        rows.forEachIndexed { index, row ->
            if (contentItem.headerRow && index == 0)
                NativeArticleStaticTableHeaderRow(row)
            else {
                NativeArticleTableRow(row, lightGrayRow)
                lightGrayRow = !lightGrayRow
            }
        }
    }
}
