/*
 * Shows a centered bold cancelled label for a match, but only when the match reports itself as
 * cancelled; otherwise nothing is drawn. The second composable hosts the item on a white
 * full-screen column, fed from test response data.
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
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_28
import nl.vi.extensions.asMutableMatchDetailData
import nl.vi.extensions.isCancelled
import nl.vi.feature.stats.match.detail.compose.model.MatchDetailMutableData
import nl.vi.feature.stats.match.detail.compose.test_items.testMatchDetailResponse

@Composable
fun MatchStatusCancelledItem(
    matchDetailData: MatchDetailMutableData,
    textColor: Color = black_alt
) {
    //early return if we still have a valid status
    if (!matchDetailData.match.isCancelled()) {
        // Leaving before the Row means a non-cancelled match adds no layout space, so callers can
        // place this item without checking the status themselves.
        return
    }

    // Full width with centered arrangement keeps the label in the middle, whatever its text
    // length.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label text comes from a string resource, so its wording depends on the app's locale.
        Text(
            text = getAppString(R.string.cancelled_label),
            color = textColor,
            style = openSansBold_28
        )
    }
}

@Composable
fun TestMatchStatusCancelledItem() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The test data is converted to the mutable form first; the white column stays empty
        // unless that match is cancelled.
        MatchStatusCancelledItem(testMatchDetailResponse.asMutableMatchDetailData())
    }
}
