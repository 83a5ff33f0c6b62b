/*
 * Shows a played match's score as one row: home score, a dash, then away score. Both scores are
 * read from the match's state flows, so the row recomposes when either changes. The preview builds
 * a match with zero scores and status 2, then shows the view in a narrow row on a dark background.
 */
package nl.vi.feature.matchDetail.ui.items.matchStatusViews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import nl.vi.R
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_28
import nl.vi.extensions.isPlayed
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

@Composable
fun MatchStatusPlayedRegularView(
    match: MatchStateFlow,
    textColor: Color = Color.White
) {
    // When isPlayed() is false nothing is emitted, so the caller's slot stays empty instead of
    // showing a placeholder.
    if (match.isPlayed()) {
        // With its default arguments, this collector only observes while the lifecycle is at least
        // STARTED, and replays the latest value on resume.
        val homeScore by match.homeScore.collectAsStateWithLifecycle()
        val awayScore by match.awayScore.collectAsStateWithLifecycle()

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Scores use the 28 style and the dash the smaller 14 style. Each style copies
            // textColor, so callers can replace the default white.
            Text(
                text = homeScore.toString(),
                style = openSansBold_28.copy(
                    color = textColor
                )
            )

            Text(
                text = "-",
                style = openSansBold_14.copy(
                    color = textColor
                )
            )

            Text(
                text = awayScore.toString(),
                style = openSansBold_28.copy(
                    color = textColor
                )
            )
        }
    }
}

@Preview
@Composable
fun TestMatchStatusPlayedRegularView() {
    val homeScore = MutableStateFlow<Int?>(0)
    val awayScore = MutableStateFlow<Int?>(0)
    val matchStatus = MutableStateFlow(2)
    // Both scores start at 0, so the preview renders "0 - 0".
    val match = MatchStateFlow(
        status = matchStatus,
        homeScore = homeScore,
        awayScore = awayScore
    ).init()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.black_alt)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The fixed 150dp width bounds the inner fillMaxWidth, so the SpaceEvenly gaps are visible
        // at a realistic size.
        Row(
            modifier = Modifier.width(150.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            MatchStatusPlayedRegularView(match = match)
        }
    }
}
