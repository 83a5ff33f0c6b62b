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

import java.time.LocalDateTime

import kotlinx.coroutines.flow.MutableStateFlow

import nl.vi.R
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_28
import nl.vi.extensions.asEpochSeconds
import nl.vi.extensions.isFixture
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

@Composable
fun MatchStatusFixtureView(
    match: MatchStateFlow,
    textColor: Color = Color.White
) {
    if (match.isFixture().not()) return

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = match.kickOffDisplayTime,
            style = openSansBold_28.copy(
                color = textColor
            )
        )
    }
}


@Preview
@Composable
fun TestMatchStatusFixtureView() {
    val time = LocalDateTime.now().plusDays(1).plusHours(2).asEpochSeconds()    // Tomorrow
    val matchFlow = MatchStateFlow(
        date = time,
        homeScore = MutableStateFlow(0),
        awayScore = MutableStateFlow(0)
    ).init()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.black_alt)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.width(150.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            MatchStatusFixtureView(match = matchFlow)
        }
    }
}
