/*
 * Renders one centered period marker in the match event list: the event's period title in bold
 * black, with a short 32 by 1 dp light-blue rule above or below it. Which side the rule goes on
 * depends on the event kind and the isMatchLive flag. TestPeriodStart stacks two captioned copies
 * of the marker, one live and one not live, built from the same sample event.
 */
package nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.model.match_v2.constant.StageBound
import nl.vi.model.match_v2.event.Event
import nl.vi.model.match_v2.event.EventType

/**
 * Every branch draws exactly one title and one rule, so only their vertical order changes.
 */
@Composable
fun PeriodStartEvent(
    isMatchLive: Boolean,
    event: Event
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A stage event with an END bound puts the rule under the title whatever isMatchLive is,
        // so the flag has no effect on this path.
        if (event.eventType == EventType.STAGE && event.bound == StageBound.END) {
            Text(
                text = event.periodTitle,
                modifier = Modifier.padding(padding_8),
                style = openSansBold_16.copy(color = Color.Black)
            )
            Spacer(
                Modifier
                    .size(width = 32.dp, height = 1.dp)
                    .background(colorResource(id = R.color.light_blue))
            )
        } else {
            // For any other event the flag decides the side: with isMatchLive false, the rule is
            // drawn first and sits above the title.
            if (!isMatchLive) {
                Spacer(
                    Modifier
                        .size(width = 32.dp, height = 1.dp)
                        .background(colorResource(id = R.color.light_blue))
                )
            }
            Text(
                text = event.periodTitle,
                modifier = Modifier.padding(padding_8),
                style = openSansBold_16.copy(color = Color.Black)
            )
            // With isMatchLive true, the rule follows the title, so a live non-end event looks the
            // same as a stage end.
            if (isMatchLive) {
                Spacer(
                    Modifier
                        .size(width = 32.dp, height = 1.dp)
                        .background(colorResource(id = R.color.light_blue))
                )
            }

        }
    }
}

@Composable
fun TestPeriodStart() {
    // Both previews below share this one event instance, so any visual difference between them
    // comes only from isMatchLive.
    val event = Event(
        5,
        1,
        1).apply {
        this.id = "0ECBD6E4D0BE02F6751398A11B1F632B"
    }

    // A full-size white background holds the two captioned examples, with 16 dp between them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Example with match is live",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
            PeriodStartEvent(isMatchLive = true, event = event)
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Example with match is not live",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
            PeriodStartEvent(isMatchLive = false, event = event)
        }

    }
}
