/*
 * Renders a goal event for the away team as a fixed-height row inside MatchEventAwayCell, and
 * previews every combination of goal type, assist and disapproval. The composable passes the event
 * to the cell for its outer layout and to GoalEventAwayTeamContent for the row's contents, and
 * hands each click's OnViEventClick back to the caller. The preview fills the shared
 * FormationPlayers store from test match data before composing eight sample events in one
 * scrolling column.
 */
package nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.stats.match.detail.compose.test_items.testMatchDetailResponse
import nl.vi.model.match_v2.event.Event
import nl.vi.shared.repositories.FormationPlayers

/**
 * The caller supplies onClicked and decides what each OnViEventClick does. backgroundColor
 * defaults to white and is passed through to the cell unchanged.
 */
@Composable
fun GoalEventAwayTeam(
    event: Event,
    backgroundColor: Color = Color.White,
    onClicked: (OnViEventClick) -> Unit
) {
    // The trailing lambda receives a value from MatchEventAwayCell that is used as the start
    // padding. Because padding(start = ...) takes a Dp, that value is a Dp. The cell therefore
    // controls how far the row is indented.
    MatchEventAwayCell(
        event = event,
        backgroundColor = backgroundColor
    ) {
        // The 56.dp height is fixed, so any content taller than that is constrained to this row
        // height and is not allowed to grow it.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(start = it)
        ) {
            // Clicks are forwarded unchanged to the caller's onClicked. This composable adds no
            // handling of its own.
            GoalEventAwayTeamContent(
                event = event,
                onClicked = {
                    onClicked(it)
                }
            )
        }
    }
}

/**
 * Preview-only composable. It builds its own data and shows a Toast only for deeplink clicks, so
 * it should not be called from production screens.
 */
