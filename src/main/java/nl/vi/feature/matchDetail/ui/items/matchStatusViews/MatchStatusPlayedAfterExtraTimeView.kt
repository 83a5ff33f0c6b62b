/*
 * Shows a finished match's home and away scores with an extra-time label between them, but only
 * when the match state passes both the played check and the ended-after-extra-time check. The
 * composable tests those two conditions first, then collects the two score flows and lays the
 * three texts out in one evenly spaced row. A preview builds a match state from fixed flows and
 * places the view in a narrow box on a dark background.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import kotlinx.coroutines.flow.MutableStateFlow

import nl.vi.R
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_28
import nl.vi.extensions.endedAfterExtraTime
import nl.vi.extensions.isPlayed
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

@Composable
fun MatchStatusPlayedAfterExtraTimeView(match: MatchStateFlow, textColor: Color = Color.White) {
    // Nothing is emitted unless both of these checks pass, so the caller's slot stays empty. The
    // score flows are only collected inside this branch.
    if(match.isPlayed() && match.endedAfterExtraTime()) {
        // Collection follows the host lifecycle, so score changes recompose these texts only while
        // the screen is active.
        val homeScore by match.homeScore.collectAsStateWithLifecycle()
        val awayScore by match.awayScore.collectAsStateWithLifecycle()
        Row(modifier = Modifier
            .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically) {
            // The first parameter of TextStyle.copy is the color, so only the color changes and
            // the rest of the shared style is kept.
            Text(text = "$homeScore", style = openSansBold_28.copy(textColor))
            Text(stringResource(R.string.extra_time), style = openSansBold_14.copy(textColor))
            Text(text = "$awayScore", style = openSansBold_28.copy(textColor))
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun TestMatchStatusPlayedAfterExtraTimeView() {

    // The preview scores start at zero. Because these are plain state flows, the preview shows one
    // fixed frame.
    val homeScoreFlow = MutableStateFlow<Int?>(0)
    val awayScoreFlow = MutableStateFlow<Int?>(0)
    val extraFlow: MutableStateFlow<Int?> = MutableStateFlow(7)
    val statusFlow: MutableStateFlow<Int> = MutableStateFlow(2)


    // The preview calls init() on the state before passing it to the view, as the view expects.
    val matchState = MatchStateFlow(
        status = statusFlow,
        homeScore = homeScoreFlow,
        awayScore = awayScoreFlow,
    ).init()


    Column(modifier = Modifier
        .fillMaxSize()
        .background(colorResource(id = R.color.black_alt)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The fixed 150 dp width keeps the SpaceEvenly row narrow, so the preview shows how the
        // three texts fit in tight space.
        Row(modifier = Modifier
            .width(150.dp)
        ) {
            MatchStatusPlayedAfterExtraTimeView(matchState)
        }
    }
}
