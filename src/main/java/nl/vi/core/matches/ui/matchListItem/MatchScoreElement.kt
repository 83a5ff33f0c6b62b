/*
 * Renders a match's score as a row of score columns. The first column shows the home and away
 * score in black bold. A second column shows the related match's home and away score in warm gray,
 * set off by start padding, and appears only when showRelatedMatchScore passes.
 * MatchScoreSectionElement draws each column and collects the score flows, so this function only
 * passes the flows through.
 */
package nl.vi.core.matches.ui.matchListItem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import nl.vi.core.constant.padding_15
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.extensions.adjustScoreLayoutMarginEnd
import nl.vi.extensions.showRelatedMatchScore
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

@Composable
fun MatchScoreElement(match: MatchStateFlow, type: Int = 3, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(end = match.adjustScoreLayoutMarginEnd(type)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        MatchScoreSectionElement(
            match.homeScore, match.awayScore, style = openSansBold_14.copy(color = Color.Black)
        )
        // Check if related match score should be displayed
        if (match.showRelatedMatchScore()) {
            MatchScoreSectionElement(
                match.relatedMatchHomeScore,
                match.relatedMatchAwayScore,
                Modifier.padding(start = padding_15),
                openSansBold_14.copy(color = colorResource(nl.vi.R.color.warm_gray))
            )
        }
    }
}
