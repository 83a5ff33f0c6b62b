/*
 * Renders the text of one table cell in bold 16sp cod_gray type with a 24sp line height, filling
 * the cell's full width.
 */
package nl.vi.feature.articleDetail._native.ui.components.table.ui.row

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import nl.vi.R
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16

@Composable
internal fun NativeArticleTableRowText(
    text: String,
    lastItem: Boolean
) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        textAlign = if (lastItem) TextAlign.End else null,
        lineHeight = 24.sp,
        style = openSansBold_16.copy(color = colorResource(id = R.color.cod_gray)),
    )
}
