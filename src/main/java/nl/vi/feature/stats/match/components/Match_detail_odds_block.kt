/*
 * Shows the match-detail-header odds list only for a match that is neither finished nor live. The
 * list sits inside a full-width column that is placed by layout id and faded by alpha.
 */
package nl.vi.feature.stats.match.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.layoutId
import nl.vi.compose.custom_cell.MatchListItemOddsList
import nl.vi.compose.custom_cell.options.MatchOddsListType
import nl.vi.extensions.isFinished
import nl.vi.extensions.isLive
import nl.vi.feature.stats.match.detail.compose.model.MatchDetailMutableData

@Composable
fun MatchDetailOddsBlock(
    matchDetailData: MatchDetailMutableData,
    layoutID: String,
    alpha: Float
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(alpha)
            .padding(bottom = 6.dp)
            .layoutId(layoutID),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // For a finished or live match the column stays empty but still carries the layout id,
        // alpha and 6 dp bottom padding, so its slot keeps its place in the layout.
        if (!matchDetailData.match.isFinished() && !matchDetailData.match.isLive()) {
            MatchListItemOddsList(
                modifier = Modifier.fillMaxWidth(),
                type = MatchOddsListType.MatchDetailHeader,
                oddSets = matchDetailData.oddsList
            )
        }
    }
}
