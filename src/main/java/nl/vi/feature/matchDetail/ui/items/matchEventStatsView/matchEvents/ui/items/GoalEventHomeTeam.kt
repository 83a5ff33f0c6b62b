/*
 * Draws a home-team goal entry in a match timeline as a scorer row and, when the event calls for
 * it, an assist row below it, both inside the cell that MatchEventHomeCell lays out. Taps do not
 * navigate here: each clickable row passes an OnViEventClick.Deeplink with a player detail route
 * to the caller's onClicked callback. The preview first registers lineup players with
 * FormationPlayers. It then renders eight Event variants that differ in assist, goal type and
 * disapproved flags, and each one shows a Toast with the deeplink url on tap.
 */
package nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import nl.vi.R
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.core.constant.padding_29
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.extensions.clickableWithBlueRipple
import nl.vi.extensions.getAssistPlayerName
import nl.vi.extensions.getSpecialText
import nl.vi.extensions.mustDisplayAssistPLayer
import nl.vi.extensions.playerName
import nl.vi.extensions.retrieveGoalIcon
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.feature.stats.match.detail.compose.test_items.testMatchDetailResponse
import nl.vi.model.match_v2.event.Event
import nl.vi.shared.repositories.FormationPlayers

/**
 * The icon, scorer text and assist text all come from Event extension functions, so this
 * composable only arranges them and builds the click payloads. backgroundColor defaults to white
 * and is passed straight to MatchEventHomeCell.
 */
