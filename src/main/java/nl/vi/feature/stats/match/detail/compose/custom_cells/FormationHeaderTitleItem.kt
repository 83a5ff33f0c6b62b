/*
 * Draws a bold, centered formation header title on a white, padded full-width row, taking the text
 * from the given FormationHeaderType. TestFormationHeaderTitleItem stacks a caption above each of
 * the Basic and Subs headers on a full-size light grey column, so both variants show one after
 * another.
 */
package nl.vi.feature.stats.match.detail.compose.custom_cells

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.feature.matchDetail.ui.items.lineupView.data.FormationHeaderType

@Composable
fun FormationHeaderTitleItem(
    type: FormationHeaderType
) {
    val title = type.title
    // The background is applied before the padding, so the white area also covers the padding_8
    // margin on every side.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White)
            .padding(padding_8),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Text spans the full width, so TextAlign.Center, not the Column's alignment, is what
        // centers a long title.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = openSansBold_16
        )
    }
}

@Composable
fun TestFormationHeaderTitleItem() {
    // The grey column background sets the white header rows apart, so their padded edges are
    // visible.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(lightest_grey),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "Formation header title 'Basic'")
        FormationHeaderTitleItem(type = FormationHeaderType.Basic)
        Text(text = "Formation header title 'Subs'")
        FormationHeaderTitleItem(type = FormationHeaderType.Subs)
    }
}
