/*
 * Renders one away-side goal event as a row whose player name reports a player-detail click, plus
 * a preview screen that feeds it a series of sample goal events. GoalEventAwayItem passes the
 * event and background colour to MatchEventAwayCell, which hands back a padding value used to
 * inset the row's content. Inside, a ConstraintLayout pins the name text to the top start, and a
 * tap on it is forwarded to the caller as a PlayerDetail event. TestGoalAwayItem first registers a
 * sample match's players with FormationPlayers, then builds eight Event variants and stacks each
 * under a caption in a scrolling column.
 */
package nl.vi.feature.stats.match.detail.compose.custom_cells

import android.widget.Toast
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

/**
 * Shows only the player name and nothing else from the event; when playerName() returns null the
 * text is empty but the row is still composed and still clickable.
 */
@Composable
fun GoalEventAwayItem(
    event: Event,
    backgroundColor: Color = Color.White,
    onClicked: (MatchDetailClickEvent) -> Unit
) {
    // Remembered so the same source survives recomposition; it is passed with indication = null,
    // so pressing the name shows no ripple or highlight.
    val interactionSource = remember { MutableInteractionSource() }

    // The trailing lambda receives the padding value from MatchEventAwayCell, and it is applied
    // only on the start edge of the full-width layout.
    MatchEventAwayCell(event, backgroundColor) { padding ->
        val modifier = Modifier
            .fillMaxWidth()
            .padding(start = padding)

        ConstraintLayout(modifier = modifier) {
            // A single reference is enough because the layout holds just the name text.
            val playerName = createRef()
            Text(
                text = event.playerName().orEmpty(),
                modifier = Modifier
                    .constrainAs(playerName) {
                        // Anchoring both start and top fixes the name at the top-left corner of
                        // the padded area, whatever height the cell gives it.
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                        // playerName() is called again here without orEmpty, so the click event
                        // can carry a null name even though the text showed an empty string.
                        onClicked(MatchDetailClickEvent.PlayerDetail(event.playerId, event.playerName()))
                    }
            )
        }
    }
}

/**
 * Runs the FormationPlayers registration in its composable body, so the call is made again on
 * every recomposition of this function.
 */
