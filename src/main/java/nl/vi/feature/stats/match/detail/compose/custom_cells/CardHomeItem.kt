/*
 * Renders one home-side match event row with a card icon and the player's name, plus a demo screen
 * that lists several such rows. CardHomeItem passes its content to MatchEventHomeCell, which
 * supplies an end padding. It turns a tap on the row into a PlayerDetail click event for the
 * caller. TestCardItem fills the shared FormationPlayers store from a test match response and
 * builds six card events for one player that differ only in severity and disapproval. It shows
 * each event under a label, with a toast as the click handler.
 */
package nl.vi.feature.stats.match.detail.compose.custom_cells

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.core.constant.padding_5
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.extensions.playerName
import nl.vi.extensions.retrieveCardIcon
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items.MatchEventHomeCell
import nl.vi.feature.stats.match.detail.compose.custom_cells.click_event.MatchDetailClickEvent
import nl.vi.feature.stats.match.detail.compose.test_items.testMatchDetailResponse
import nl.vi.model.match_v2.event.Event
import nl.vi.shared.repositories.FormationPlayers

/**
 * Draws a card event for the home side; backgroundColor is passed through to MatchEventHomeCell,
 * and onClicked receives a PlayerDetail built from the event's player ID and name whenever the row
 * is tapped.
 */
@Composable
fun CardHomeItem(
    event: Event,
    backgroundColor: Color = Color.White,
    onClicked: (MatchDetailClickEvent) -> Unit
) {
    // Remembered so the same interaction source survives recomposition instead of being recreated
    // on each pass.
    val interactionSource = remember { MutableInteractionSource() }
    // The trailing lambda receives paddingEnd from MatchEventHomeCell, which is applied as the
    // row's end padding.
    MatchEventHomeCell(event, backgroundColor) {paddingEnd ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = paddingEnd)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    // With indication set to null the tap shows no ripple, and fillMaxWidth makes
                    // the whole row width the touch target.
                    onClicked(
                        MatchDetailClickEvent.PlayerDetail(
                            event.playerId,
                            event.playerName()
                        )
                    )
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // retrieveCardIcon chooses the icon resource from the event, so this one row draws
            // every card kind the demo below shows.
            Image(
                painter = painterResource(id = event.retrieveCardIcon()),
                contentDescription = "penalty icon",
                modifier = Modifier.padding(start = padding_5, end = padding_8)
            )
            // Kept to one unwrapped line, so a long player name is cut with an ellipsis rather
            // than growing the row's height.
            Text(
                text = event.playerName(),
                color = black_alt,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = openSansRegular_14,
            )
        }
    }
}

/**
 * Demo screen that stacks one labelled CardHomeItem per card variant in a scrolling column; it
 * takes no parameters and builds all of its data inline.
 */
@Composable
fun TestCardItem() {
    val matchDetail = testMatchDetailResponse.matchDetail
    // Adds the starting and bench players of both teams from the test response to the shared
    // FormationPlayers store as one flat list; the call sits directly in the composable body, so
    // it runs on each composition of this function.
    FormationPlayers.addPlayerList(
        listOf(
            matchDetail.homeStartingPlayers,
            matchDetail.awayStartingPlayers,
            matchDetail.homeBenchPlayers,
            matchDetail.awayBenchPlayers,
        ).flatten()
    )

    val scrollState = rememberScrollState()

    // All six events share player, minute, event type 4 and ID; going by the labels below,
    // _severity 0, 1 and 2 are shown as yellow, double yellow and red, and _disapproved marks the
    // disapproved variants.
    val event = Event(
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _minute = 59,
        _eventType = 4,
        _severity = 0,
    ).apply {
        id = "412654D7A46899079695574A132F9051"
    }

    val event1 = Event(
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _minute = 59,
        _eventType = 4,
        _severity = 1,
    ).apply {
        id = "412654D7A46899079695574A132F9051"
    }

    val event2 = Event(
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _minute = 59,
        _eventType = 4,
        _severity = 1,
        _disapproved = true
    ).apply {
        id = "412654D7A46899079695574A132F9051"
    }

    val event3 = Event(
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _minute = 59,
        _eventType = 4,
        _severity = 2,

    ).apply {
        id = "412654D7A46899079695574A132F9051"
    }

    val event4 = Event(
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _minute = 59,
        _eventType = 4,
        _severity = 2,
        _disapproved = true
    ).apply {
        id = "412654D7A46899079695574A132F9051"
    }

    val event5 = Event(
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _minute = 59,
        _eventType = 4,
        _severity = 0,
        _disapproved = true
    ).apply {
        id = "412654D7A46899079695574A132F9051"
    }


    // Read once here so the click lambdas below can capture the context for their toasts.
    val context = LocalContext.current

    androidx.compose.foundation.layout.Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .background(lightest_grey),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = "Yellow card example", )
        CardHomeItem(event) {
            // Only PlayerDetail events are handled; any other MatchDetailClickEvent is ignored by
            // this demo handler.
            if (it is MatchDetailClickEvent.PlayerDetail)
                Toast.makeText(context, "Launch player detail with ID: ${it.playerID}", Toast.LENGTH_SHORT).show()
        }

        Text(text = "Yellow card disapproved example", )
        CardHomeItem(event5) {
            if (it is MatchDetailClickEvent.PlayerDetail)
                Toast.makeText(context, "Launch player detail with ID: ${it.playerID}", Toast.LENGTH_SHORT).show()
        }

        Text(text = "double yellow card example", )
        CardHomeItem(event1) {
            if (it is MatchDetailClickEvent.PlayerDetail)
                Toast.makeText(context, "Launch player detail with ID: ${it.playerID}", Toast.LENGTH_SHORT).show()
        }

        Text(text = "double yellow card disapproved example", )
        CardHomeItem(event2) {
            if (it is MatchDetailClickEvent.PlayerDetail)
                Toast.makeText(context, "Launch player detail with ID: ${it.playerID}", Toast.LENGTH_SHORT).show()
        }

        Text(text = "red card example", )
        CardHomeItem(event3) {
            if (it is MatchDetailClickEvent.PlayerDetail)
                Toast.makeText(context, "Launch player detail with ID: ${it.playerID}", Toast.LENGTH_SHORT).show()
        }

        Text(text = "red card disapproved example", )
        CardHomeItem(event4) {
            if (it is MatchDetailClickEvent.PlayerDetail)
                Toast.makeText(context, "Launch player detail with ID: ${it.playerID}", Toast.LENGTH_SHORT).show()
        }
    }
}
