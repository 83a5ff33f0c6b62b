/*
 * Renders a centered timeline cell marking a period boundary: the event's period title in bold
 * black plus a 32 by 1 dp divider line. For a stage-end event the divider sits below the title in
 * the light_blue resource color. For any other event it uses curious_blue and sits above the title
 * when the match is not live, below it when live. A preview builds a sample event and shows the
 * cell for the test match on a white background.
 */
package nl.vi.feature.stats.match.detail.compose.custom_cells

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.custom_colors.curious_blue
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.extensions.isLive
import nl.vi.feature.stats.match.detail.compose.test_items.testMatchDetailMatch
import nl.vi.model.match_v2.Match
import nl.vi.model.match_v2.constant.StageBound
import nl.vi.model.match_v2.event.Event
import nl.vi.model.match_v2.event.EventType

@Composable
fun PeriodStart(match: Match, event: Event) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only an event that is both STAGE and END takes this branch; a STAGE event with any other
        // bound, or any other type, goes to the else branch.
        if (event.eventType == EventType.STAGE && event.bound == StageBound.END) {
            Text(
                text = event.periodTitle,
                modifier = Modifier.padding(8.dp),
                style = openSansBold_16.copy(
                    color = Color.Black
                )
            )

            Spacer(
                modifier = Modifier
                    .size(width = 32.dp, height = 1.dp)
                    .background(color = colorResource(id = R.color.light_blue))
            )
        } else {
            // isLive is checked here and again below, so exactly one divider is drawn: a finished
            // or upcoming match shows the line above the title, a live match shows it below.
            if (!match.isLive()) {
                Spacer(
                    modifier = Modifier
                        .width(32.dp)
                        .height(1.dp)
                        .background(color = curious_blue)
                )
            }

            // Black is passed as the color argument here rather than copied into the style as
            // above; both render the same black text.
            Text(
                text = event.periodTitle,
                modifier = Modifier.padding(8.dp),
                color = Color.Black,
                style = openSansBold_16
            )

            if (match.isLive()) {
                Spacer(
                    modifier = Modifier
                        .width(32.dp)
                        .height(1.dp)
                        .background(color = curious_blue)
                )
            }
        }
    }
}

@Preview
@Composable
fun TestPeriodStart() {
    // The arguments are positional, and the ones shown as null are left unset.
    val event = Event(
        5,
        1,
        1,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        1669111268
    )
    // The id is set after construction, so it is a mutable property on Event.
    event.id = "0ECBD6E4D0BE02F6751398A11B1F632B"

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // PeriodStart fills the preview's width, so its content is still centered horizontally
        // despite the Start alignment here.
        PeriodStart(match = testMatchDetailMatch, event = event)
    }
}
