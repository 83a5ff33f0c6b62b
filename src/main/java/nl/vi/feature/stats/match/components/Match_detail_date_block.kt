/*
 * Shows a match's formatted date as one centered line inside a fixed-height, full-width column
 * tagged with a layout id, with the caller setting how opaque the text is.
 */
package nl.vi.feature.stats.match.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.layoutId
import nl.vi.compose.custom_colors.black_alt
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_16
import nl.vi.feature.stats.match.detail.compose.model.MatchDetailMutableData

@Composable
fun MatchDetailDateBlock(
    matchDetailData: MatchDetailMutableData,
    layoutID: String,
    alpha : Float

){
    // The 56dp height is fixed, so the block keeps its size in the parent layout whatever the text
    // or alpha.
    Column(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth()
            .layoutId(layoutID),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Alpha applies only to the text, so at 0f the date is invisible while the column still
        // takes its 56dp.
        Text(
            text = matchDetailData.match.formattedMatchDate,
            modifier = Modifier
                .fillMaxWidth()
                .alpha(alpha),
            color = black_alt,
            textAlign = TextAlign.Center,
            style = openSansRegular_16
        )

    }
}
