/*
 * Renders a live match's score line in Compose: home score, a pulsing indicator with the current
 * minute, then away score. The composable reads three state flows from the match and recomposes
 * whenever one emits, collecting only while the lifecycle is at least started. A repository flow
 * acts as a tick that asks the match to refresh its minute. A preview builds a sample match and
 * shows it centred on a dark background.
 */
package nl.vi.feature.matchDetail.ui.items.matchStatusViews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import java.time.LocalDateTime

import kotlinx.coroutines.flow.MutableStateFlow

import nl.vi.R
import nl.vi.compose.util.matchRepositoryV2
import nl.vi.core.constant.padding_2
import nl.vi.core.livePulse.LivePulseView
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_28
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_12
import nl.vi.extensions.asEpochSeconds
import nl.vi.extensions.isLive
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

@Composable
fun MatchStatusLive(match: MatchStateFlow, textColor: Color = Color.White) {
    // Returns before any flow is collected or effect launched, so a match that is not live renders
    // nothing and gets no minute refreshes.
    if (!match.isLive()) return

    val home = match.homeScore.collectAsStateWithLifecycle()
    val away = match.awayScore.collectAsStateWithLifecycle()
    val minute = match.minute.collectAsStateWithLifecycle()

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = home.value.toString(),
            style = openSansBold_28.copy(color = textColor)
        )

        // The nested row makes the pulse and minute one middle child, so SpaceEvenly spaces three
        // items.
        Row(verticalAlignment = Alignment.Top) {
            LivePulseView()

            Text(
                modifier = Modifier.padding(start = padding_2),
                text = minute.value,
                style = openSansRegular_12.copy(color = textColor)
            )
        }

        Text(
            text = away.value.toString(),
            style = openSansBold_28.copy(color = textColor)
        )
    }

    // The effect below is keyed on this value, so it runs once on entering composition and again
    // whenever the emitted value changes, cancelling any earlier run.
    val updateMinutes = matchRepositoryV2.minutesUpdate.collectAsStateWithLifecycle()
    // Recompute the displayed minute on every repository minute tick
    LaunchedEffect(updateMinutes.value) {
        match.updateMinute()
    }
}

@Composable
@Preview(showBackground = false, backgroundColor = 0xFF101010, heightDp = 810)
fun TestMatchStatusLive(
) {
    val date = LocalDateTime.now().plusMinutes(10)
    // The scores render as "2" and "1"; the match date lies ten minutes after now, and init() runs
    // before use.
    val preview = MatchStateFlow(
        status = MutableStateFlow(3),
        homeScore = MutableStateFlow(2),
        awayScore = MutableStateFlow(1),
        date = date.asEpochSeconds(),
    ).init()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.black_alt)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The fixed 150 dp width bounds the fillMaxWidth row, so the three items spread within
        // that width.
        Row(
            modifier = Modifier.width(150.dp),
            verticalAlignment = Alignment.Top
        ) {
            MatchStatusLive(preview)
        }
    }
}
