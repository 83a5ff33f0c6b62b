/*
 * Draws the header row of a native article table in one of two layouts. The static layout shares
 * the row width by weight, and the scrollable layout gives each column a fixed width based on
 * screen width. Both take (length, title) pairs in order and sort each column into a size bucket
 * at lengths 6 and 9. Each column's Box holds the private header cell, which places the title at
 * the bottom of the row.
 */
package nl.vi.feature.articleDetail._native.ui.components.table.ui.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.Pair
import nl.vi.R
import nl.vi.core.constant.padding_20
import nl.vi.core.constant.padding_4
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_16
import nl.vi.extensions.asDp

/**
 * Header row which aligns well with rows without horizontal scroll
 */
@Composable
fun NativeArticleStaticTableHeaderRow(
    dataPair: List<Pair<Int, String>>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 52.dp),
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.Start,
    ) {
        for ((index, data) in dataPair.withIndex()) {
            // data.first is used only to choose the column weight; data.second is the title that
            // is shown.
            val maxLength = data.first

            val modifier = Modifier
                .fillMaxWidth()
                .then(
                    when {
                        // Weights are relative. A first column with length 6 gets 0.3, but the
                        // same length at index 1 fails this case and gets 0.4 from the next
                        // branch, so only a short leading column is narrower.
                        maxLength <= 6 && index == 0 -> Modifier.weight(0.3f)
                        maxLength <= 9 -> Modifier.weight(0.4f)
                        else -> Modifier.weight(0.5f)
                    }
                )

            Box(modifier = modifier) {
                // The last column's title is end-aligned, except when the row has just one column.
                NativeArticleHeaderCell(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    title = data.second,
                    lastItem = dataPair.size != 1 && index == dataPair.lastIndex
                )
            }
        }
    }
}

/**
 * Header row which aligns horizontal with rows in horizontal scrollable table
 */
@Composable
fun NativeArticleScrollableHeaderRow(
    rows: List<Pair<Int, String>>
) {
    // The width is read in raw pixels from the display metrics, so each bucket below is a fraction
    // of the whole screen, not of the row.
    val screenWidth = LocalContext.current.resources.displayMetrics.widthPixels.toFloat()

    // Each bucket width is the pixel fraction converted with asDp, plus the value of padding_20.
    // It is then truncated to a whole number that is later used as dp.
    val smallColumnWidth = (((screenWidth * 0.20f).toInt()).asDp() + padding_20.value).toInt()
    val mediumColumnWidth = (((screenWidth * 0.26f).toInt()).asDp() + padding_20.value).toInt()
    val largeColumnWidth = (((screenWidth * 0.38f).toInt()).asDp() + padding_20.value).toInt()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 52.dp),
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.Start,
    ) {
        for ((index, rowValue) in rows.withIndex()) {
            val (maxLength, stringValue) = rowValue

            // These are the same thresholds as the static row, without the index-0 case; a length
            // of 7 picks the medium width.
            val columnWidth = when {
                maxLength <= 6 -> smallColumnWidth
                maxLength <= 9 -> mediumColumnWidth
                else -> largeColumnWidth
            }
            val modifier = Modifier
                .width(columnWidth.dp)
            Box(modifier = modifier) {
                NativeArticleHeaderCell(
                    modifier = Modifier
                        .align(Alignment.BottomCenter),
                    title = stringValue,
                    columnWidth = columnWidth.dp,
                    lastItem = rows.size != 1 && index == rows.lastIndex
                )
            }
        }
    }
}

@Composable
private fun NativeArticleHeaderCell(
    modifier: Modifier = Modifier,
    title: String?,
    columnWidth: Dp? = null,
    lastItem: Boolean = false
) {
    Box(
        modifier = modifier
            .heightIn(min = 52.dp)
            .then(
                if (columnWidth != null) Modifier.width(columnWidth) else Modifier
            )
            .padding(bottom = padding_4)
            .padding(horizontal = padding_4)
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart),
            text = title ?: "",
            textAlign = if (lastItem) TextAlign.End else null,
            lineHeight = 24.sp,
            style = openSansRegular_16.copy(
                color = colorResource(R.color.table_view_header_gray)
            ),
        )
    }
}