@Preview
@Composable
fun TestGoalAwayTeam() {
    val matchDetail = testMatchDetailResponse.matchDetail
    // Starting and bench players from both teams are flattened into one list and added to
    // FormationPlayers. This happens on every composition of the preview, because the call is not
    // wrapped in remember or an effect.
    FormationPlayers.addPlayerList(
        listOf(
            matchDetail.homeStartingPlayers,
            matchDetail.awayStartingPlayers,
            matchDetail.homeBenchPlayers,
            matchDetail.awayBenchPlayers
        ).flatten()
    )

    // A single scroll state is needed because the column holds eight fixed-height rows plus their
    // labels, which can be taller than the preview viewport.
    val scrollState = rememberScrollState()

    // Every sample event shares the same stage, event type, minute, player, team and id. Only
    // _goalType, _assistId and _disapproved vary, so each row isolates one combination. This event
    // sets _goalType = 0 with no assist and is shown under the plain "Goal example" label.
    val goalEvent = Event(
        _stageType = 1,
        _eventType = 1,
        _minute = 35,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _teamId = "3zl1q2gk6tdmzirsyfgm38no5",
        _goalType = 0
    ).apply {
        id = "412654D7A46899079695574A132F9051"
    }
    // Differs from goalEvent only by _goalType = 1. That value is paired with the "Own goal"
    // labels below.
    val ownGoalEvent = Event(
        _stageType = 1,
        _eventType = 1,
        _minute = 35,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _teamId = "3zl1q2gk6tdmzirsyfgm38no5",
        _goalType = 1
    ).apply {
        id = "412654D7A46899079695574A132F9051"
    }

    // Adds _assistId to the plain goal. It is shown under "Goal with assistant example".
    val goalEventAssignedByVar = Event(
        _stageType = 1,
        _eventType = 1,
        _minute = 35,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _teamId = "3zl1q2gk6tdmzirsyfgm38no5",
        _assistId = "1zxwich342p8fholev7ddkwh6",
        _goalType = 0
    ).apply {
        id = "412654D7A46899079695574A132F9051"
    }
    val ownGoalEventAssignedByVar = Event(
        _stageType = 1,
        _eventType = 1,
        _minute = 35,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _teamId = "3zl1q2gk6tdmzirsyfgm38no5",
        _assistId = "1zxwich342p8fholev7ddkwh6",
        _goalType = 1
    ).apply {
        id = "412654D7A46899079695574A132F9051"
    }
    // Sets _disapproved = true and leaves _goalType and _assistId unset. It is rendered under
    // "Goal disapproved example".
    val goalEventRegisteredDueToOffside = Event(
        _stageType = 1,
        _eventType = 1,
        _minute = 35,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _teamId = "3zl1q2gk6tdmzirsyfgm38no5",
        _disapproved = true
    ).apply {
        id = "412654D7A46899079695574A132F9051"
    }
    // Combines _disapproved = true with _goalType = 1 for the disapproved own-goal row.
    val ownGoalRegisteredDueToOffside = Event(
        _stageType = 1,
        _eventType = 1,
        _minute = 35,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _teamId = "3zl1q2gk6tdmzirsyfgm38no5",
        _disapproved = true,
        _goalType = 1
    ).apply {
        id = "412654D7A46899079695574A132F9051"
    }
    // Disapproved goal that also carries an assist id, with no _goalType argument.
    val goalEventAssignedByVARRegisteredDueToOffside = Event(
        _stageType = 1,
        _eventType = 1,
        _minute = 35,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _teamId = "3zl1q2gk6tdmzirsyfgm38no5",
        _assistId = "1zxwich342p8fholev7ddkwh6",
        _disapproved = true
    ).apply {
        id = "412654D7A46899079695574A132F9051"
    }
    // Sets all three varying fields: an assist id, _disapproved = true and _goalType = 1.
    val ownGoalEventAssignedByVARRegisteredDueToOffside = Event(
        _stageType = 1,
        _eventType = 1,
        _minute = 35,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _teamId = "3zl1q2gk6tdmzirsyfgm38no5",
        _assistId = "1zxwich342p8fholev7ddkwh6",
        _disapproved = true,
        _goalType = 1
    ).apply {
        id = "412654D7A46899079695574A132F9051"
    }

    // The context is read once during composition and captured by every click lambda below,
    // because Toast.makeText needs a Context.
    val context = LocalContext.current
    // The lightest_grey background sits behind the cells, so the white default backgroundColor of
    // each row stands out from the column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(
                scrollState
            )
            .background(lightest_grey)
    ) {
        Text(
            text = "Goal example",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        // Clicks that are not OnViEventClick.Deeplink are ignored here. Only deeplinks show their
        // url in a short Toast.
        GoalEventAwayTeam(
            event = goalEvent,
            onClicked = {
                if (it is OnViEventClick.Deeplink) {
                    Toast.makeText(context, "Deeplink with url: ${it.url}", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        )
        Text(
            text = "Goal with assistant example",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        GoalEventAwayTeam(
            event = goalEventAssignedByVar,
            onClicked = {
                if (it is OnViEventClick.Deeplink) {
                    Toast.makeText(context, "Deeplink with url: ${it.url}", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        )
        Text(
            text = "Own goal example",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        GoalEventAwayTeam(
            event = ownGoalEvent,
            onClicked = {
                if (it is OnViEventClick.Deeplink) {
                    Toast.makeText(context, "Deeplink with url: ${it.url}", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        )
        Text(
            text = "Own goal with assistant example",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        GoalEventAwayTeam(
            event = ownGoalEventAssignedByVar,
            onClicked = {
                if (it is OnViEventClick.Deeplink) {
                    Toast.makeText(context, "Deeplink with url: ${it.url}", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        )
        Text(
            text = "Own goal disapproved example",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        // From here on the rows show disapproved events. The order is the own-goal pair first,
        // then the regular-goal pair.
        GoalEventAwayTeam(
            event = ownGoalRegisteredDueToOffside,
            onClicked = {
                if (it is OnViEventClick.Deeplink) {
                    Toast.makeText(context, "Deeplink with url: ${it.url}", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        )
        Text(
            text = "Own goal disapproved with assistant example",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        GoalEventAwayTeam(
            event = ownGoalEventAssignedByVARRegisteredDueToOffside,
            onClicked = {
                if (it is OnViEventClick.Deeplink) {
                    Toast.makeText(context, "Deeplink with url: ${it.url}", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        )
        Text(
            text = "Goal disapproved example",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        GoalEventAwayTeam(
            event = goalEventRegisteredDueToOffside,
            onClicked = {
                if (it is OnViEventClick.Deeplink) {
                    Toast.makeText(context, "Deeplink with url: ${it.url}", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        )
        Text(
            text = "Goal disapproved with assistant example",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        // Last row: a disapproved regular goal with an assist. It closes the eight-case matrix of
        // goal type, assist and disapproval.
        GoalEventAwayTeam(
            event = goalEventAssignedByVARRegisteredDueToOffside,
            onClicked = {
                if (it is OnViEventClick.Deeplink) {
                    Toast.makeText(context, "Deeplink with url: ${it.url}", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        )
    }
}
