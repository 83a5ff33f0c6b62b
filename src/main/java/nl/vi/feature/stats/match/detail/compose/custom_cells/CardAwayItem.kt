/*
 * Draws one card event for the away side of a match event list, and a test screen that shows each
 * card case. CardAwayItem passes the event and background to MatchEventAwayCell, which calls back
 * with an end padding. Inside that padding, a ConstraintLayout places the player's name and the
 * card icon side by side. Tapping the row sends MatchDetailClickEvent.PlayerDetail through
 * onClicked, but only when the event has a player id. TestCardAwayItem first fills the shared
 * FormationPlayers store with every player of the test match, then builds six events that differ
 * only in severity and the disapproved flag.
 */
package nl.vi.feature.stats.match.detail.compose.custom_cells

import android.widget.Toast
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items.MatchEventAwayCell
import nl.vi.feature.stats.match.detail.compose.custom_cells.click_event.MatchDetailClickEvent
import nl.vi.feature.stats.match.detail.compose.test_items.testMatchDetailResponse
import nl.vi.model.match_v2.event.Event
import nl.vi.shared.repositories.FormationPlayers
import nl.vi.extensions.playerName
import nl.vi.compose.text.AutoResizedText
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import nl.vi.extensions.retrieveCardIcon
import nl.vi.core.constant.padding_8

/**
 * The whole row is the tap target, and it shows no ripple. The parent only hears about a tap that
 * names a player.
 */
@Composable
fun CardAwayItem(
    event: Event,
    backgroundColor: Color = Color.White,
    onClicked: (MatchDetailClickEvent) -> Unit
) {
    // Kept with remember so the same source survives recomposition. Because it is passed with
    // indication = null, a tap gives no visual feedback.
    val interactionSource = remember { MutableInteractionSource() }

    // MatchEventAwayCell decides the end padding and hands it to this lambda. The row applies it
    // before fillMaxWidth, so the clickable area ends where the padding starts.
    MatchEventAwayCell(
        event = event,
        backgroundColor = backgroundColor
    ) { endPadding ->
        val modifier =
            Modifier
                .padding(end = endPadding)
                .fillMaxWidth()
                .clickable(interactionSource = interactionSource, indication = null) {
                    // An event with no playerId makes the tap do nothing, so no PlayerDetail is
                    // ever sent with a missing id.
                    val id = event.playerId ?: return@clickable

                    // The name is read again at tap time with playerName(), not taken from the
                    // text shown on screen.
                    onClicked.invoke(MatchDetailClickEvent.PlayerDetail(id, event.playerName()))
                }

        ConstraintLayout(
            modifier = modifier,
            content = {
                val (nameRef, eventRef, assistRef) = createRefs()

                AutoResizedText(
                    text = event.playerName(),
                    modifier = Modifier
                        .constrainAs(ref = nameRef) {
                            // The name's end links to the icon's start, and the icon's start links
                            // back to the name's end. This two-way link joins them into one
                            // horizontal chain.
                            start.linkTo(parent.start)
                            // The same padding_8 margin is set on the image's start link, so the
                            // gap is declared from both sides.
                            end.linkTo(eventRef.start, margin = padding_8)
                            // Weights 6 here and 2 on the icon give the name six of every eight
                            // weighted parts of the chain's width, which is three quarters.
                            horizontalChainWeight = 6F
                        },
                    textAlign = TextAlign.Start
                )

                Image(
                    painter = painterResource(id = event.retrieveCardIcon()),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(ref = eventRef) {
                            // Placed after the name, with its end tied to the parent's end.
                            start.linkTo(nameRef.end, margin = padding_8)
                            // The icon stays padding_8 away from the parent's end, matching the
                            // gap on its start side.
                            end.linkTo(parent.end, margin = padding_8)
                            horizontalChainWeight = 2f
                        }
                )
            }
        )
    }
}

/**
 * Stacks six labelled CardAwayItem rows in a scrolling grey column. Tapping any row shows a short
 * Toast with the player id that was sent.
 */