@Composable
fun TestGoalAwayItem() {
    val testMatchDetail = testMatchDetailResponse

    // flatten joins the four lists into one, in this order: home starters, away starters, home
    // bench and away bench.
    FormationPlayers.addPlayerList(
        listOf(
            testMatchDetail.matchDetail.homeStartingPlayers,
            testMatchDetail.matchDetail.awayStartingPlayers,
            testMatchDetail.matchDetail.homeBenchPlayers,
            testMatchDetail.matchDetail.awayBenchPlayers
        ).flatten()
    )

    val scrollState = rememberScrollState()

    // All eight samples share stage type, type, team, player and id. They differ only in
    // _assistId, _goalType and _disapproved.
    val goal = Event(
        _stageType = 1,
        _type = 1,
        _teamId = "9l4imoomrnyceg5u3kdxf5l5r",
        _playerId = "3zl1q2gk6tdmzirsyfgm38no5",
        _goalType = 0
    ).apply { id = "412654D7A46899079695574A132F9051" }

    val goalWithAssistant = Event(
        _stageType = 1,
        _type = 1,
        _teamId = "9l4imoomrnyceg5u3kdxf5l5r",
        _playerId = "3zl1q2gk6tdmzirsyfgm38no5",
        _assistId = "1zxwich342p8fholev7ddkwh6",
        _goalType = 0
    ).apply { id = "412654D7A46899079695574A132F9051" }

    // Samples named as own goals set _goalType = 1, and the plain-goal sample sets it to 0.
    val ownGoal = Event(
        _stageType = 1,
        _type = 1,
        _teamId = "9l4imoomrnyceg5u3kdxf5l5r",
        _playerId = "3zl1q2gk6tdmzirsyfgm38no5",
        _goalType = 1
    ).apply { id = "412654D7A46899079695574A132F9051" }

    val ownGoalWithAssistant = Event(
        _stageType = 1,
        _type = 1,
        _teamId = "9l4imoomrnyceg5u3kdxf5l5r",
        _playerId = "3zl1q2gk6tdmzirsyfgm38no5",
        _assistId = "1zxwich342p8fholev7ddkwh6",
        _goalType = 1
    ).apply { id = "412654D7A46899079695574A132F9051" }

    val ownGoalDisapproved = Event(
        _stageType = 1,
        _type = 1,
        _teamId = "9l4imoomrnyceg5u3kdxf5l5r",
        _playerId = "3zl1q2gk6tdmzirsyfgm38no5",
        _disapproved = true,
        _goalType = 1
    ).apply { id = "412654D7A46899079695574A132F9051" }

    val ownGoalDisapprovedWithAssistant = Event(
        _stageType = 1,
        _type = 1,
        _teamId = "9l4imoomrnyceg5u3kdxf5l5r",
        _playerId = "3zl1q2gk6tdmzirsyfgm38no5",
        _assistId = "1zxwich342p8fholev7ddkwh6",
        _disapproved = true,
        _goalType = 1
    ).apply { id = "412654D7A46899079695574A132F9051" }

    // Leaves _goalType unset, so this sample and the next one use Event's default value.
    val goalDisapproved = Event(
        _stageType = 1,
        _type = 1,
        _teamId = "9l4imoomrnyceg5u3kdxf5l5r",
        _playerId = "3zl1q2gk6tdmzirsyfgm38no5",
        _disapproved = true
    ).apply { id = "412654D7A46899079695574A132F9051" }

    val goalDisapprovedWithAssistant = Event(
        _stageType = 1,
        _type = 1,
        _teamId = "9l4imoomrnyceg5u3kdxf5l5r",
        _playerId = "3zl1q2gk6tdmzirsyfgm38no5",
        _assistId = "1zxwich342p8fholev7ddkwh6",
        _disapproved = true
    ).apply { id = "412654D7A46899079695574A132F9051" }

    // Read during composition because LocalContext.current is only readable there; the lambda
    // below captures it for use when a click happens later.
    val context = LocalContext.current

    // Only PlayerDetail events raise a toast with the player ID, and every other
    // MatchDetailClickEvent is ignored. The parameter named id holds the whole event.
    val onClickedToast: (MatchDetailClickEvent) -> Unit = { id ->
        when(id) {
            is MatchDetailClickEvent.PlayerDetail -> {
                Toast.makeText(
                    context,
                    "Launch player detail with ID: ${id.playerID}",
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {}
        }
    }

    // verticalScroll lets the eight caption-and-row pairs be viewed even when the stack is taller
    // than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .background(lightest_grey),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Goal example",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        // Each row keeps the default white background, which stands apart from the lightest_grey
        // column behind it.
        GoalEventAwayItem(
            goal,
            onClicked = onClickedToast
        )

        Text(
            text = "Goal with assistant example",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        GoalEventAwayItem(
            goalWithAssistant,
            onClicked = onClickedToast
        )

        Text(
            text = "Own goal example",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        GoalEventAwayItem(
            ownGoal,
            onClicked = onClickedToast
        )

        Text(
            text = "Own goal with assistant example",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        GoalEventAwayItem(
            ownGoalWithAssistant,
            onClicked = onClickedToast
        )

        Text(
            text = "Own goal disapproved example",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        GoalEventAwayItem(
            ownGoalDisapproved,
            onClicked = onClickedToast
        )

        Text(
            text = "Own goal disapproved with assistant example",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        GoalEventAwayItem(
            ownGoalDisapprovedWithAssistant,
            onClicked = onClickedToast
        )

        Text(
            text = "Goal disapproved example",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        GoalEventAwayItem(
            goalDisapproved,
            onClicked = onClickedToast
        )

        Text(
            text = "Goal disapproved with assistant example",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        // The last sample, with both an assist and the disapproved flag set, closes the stack.
        GoalEventAwayItem(
            goalDisapprovedWithAssistant,
            onClicked = onClickedToast
        )
    }
}
