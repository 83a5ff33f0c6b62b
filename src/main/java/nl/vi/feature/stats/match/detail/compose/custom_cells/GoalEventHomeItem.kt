/*
 * Draws one home-side goal event: a tappable scorer row with the goal icon, the scorer's name and
 * any special text, and, when the event asks for it, an indented tappable assist row under it. The
 * layout sits inside MatchEventHomeCell, which hands back the side padding it wants the content to
 * respect. Every tap becomes a MatchDetailClickEvent.PlayerDetail passed to the caller's
 * onClicked, so this composable never navigates on its own. The assist tap reads the shared
 * FormationPlayers registry, so that registry must hold the players before a tap can resolve an
 * assist id, as the preview shows by filling it first.
 */
package nl.vi.feature.stats.match.detail.compose.custom_cells

import android.widget.Toast

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.tooling.preview.Preview

import kotlin.collections.flatten
import kotlin.collections.listOf
import kotlin.text.isBlank

import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.compose.custom_colors.warm_gray
import nl.vi.core.constant.padding_29
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.extensions.getAssistPlayerName
import nl.vi.extensions.getSpecialText
import nl.vi.extensions.mustDisplayAssistPLayer
import nl.vi.extensions.playerName
import nl.vi.extensions.retrieveGoalIcon
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items.MatchEventHomeCell
import nl.vi.feature.stats.match.detail.compose.custom_cells.click_event.MatchDetailClickEvent
import nl.vi.feature.stats.match.detail.compose.test_items.testMatchDetailResponse
import nl.vi.model.match_v2.event.Event
import nl.vi.shared.repositories.FormationPlayers

/**
 * The only event type this composable ever sends is PlayerDetail, built from the scorer or the
 * assist player depending on which row was tapped and whether the assist id resolves.
 */
