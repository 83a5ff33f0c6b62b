/*
 * Shows one standing-table statistic as a single line of regular-weight warm_gray text, centered
 * in a fixed-width cell.
 */
package nl.vi.feature.competitionDetail.ui.standing.ui.listItem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import nl.vi.R
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.feature.competitionDetail.ui.standing.data.competitionStandingItemFrameWith

@Composable
fun CompetitionListStatsItem(
    stats: String
) {
    // The width comes from the shared standing constant, the same one
    // CompetitionListStatsPointItem uses, so the two cell types match in width.
    Row(
        modifier = Modifier
            .width(competitionStandingItemFrameWith),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Because maxLines is 1, a value too long for the cell is clipped rather than wrapped, so
        // the cell stays one line tall.
        Text(
            text = stats,
            maxLines = 1,
            style = openSansRegular_14.copy(color = colorResource(id = R.color.warm_gray))
        )
    }
}