@Composable
fun TestCardAwayItem() {
    val matchDetail = testMatchDetailResponse.matchDetail
    // Joins the home and away starting and bench lists into one list before adding them. All four
    // groups are registered before any row is composed.
    FormationPlayers.addPlayerList(
        listOf(
            matchDetail.homeStartingPlayers,
            matchDetail.awayStartingPlayers,
            matchDetail.homeBenchPlayers,
            matchDetail.awayBenchPlayers
        ).flatten()
    )

    // Remembered so the scroll position survives recomposition. Six rows plus their labels may be
    // taller than the screen.
    val scrollState: ScrollState = rememberScrollState()

    // All six events share the same player, outgoing player, minute and stage. Only _severity and
    // _disapproved change, so each row shows a single icon case. The labels below pair severity 0
    // with yellow, 1 with double yellow and 2 with red.
    val event = Event(
        4,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _outgoingPlayerId = "b17tkj4ea4jld8yupekcolall",
        _minute = 59,
        _stageType = 2,
        _severity = 0
    )
    // The id is set after the event is built, and every test event gets the same value.
    event.id = "412654D7A46899079695574A132F9051"

    val doubleYellowCardEvent = Event(
        4,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _outgoingPlayerId = "b17tkj4ea4jld8yupekcolall",
        _minute = 59,
        _stageType = 2,
        _severity = 1
    )
    doubleYellowCardEvent.id = "412654D7A46899079695574A132F9051"

    val doubleYellowCardDisapprovedEvent = Event(
        4,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _outgoingPlayerId = "b17tkj4ea4jld8yupekcolall",
        _minute = 59,
        _stageType = 2,
        _disapproved = true,
        _severity = 1
    )
    doubleYellowCardDisapprovedEvent.id = "412654D7A46899079695574A132F9051"

    val redCardEvent = Event(
        4,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _outgoingPlayerId = "b17tkj4ea4jld8yupekcolall",
        _minute = 59,
        _stageType = 2,
        _severity = 2
    )
    redCardEvent.id = "412654D7A46899079695574A132F9051"

    val redCardDisapprovedEvent = Event(
        4,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _outgoingPlayerId = "b17tkj4ea4jld8yupekcolall",
        _minute = 59,
        _stageType = 2,
        _disapproved = true,
        _severity = 2
    )
    redCardDisapprovedEvent.id = "412654D7A46899079695574A132F9051"

    val yellowCardDisapprovedEvent = Event(
        4,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _outgoingPlayerId = "b17tkj4ea4jld8yupekcolall",
        _minute = 59,
        _stageType = 2,
        _disapproved = true,
        _severity = 0
    )
    yellowCardDisapprovedEvent.id = "412654D7A46899079695574A132F9051"

    // LocalContext.current can only be read during composition, not inside a click lambda. So it
    // is captured here and used later by the Toast callbacks.
    val context = LocalContext.current
    val modifier = Modifier
        .fillMaxSize()
        .verticalScroll(scrollState)
        .background(lightest_grey)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Yellow card example",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        // onClicked takes the wider MatchDetailClickEvent type, so each callback checks for
        // PlayerDetail before reading playerID.
        CardAwayItem(event = event) { clickEvent ->
            if (clickEvent is MatchDetailClickEvent.PlayerDetail) {
                Toast.makeText(
                    context,
                    "Launch player detail with ID: ${clickEvent.playerID}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        Text(
            text = "Yellow card disapproved example",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        // Severity 0 with _disapproved = true, so only the flag differs from the first row.
        CardAwayItem(event = yellowCardDisapprovedEvent) { clickEvent ->
            if (clickEvent is MatchDetailClickEvent.PlayerDetail) {
                Toast.makeText(
                    context,
                    "Launch player detail with ID: ${clickEvent.playerID}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        Text(
            text = "double yellow card example",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        // Severity 1 and not disapproved.
        CardAwayItem(event = doubleYellowCardEvent) { clickEvent ->
            if (clickEvent is MatchDetailClickEvent.PlayerDetail) {
                Toast.makeText(
                    context,
                    "Launch player detail with ID: ${clickEvent.playerID}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        Text(
            text = "double yellow card disapproved example",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        // Severity 1 with the disapproved flag set.
        CardAwayItem(event = doubleYellowCardDisapprovedEvent) { clickEvent ->
            if (clickEvent is MatchDetailClickEvent.PlayerDetail) {
                Toast.makeText(
                    context,
                    "Launch player detail with ID: ${clickEvent.playerID}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        Text(
            text = "red card example",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        // Severity 2 and not disapproved.
        CardAwayItem(event = redCardEvent) { clickEvent ->
            if (clickEvent is MatchDetailClickEvent.PlayerDetail) {
                Toast.makeText(
                    context,
                    "Launch player detail with ID: ${clickEvent.playerID}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        Text(
            text = "red card disapproved example",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        // Severity 2 with the disapproved flag set. Since every row uses the same player, each
        // Toast shows the same id.
        CardAwayItem(event = redCardDisapprovedEvent) { clickEvent ->
            if (clickEvent is MatchDetailClickEvent.PlayerDetail) {
                Toast.makeText(
                    context,
                    "Launch player detail with ID: ${clickEvent.playerID}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
