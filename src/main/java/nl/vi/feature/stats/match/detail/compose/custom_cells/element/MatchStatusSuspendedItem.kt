/*
 * Renders the score line for a match that counts as suspended: the home score, a localized
 * discontinued abbreviation and the away score, spaced evenly across the full width. For any other
 * match it emits nothing. The preview composable wraps it in a white, top-aligned column and feeds
 * it converted sample data.
 */
package nl.vi.feature.stats.match.detail.compose.custom_cells.element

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
import androidx.compose.ui.tooling.preview.Preview
import nl.vi.R
import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.util.getAppString
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_28
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_12
import nl.vi.extensions.asMutableMatchDetailData
import nl.vi.extensions.isSuspended
import nl.vi.feature.stats.match.detail.compose.model.MatchDetailMutableData
import nl.vi.feature.stats.match.detail.compose.test_items.testMatchDetailResponse

@Composable
internal fun MatchStatusSuspendedItem(
    matchDetailData: MatchDetailMutableData,
    textColor: Color = black_alt
) {
    // The early return adds no layout at all, so callers can place this item unconditionally; only
    // suspended matches take up space.
    if (matchDetailData.match.isSuspended().not())
        return
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each score is shown with toString, so a home score of 2 renders as "2" on the left and
        // the away score on the right.
        Text(
            text = matchDetailData.homeScore.toString(),
            color = textColor,
            style = openSansBold_28,
        )
        // The label sits between the two scores in the 12 semi-bold style, set against the 28 bold
        // style of the scores.
        Text(
            text = getAppString(R.string.discontinued_abbreviation),
            color = textColor,
            style = openSansSemiBold_12,
        )
        Text(
            text = matchDetailData.awayScore.toString(),
            color = textColor,
            style = openSansBold_28,
        )
    }
}

@Preview
@Composable
fun TestMatchStatusSuspendedItem() {
    // The white background gives the preview a fixed backdrop for the default text colour.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The preview shows something only if the match in testMatchDetailResponse counts as
        // suspended; otherwise it renders empty.
        MatchStatusSuspendedItem(
            matchDetailData = testMatchDetailResponse.asMutableMatchDetailData()
        )
    }
}
