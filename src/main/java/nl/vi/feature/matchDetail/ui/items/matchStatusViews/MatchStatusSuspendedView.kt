/*
 * Shows a suspended match's score as one row: the home score, a short "discontinued" label and the
 * away score, all in the given text color. The view draws nothing unless the match reports itself
 * suspended. Both scores are read from the match's state flows with lifecycle-aware collection, so
 * the row recomposes when either score changes. A preview builds a match with both scores at 0 and
 * places the view in a 150dp-wide row on a dark background.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import nl.vi.R
import nl.vi.compose.util.getAppString
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_28
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_12
import nl.vi.extensions.isSuspended
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

@Composable
fun MatchStatusSuspendedView(match: MatchStateFlow, textColor: Color = Color.White) {
    // Returning here, before the collect calls, means no score collection is started for a match
    // that is not suspended.
    if (!match.isSuspended()) return

    val homeScore = match.homeScore.collectAsStateWithLifecycle()
    val awayScore = match.awayScore.collectAsStateWithLifecycle()

    // SpaceEvenly puts equal gaps around the three texts, so the label stays centred between the
    // two scores.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = homeScore.value.toString(),
            style = openSansBold_28.copy(
                color = textColor
            )
        )

        // The label uses a smaller semibold style so the bold 28 scores stand out on either side
        // of it.
        Text(
            text = getAppString(R.string.discontinued_abbreviation),
            style = openSansSemiBold_12.copy(
                color = textColor
            )
        )

        Text(
            text = awayScore.value.toString(),
            style = openSansBold_28.copy(
                color = textColor
            )
        )

    }
}

@Preview
@Composable
fun TestMatchStatusSuspendedView() {
    // A score of 0–0 is sample data for the preview only.
    val homeScore = MutableStateFlow<Int?>(0)
    val awayScore = MutableStateFlow<Int?>(0)

    // Only the two score flows are passed in, and init() is called on the result before it is
    // handed to the view.
    val testMatch = MatchStateFlow(
        homeScore = homeScore,
        awayScore = awayScore,
    ).init()


    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.black_alt)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A fixed 150dp width shows how the three texts share a narrow slot.
        Row(
            modifier = Modifier.width(150.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            MatchStatusSuspendedView(
                match = testMatch
            )
        }

    }



}