@Composable
fun GoalEventHomeItem(
    event: Event, backgroundColor: Color = Color.White, onClicked: (MatchDetailClickEvent) -> Unit
) {
    // The source is remembered so it survives recomposition, and both clickable rows share it;
    // with indication = null neither row shows a ripple or press highlight when tapped.
    val interactionSource = remember { MutableInteractionSource() }
    // MatchEventHomeCell calls this trailing lambda with sidePadding. The Column pads its end by
    // that amount and each inner Row pads its end again, so a row's content ends two sidePadding
    // widths from the column's outer edge.
    MatchEventHomeCell(
        event = event, backgroundColor = backgroundColor
    ) { sidePadding ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = sidePadding)
        ) {
            // A tap anywhere on the icon and name opens the scorer's detail, using playerId and
            // playerName() whatever the goal type, own goals and disapproved goals included.
            Row(
                modifier = Modifier
                    .padding(end = sidePadding)
                    .clickable(
                    interactionSource = interactionSource, indication = null,
                    onClick = {
                        onClicked(MatchDetailClickEvent.PlayerDetail(event.playerId, event.playerName()))
                    }
                ), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
            ) {
                // Screen readers announce the same name that event.playerName() shows in the text
                // below.
                Image(
                    painter = painterResource(event.retrieveGoalIcon()),
                    contentDescription = "${event.playerName()} scored goal",
                    modifier = Modifier.padding(end = padding_8)
                )
                // The name keeps to one line and is cut with an ellipsis, so long names plus
                // special text never push the cell taller.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The let turns a blank special text into "", but the space before it stays:
                    // with name "Smith" and special text "  " the label reads "Smith " with a
                    // trailing space, and with special text "(pen)" it reads "Smith (pen)".
                    Text(
                        text = "${event.playerName()} ${event.getSpecialText().let { if (it.isNotBlank()) it else "" }}",
                        color = black_alt,
                        style = openSansBold_14,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            // The assist line is only composed when event.mustDisplayAssistPLayer() is true.
            // Otherwise the cell holds just the scorer row.
            if (event.mustDisplayAssistPLayer()) {
                // The start padding of padding_29 sets the assist line in under the scorer's name,
                // past the icon column, and padding_4 spaces it below the scorer row.
                Row(
                    modifier = Modifier
                        .padding(start = padding_29, top = padding_4, end = sidePadding)
                        .clickable(
                        interactionSource = interactionSource, indication = null,
                        onClick = {
                            // A known assist player opens the assist player's detail; otherwise the scorer's
                            if (!FormationPlayers.getPlayer(event.assistId).isBlank()) {
                                // The registry is queried twice with the same id, once for the
                                // blank check and once for the name passed on, so both reads must
                                // agree for the event to carry the name that passed the check.
                                onClicked(MatchDetailClickEvent.PlayerDetail(event.assistId, FormationPlayers.getPlayer(event.assistId)))
                            }
                            else {
                                // An assist id that FormationPlayers cannot resolve, or an empty
                                // registry, makes a tap on the assist line open the scorer
                                // instead.
                                onClicked(MatchDetailClickEvent.PlayerDetail(event.playerId, event.playerName()))
                            }
                        }
                    ), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
                ) {

                    // The label comes from event.getAssistPlayerName(), a different source from
                    // the FormationPlayers name sent on tap, so the text shown and the name passed
                    // on can differ.
                    Text(
                        text = event.getAssistPlayerName(),
                        color = warm_gray,
                        style = openSansRegular_14,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * Renders the eight goal variants stacked in one scrolling column on a light grey background, each
 * with a toast in place of navigation.
 */
@Preview(showBackground = true)
@Composable
fun TestGoalHomeItem() {
    val details = testMatchDetailResponse.matchDetail
    // All four player lists, starting and bench for both teams, are flattened into one list and
    // registered so the sample assist id can resolve on tap. This runs in the composable body, so
    // each recomposition of the preview registers the lists again.
    FormationPlayers.addPlayerList(listOf(details.homeStartingPlayers, details.awayStartingPlayers, details.homeBenchPlayers, details.awayBenchPlayers).flatten())
    val scrollState = rememberScrollState()
    // The samples differ only in _assistId, _severity and _disapproved; minute, stage, team and id
    // are the same for all, so each pair of labels below shows what one flag changes.
    val event = Event(_stageType = 1, _minute = 1, _teamId = "b17tkj4ea4jld8yupekcolall", _severity = 0).apply { id = "412654D7A46899079695574A132F9051" }
    val eventAssistant = Event(_stageType = 1, _minute = 1, _teamId = "b17tkj4ea4jld8yupekcolall", _assistId = "1zxwich342p8fholev7ddkwh6", _severity = 0).apply { id = "412654D7A46899079695574A132F9051" }
    val ownGoal = Event(_stageType = 1, _minute = 1, _teamId = "b17tkj4ea4jld8yupekcolall", _severity = 1).apply { id = "412654D7A46899079695574A132F9051" }
    val ownGoalAssistant = Event(_stageType = 1, _minute = 1, _teamId = "b17tkj4ea4jld8yupekcolall", _assistId = "1zxwich342p8fholev7ddkwh6", _severity = 1).apply { id = "412654D7A46899079695574A132F9051" }
    val ownGoalDisapproved = Event(_stageType = 1, _minute = 1, _teamId = "b17tkj4ea4jld8yupekcolall", _disapproved = true, _severity = 1).apply { id = "412654D7A46899079695574A132F9051" }
    val ownGoalAssistantDisapproved = Event(_stageType = 1, _minute = 1, _teamId = "b17tkj4ea4jld8yupekcolall", _assistId = "1zxwich342p8fholev7ddkwh6", _disapproved = true, _severity = 1).apply { id = "412654D7A46899079695574A132F9051" }
    val goalDisapproved = Event(_stageType = 1, _minute = 1, _teamId = "b17tkj4ea4jld8yupekcolall", _disapproved = true).apply { id = "412654D7A46899079695574A132F9051" }
    val goalAssistantDisapproved = Event(_stageType = 1, _minute = 1, _teamId = "b17tkj4ea4jld8yupekcolall", _assistId = "1zxwich342p8fholev7ddkwh6", _disapproved = true).apply { id = "412654D7A46899079695574A132F9051" }
    // The context is read once during composition and captured by every callback below, since
    // Toast needs a Context and the callbacks run outside composition.
    val context = LocalContext.current
    Column(modifier = Modifier
        .fillMaxSize()
        .verticalScroll(scrollState)
        .background(lightest_grey)) {
        Text(text = "Goal example")
        // Only PlayerDetail events raise a toast with the chosen player's id; the else branch
        // drops any other MatchDetailClickEvent kind.
        GoalEventHomeItem(event = event, onClicked = { when (it) {
                 is MatchDetailClickEvent.PlayerDetail -> {
                     Toast.makeText(context, "Launch player detail with ID: ${it.playerID}", Toast.LENGTH_SHORT).show()
                 }
                 else -> {}
            }
        })
        Text(text = "Goal with assistant example")
        // With the assist id set, tapping the second line shows the assist player's id if the
        // registry filled above knows it, and the scorer's id if not.
        GoalEventHomeItem(event = eventAssistant, onClicked = { when (it) {
            is MatchDetailClickEvent.PlayerDetail -> {
                Toast.makeText(context, "Launch player detail with ID: ${it.playerID}", Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
        })
        Text(text = "Own goal example")
        // Severity 1 is paired with the "own goal" label here; the icon and special text for it
        // come from retrieveGoalIcon and getSpecialText.
        GoalEventHomeItem(event = ownGoal, onClicked = { when (it) {
            is MatchDetailClickEvent.PlayerDetail -> {
                Toast.makeText(context, "Launch player detail with ID: ${it.playerID}", Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
        })
        Text(text = "Own goal with assistant example")
        GoalEventHomeItem(event = ownGoalAssistant, onClicked = { when (it) {
            is MatchDetailClickEvent.PlayerDetail -> {
                Toast.makeText(context, "Launch player detail with ID: ${it.playerID}", Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
        })
        Text(text = "Own goal disapproved example")
        // The disapproved flag is the only change from the own goal sample, so any visual
        // difference comes from how the event extensions read that flag.
        GoalEventHomeItem(event = ownGoalDisapproved, onClicked = { when (it) {
            is MatchDetailClickEvent.PlayerDetail -> {
                Toast.makeText(context, "Launch player detail with ID: ${it.playerID}", Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
        })
        Text(text = "Own goal disapproved with assistant example")
        GoalEventHomeItem(event = ownGoalAssistantDisapproved, onClicked = { when (it) {
            is MatchDetailClickEvent.PlayerDetail -> {
                Toast.makeText(context, "Launch player detail with ID: ${it.playerID}", Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
        })
        Text(text = "Goal disapproved example")
        GoalEventHomeItem(event = goalDisapproved, onClicked = { when (it) {
            is MatchDetailClickEvent.PlayerDetail -> {
                Toast.makeText(context, "Launch player detail with ID: ${it.playerID}", Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
        })
        Text(text = "Goal disapproved with assistant example")
        // This last sample combines a disapproved goal with an assist id, so it shows both the
        // disapproved styling and whether the assist line is still composed.
        GoalEventHomeItem(event = goalAssistantDisapproved, onClicked = { when (it) {
            is MatchDetailClickEvent.PlayerDetail -> {
                Toast.makeText(context, "Launch player detail with ID: ${it.playerID}", Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
        })
    }
}
