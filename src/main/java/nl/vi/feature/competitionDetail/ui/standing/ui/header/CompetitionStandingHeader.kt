/*
 * Draws the header row of a league standings table: a title on the left and three column labels on
 * the right (played, goal difference, points). The title falls back to a localized default when
 * blank, and a preview shows the header both with and without a title.
 */
package nl.vi.feature.competitionDetail.ui.standing.ui.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import nl.vi.R
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_3
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16

@Composable
fun CompetitionStandingHeader(
    title: String,
) {
    // The row spans the full width on a white background, with 16 horizontal and 12 vertical
    // padding; it centers the title vertically against the label group.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(
                horizontal = padding_16,
                vertical = padding_12,
            )
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // ifBlank swaps an empty or whitespace-only title for the localized teams string, so ""
        // renders that label. Weight 1F lets the title take all leftover width, which pushes the
        // label group to the right edge.
        Text(
            text = title.ifBlank { stringResource(id = R.string.stats_league_standings_teams) },
            modifier = Modifier.weight(1F),
            style = openSansBold_16.copy(
                color = colorResource(id = R.color.black_alt)
            )
        )
        // The labels sit 3 apart and align to the top of this inner row, in a fixed order that the
        // table rows below must follow.
        Row(
            horizontalArrangement = Arrangement.spacedBy(padding_3),
            verticalAlignment = Alignment.Top
        ) {
            CompetitionStandingHeaderItem(text = stringResource(R.string.league_standings_played_text))
            CompetitionStandingHeaderItem(text = stringResource(R.string.league_standings_goaldifference_text))
            CompetitionStandingHeaderItem(
                text = stringResource(R.string.league_standings_points_text)
            )
        }
    }
}

/**
 * The preview stacks a titled header and a blank-titled header 16 apart, so the fallback text can
 * be compared with a given title.
 */
@Preview(showBackground = true)
@Composable
fun TestCompetitionStandingHeader() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.spacedBy(padding_16),
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = "Competition standing header with title")
            CompetitionStandingHeader(title = "Test")
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = "Competition standing header without title")
            CompetitionStandingHeader(title = "")
        }
    }
}
