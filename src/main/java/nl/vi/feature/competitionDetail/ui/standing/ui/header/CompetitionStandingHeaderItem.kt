package nl.vi.feature.competitionDetail.ui.standing.ui.header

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

/**
 * Composable function that represents an item in the header row of the competition standing screen.
 *
 * This composable displays a piece of text styled for a header item in the competition standings.
 * It centers the text both horizontally and vertically within a fixed-width row. The text style
 * and color are predefined.
 */
@Composable
fun CompetitionStandingHeaderItem(text: String){
    // A fixed width keeps every header cell the same size whatever the text length, and the text
    // is centred within that width.
    Row(
        modifier = Modifier
            .width(competitionStandingItemFrameWith),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A label wider than the fixed width wraps onto extra lines, since Text wraps by default.
        // The colour is read from resources, so resource qualifiers apply.
        Text(
            text = text,
            modifier = Modifier,
            style = openSansBold_14.copy(color = colorResource(id = R.color.black_alt))
        )
    }
}
