/*
 * Shows a standing row's points as one line of bold black_alt text, centered in the same
 * fixed-width cell the other stats use.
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
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.feature.competitionDetail.ui.standing.data.competitionStandingItemFrameWith

@Composable
fun CompetitionListStatsPointItem(
    point: String
) {
    // The Row centers the text on both axes inside the fixed width, so short and long values both
    // sit in the middle of the cell.
    Row(
        modifier = Modifier
            .width(competitionStandingItemFrameWith),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the style differs from CompetitionListStatsItem: openSansBold_14 with black_alt
        // replaces regular weight with warm_gray, and maxLines 1 again clips values too long for
        // the cell.
        Text(
            text = point,
            maxLines = 1,
            style = openSansBold_14.copy(color = colorResource(id = R.color.black_alt))
        )
    }
}
