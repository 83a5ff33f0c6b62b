/*
 * Shows a match's home and away scores with an extra-time label between them, but only for a
 * finished match that ended after extra time. A second composable renders the item with sample
 * test data in a white column that fills the available space.
 */
package nl.vi.feature.stats.match.detail.compose.custom_cells

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import nl.vi.R
import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.util.getAppString
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_28
import nl.vi.extensions.asMutableMatchDetailData
import nl.vi.extensions.isFinished
import nl.vi.feature.stats.match.detail.compose.model.MatchDetailMutableData
import nl.vi.feature.stats.match.detail.compose.test_items.testMatchDetailResponse

/**
 * The text color defaults to black_alt and applies to all three texts, so callers can restyle the
 * row with one argument.
 */
@Composable
fun MatchStatusPlayedAfterExtraTimeItem(
    matchDetailData: MatchDetailMutableData,
    textColor: Color = black_alt,
) {
    // Renders only when both checks hold; otherwise this emits nothing and takes no space in the
    // parent.
    if (matchDetailData.match.isFinished() && matchDetailData.match.endedAfterExtraTime()) {
        // SpaceEvenly leaves equal gaps before, between and after the three texts across the full
        // width.
        Row(
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The scores use the larger 28 style and the label between them the 14 style.
            Text(
                text = matchDetailData.homeScore.toString(),
                color = textColor,
                style = openSansBold_28,
            )
            Text(
                text = getAppString(R.string.extra_time),
                color = textColor,
                style = openSansBold_14,
            )
            Text(
                text = matchDetailData.awayScore.toString(),
                color = textColor,
                style = openSansBold_28,
            )
        }
    }
}

@Composable
fun TestMatchStatusPlayedAfterExtraTimeItem() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // The sample response is first converted, because the item accepts MatchDetailMutableData
        // rather than the raw response.
        MatchStatusPlayedAfterExtraTimeItem(testMatchDetailResponse.asMutableMatchDetailData())
    }
}