@Composable
fun GoalEventHomeTeam(
    event: Event,
    backgroundColor: Color = Color.White,
    onClicked: (OnViEventClick) -> Unit
) {
    // The end padding supplied by MatchEventHomeCell is applied once to each row, so both rows
    // keep the cell's end spacing.
    MatchEventHomeCell(event = event, backgroundColor = backgroundColor) { endPadding ->
        Column(Modifier.fillMaxWidth()) {
            // The whole scorer row, icon and name together, is one click target. Its url is the
            // PlayerDetail route, a slash and playerId, so for the preview's goalEvent the url
            // ends in /9l4imoomrnyceg5u3kdxf5l5r.
            Row(
                modifier = Modifier
                    .padding(end = endPadding)
                    .clickableWithBlueRipple { onClicked(OnViEventClick.Deeplink(AppNavigationRoute.PlayerDetail.route + "/" + event.playerId)) },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // retrieveGoalIcon picks the icon from the event. The content description joins
                // the scorer name and the goal scored string with a space, so screen readers
                // announce who scored.
                Image(
                    painter = painterResource(id = event.retrieveGoalIcon()),
                    contentDescription = event.playerName()
                            + " " + stringResource(id = R.string.goal_scored_content_description),
                    modifier = Modifier.padding(end = padding_8)
                )

                Row {
                    // ifBlank turns whitespace-only special text into an empty string, so with no
                    // special text the line is the name plus one trailing space. maxLines 1 with
                    // Ellipsis cuts long names off instead of wrapping them.
                    Text(
                        text = event.playerName() + " " + event.getSpecialText().ifBlank { "" },
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = openSansBold_14.copy(color = colorResource(id = R.color.black_alt))
                    )
                }
            }

            // The assist row is drawn only when event.mustDisplayAssistPLayer() is true; otherwise
            // the cell holds just the scorer row.
            if (event.mustDisplayAssistPLayer()) {
                // The assist row is indented by padding_29 and sits padding_4 below the scorer
                // row. The label check below uses exact text equality against strings resolved in
                // the current locale, so any assist text that differs from them at all stays
                // clickable.
                Row(modifier = Modifier
                    .padding(start = padding_29, top = padding_4, end = endPadding)
                    .then(
                        // Rejected and own goal labels are not players, so they get no player link
                        if (event.getAssistPlayerName() != stringResource(id = R.string.text_match_timeline_rejected) &&
                            event.getAssistPlayerName() != stringResource(id = R.string.text_match_timelime_own_goal)
                        ) {
                            // Tapping a real assist sends the same kind of Deeplink as the scorer
                            // row, but it is built from assistId instead of playerId.
                            Modifier.clickableWithBlueRipple { onClicked(OnViEventClick.Deeplink(AppNavigationRoute.PlayerDetail.route + "/" + event.assistId)) }
                        } else Modifier
                    ),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Regular weight and warm gray set the assist apart from the bold scorer line
                    // above it.
                    Text(
                        text = event.getAssistPlayerName(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = openSansRegular_14.copy(color = colorResource(id = R.color.warm_gray))
                    )
                }
            }
        }
    }
}

/**
 * This preview stacks every goal variant on a scrollable grey page, so scorer, assist and special
 * labels can be compared side by side.
 */
@Composable
@Preview(showBackground = true, showSystemUi = true)
fun TestGoalHomeTeam() {
    // Player lists go to FormationPlayers before any event is built or drawn. The home and away
    // starters and benches are flattened into one list for a single addPlayerList call.
    testMatchDetailResponse.matchDetail.apply {
        FormationPlayers.addPlayerList(
            listOf(
                homeStartingPlayers,
                awayStartingPlayers,
                homeBenchPlayers,
                awayBenchPlayers
            ).flatten()
        )
    }

    // The scroll state is remembered so the scroll position survives recomposition, since eight
    // cells with their labels can be taller than the preview screen.
    val state = rememberScrollState()

    // All eight events share the same minute, stage, scorer and team and differ only in assistId,
    // _goalType and _disapproved. Any visual difference between the cells therefore comes from
    // those three fields.
    val goalEvent = Event(
        _eventType = 1,
        _stageType = 1,
        _minute = 35,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _teamId = "b17tkj4ea4jld8yupekcolall",
        _goalType = 0
    )
    // id is a property set after construction rather than a constructor argument, and every
    // variant gets the same id value.
    goalEvent.id = "412654D7A46899079695574A132F9051"
    // This is the same goal as above plus an assistId, the value the assist row's link is built
    // from.
    val goalWithAssistEvent = Event(
        _eventType = 1,
        _stageType = 1,
        _minute = 35,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _teamId = "b17tkj4ea4jld8yupekcolall",
        _assistId = "1zxwich342p8fholev7ddkwh6",
        _goalType = 0
    )
    goalWithAssistEvent.id = "412654D7A46899079695574A132F9051"
    // Only _goalType differs from the first event, so this cell shows what that field alone
    // changes.
    val ownGoalEvent = Event(
        _eventType = 1,
        _stageType = 1,
        _minute = 35,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _teamId = "b17tkj4ea4jld8yupekcolall",
        _goalType = 1
    )
    ownGoalEvent.id = "412654D7A46899079695574A132F9051"
    val ownGoalWithAssistEvent = Event(
        _eventType = 1,
        _stageType = 1,
        _minute = 35,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _teamId = "b17tkj4ea4jld8yupekcolall",
        _assistId = "1zxwich342p8fholev7ddkwh6",
        _goalType = 1
    )
    ownGoalWithAssistEvent.id = "412654D7A46899079695574A132F9051"
    // _disapproved is true here and on the three variants after it. Whether that changes the icon,
    // special text or assist label is decided by the Event extensions.
    val disapprovedOwnGoalEvent = Event(
        _eventType = 1,
        _stageType = 1,
        _minute = 35,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _teamId = "b17tkj4ea4jld8yupekcolall",
        _disapproved = true,
        _goalType = 1
    )
    disapprovedOwnGoalEvent.id = "412654D7A46899079695574A132F9051"
    val disapprovedOwnGoalWithAssistEvent = Event(
        _eventType = 1,
        _stageType = 1,
        _minute = 35,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _teamId = "b17tkj4ea4jld8yupekcolall",
        _assistId = "1zxwich342p8fholev7ddkwh6",
        _disapproved = true,
        _goalType = 1
    )
    disapprovedOwnGoalWithAssistEvent.id = "412654D7A46899079695574A132F9051"
    val disapprovedGoalEvent = Event(
        _eventType = 1,
        _stageType = 1,
        _minute = 35,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _teamId = "b17tkj4ea4jld8yupekcolall",
        _disapproved = true
    )
    disapprovedGoalEvent.id = "412654D7A46899079695574A132F9051"
    val disapprovedGoalWithAssistEvent = Event(
        _eventType = 1,
        _stageType = 1,
        _minute = 35,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _teamId = "b17tkj4ea4jld8yupekcolall",
        _assistId = "1zxwich342p8fholev7ddkwh6",
        _disapproved = true
    )
    disapprovedGoalWithAssistEvent.id = "412654D7A46899079695574A132F9051"

    // LocalContext.current can only be read inside composable code, so the context is captured
    // here and then used by the non-composable click lambdas to show the Toast.
    val context = LocalContext.current
    // fillMaxSize plus verticalScroll lets the stacked cells scroll within the full preview area
    // on the lightest_grey background.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state)
            .background(lightest_grey)
    ) {
        // Each label names the variant drawn directly below it.
        androidx.compose.material.Text(text = "Goal example")
        // Only Deeplink clicks produce a Toast showing the url; this handler ignores any other
        // OnViEventClick case.
        GoalEventHomeTeam(goalEvent, onClicked = {
            when (it) {
                is OnViEventClick.Deeplink -> Toast
                    .makeText(
                        context,
                        "Deeplink with url: ${it.url}",
                        Toast.LENGTH_SHORT
                    )
                    .show()

                else -> {
                    //not use case
                }
            }
        })
        androidx.compose.material.Text(text = "Goal with assistant example")
        // The same handler is repeated for each variant, so every cell reports its deeplink the
        // same way.
        GoalEventHomeTeam(goalWithAssistEvent, onClicked = {
            when (it) {
                is OnViEventClick.Deeplink -> Toast
                    .makeText(
                        context,
                        "Deeplink with url: ${it.url}",
                        Toast.LENGTH_SHORT
                    )
                    .show()

                else -> {
                    //not use case
                }
            }
        })
        androidx.compose.material.Text(text = "Own goal example")
        GoalEventHomeTeam(ownGoalEvent, onClicked = {
            when (it) {
                is OnViEventClick.Deeplink -> Toast
                    .makeText(
                        context,
                        "Deeplink with url: ${it.url}",
                        Toast.LENGTH_SHORT
                    )
                    .show()

                else -> {
                    //not use case
                }
            }
        })
        androidx.compose.material.Text(text = "Own goal with assistant example")
        // If getAssistPlayerName returns the own goal text here, the assist row is drawn without a
        // click handler.
        GoalEventHomeTeam(ownGoalWithAssistEvent, onClicked = {
            when (it) {
                is OnViEventClick.Deeplink -> Toast
                    .makeText(
                        context,
                        "Deeplink with url: ${it.url}",
                        Toast.LENGTH_SHORT
                    )
                    .show()

                else -> {
                    //not use case
                }
            }
        })
        androidx.compose.material.Text(text = "Own goal disapproved example")
        GoalEventHomeTeam(disapprovedOwnGoalEvent, onClicked = {
            when (it) {
                is OnViEventClick.Deeplink -> Toast
                    .makeText(
                        context,
                        "Deeplink with url: ${it.url}",
                        Toast.LENGTH_SHORT
                    )
                    .show()

                else -> {
                    //not use case
                }
            }
        })
        androidx.compose.material.Text(text = "Own goal disapproved with assistant example")
        GoalEventHomeTeam(disapprovedOwnGoalWithAssistEvent, onClicked = {
            when (it) {
                is OnViEventClick.Deeplink -> Toast
                    .makeText(
                        context,
                        "Deeplink with url: ${it.url}",
                        Toast.LENGTH_SHORT
                    )
                    .show()

                else -> {
                    //not use case
                }
            }
        })
        androidx.compose.material.Text(text = "Goal disapproved example")
        GoalEventHomeTeam(disapprovedGoalEvent, onClicked = {
            when (it) {
                is OnViEventClick.Deeplink -> Toast
                    .makeText(
                        context,
                        "Deeplink with url: ${it.url}",
                        Toast.LENGTH_SHORT
                    )
                    .show()

                else -> {
                    //not use case
                }
            }
        })
        androidx.compose.material.Text(text = "Goal disapproved with assistant example")
        // This case uses both the disapproved flag and an assistId. If getAssistPlayerName returns
        // the rejected text, the assist row gets no click handler, while the scorer row stays
        // clickable.
        GoalEventHomeTeam(disapprovedGoalWithAssistEvent, onClicked = {
            when (it) {
                is OnViEventClick.Deeplink -> Toast
                    .makeText(
                        context,
                        "Deeplink with url: ${it.url}",
                        Toast.LENGTH_SHORT
                    )
                    .show()

                else -> {
                    //not use case
                }
            }
        })
    }
}
