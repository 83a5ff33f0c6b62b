/*
 * Draws one row of a native article table as a horizontal strip of text cells, each given by a
 * pair of a size number and its text. The size number picks one of three bands: up to 6, 7 to 9,
 * or above 9. The scrollable variant turns each band into a fixed width derived from the screen
 * width, while the other splits the row width by weights. Both shade the row by the alternate flag
 * and pass each cell's text to NativeArticleTableRowText.
 */
package nl.vi.feature.articleDetail._native.ui.components.table.ui.row

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.constant.padding_20
import nl.vi.core.constant.padding_4
import nl.vi.extensions.asDp

@Composable
fun NativeArticleTableRowForScrollableTables(
    cells: List<Pair<Int, String>>,
    alternate: Boolean
) {
    val context = LocalContext.current
    // This holds the screen width in pixels, and the column widths below are fractions of it.
    val screenWidthInPx = context.resources.displayMetrics.widthPixels


    // Each width takes a fraction of the screen pixels, truncates it, passes it through asDp, adds
    // padding_20 and truncates again; on a 1080 px wide screen the first column starts from 216
    // px.
    val firstColumn = ((screenWidthInPx * 0.2f).toInt().asDp() + padding_20.value).toInt()
    val middleColumn = ((screenWidthInPx * 0.26f).toInt().asDp() + padding_20.value).toInt()
    val lastColumn = ((screenWidthInPx * 0.38f).toInt().asDp() + padding_20.value).toInt()


    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp) // Minimum row height
            .background(
                color = colorResource(
                    id = if (alternate) {
                        R.color.gallery_ea
                    } else {
                        R.color.table_view_background_color
                    }
                )
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        cells.forEachIndexed { index, (cellSize, text) ->
            // Column width depends on the cell size
            val columnWidth = when {
                // Bands are tested in order, so a size of 7 fails the first test and gets
                // middleColumn, while zero or negative sizes land in firstColumn.
                cellSize <= 6 -> firstColumn
                cellSize <= 9 -> middleColumn
                else -> lastColumn
            }

            Column(
                modifier = Modifier
                    .width(columnWidth.dp)
                    .padding(horizontal = padding_4, vertical = padding_4),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // lastItem is true only for the final cell of a row with at least two cells, so a
                // single-cell row passes false.
                NativeArticleTableRowText(
                    text = text,
                    lastItem = cells.size != 1 && index == cells.lastIndex
                )
            }
        }
    }
}

@Composable
fun NativeArticleTableRow(
    dataPair: List<Pair<Int, String>>,
    alternate: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp) // Minimum row height
            .background(
                color = colorResource(
                    id = if (alternate) {
                        R.color.gallery_ea
                    } else {
                        R.color.table_view_background_color
                    }
                )
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        dataPair.forEachIndexed { index, (cellSize, text) ->
            // Column weight depends on the cell size
            val columnWeight = when {
                // Weights are relative, so sizes 5, 8 and 12 give 0.3, 0.4 and 0.5 out of 1.2,
                // about 25, 33 and 42 percent of the row.
                cellSize <= 6 -> Modifier.weight(0.3f)
                cellSize <= 9 -> Modifier.weight(0.4f)
                else -> Modifier.weight(0.5f)
            }

            // The weight comes before the padding, so the padding sits inside each weighted share.
            Column(
                modifier = columnWeight.then(
                    Modifier.padding(horizontal = padding_4, vertical = padding_4)
                ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                NativeArticleTableRowText(
                    text = text,
                    lastItem = dataPair.size != 1 && index == dataPair.lastIndex
                )
            }
        }
    }

}
