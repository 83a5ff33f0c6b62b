/*
 * Renders one penalty event row for the home side of a match detail screen, plus a preview that
 * shows several penalty variants. PenaltyHomeItem puts its row inside MatchEventHomeCell, which
 * supplies the background and an end inset. Tapping the row sends a
 * MatchDetailClickEvent.PlayerDetail up through onClicked, so the caller decides what happens
 * next. The preview fills FormationPlayers from test data before it composes any item.
 */
package nl.vi.feature.stats.match.detail.compose.custom_cells

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.core.constant.padding_5
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.extensions.playerName
import nl.vi.extensions.retrievePenaltyIcon
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items.MatchEventHomeCell
import nl.vi.feature.stats.match.detail.compose.custom_cells.click_event.MatchDetailClickEvent
import nl.vi.feature.stats.match.detail.compose.test_items.testMatchDetailResponse
import nl.vi.model.match_v2.event.Event
import nl.vi.shared.repositories.FormationPlayers

/**
 * Draws the penalty icon and the player name in one row, and reports taps to onClicked as a player
 * detail request.
 */
@Composable
fun PenaltyHomeItem(
    event: Event,
    backgroundColor: Color = Color.White,
    onClicked:(MatchDetailClickEvent) ->Unit,
) {

    // The interaction source is remembered so it survives recomposition. Paired with indication =
    // null below, a tap on the row shows no ripple or other visual feedback.
    val interactionSource = remember { MutableInteractionSource() }
    // The cell receives the event and the background colour, and passes a value into this content
    // lambda as it. The row uses that value as its end padding.
    MatchEventHomeCell(event, backgroundColor) {
        Row(
            modifier = Modifier
                .fillMaxWidth()

                .padding(end = it)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    // The click reports the event's playerId together with the same playerName()
                    // text that the row displays, so the ID and the visible name come from one
                    // event.
                    onClicked(
                        MatchDetailClickEvent.PlayerDetail(
                            playerID = event.playerId,
                            event.playerName(),
                        )
                    )
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The icon is looked up from the event itself. The preview variants can therefore look
            // different without this function branching on event fields.
            Image(
                painterResource(event.retrievePenaltyIcon()),
                contentDescription = "penalty icon",
                modifier = Modifier.padding(
                    start = padding_5,
                    end = padding_8
                )
            )
            // Limited to one line with an ellipsis, so a long name is cut off instead of wrapping
            // and making the row taller.
            Text(
                event.playerName(),
                color = black_alt,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = openSansRegular_14
            )
        }
    }
}

@Preview(showBackground = true)
@Suppress("FunctionName")
@Composable
fun TestPenaltyHomeItem() {
    // Gathers the home and away starting and bench players into one flat list for registration.
    val matchDetailResponse = testMatchDetailResponse.matchDetail
    val player = listOf(
        matchDetailResponse.homeStartingPlayers,
        matchDetailResponse.awayStartingPlayers,
        matchDetailResponse.homeBenchPlayers,
        matchDetailResponse.awayBenchPlayers,
    ).flatten()
    // Registration runs before any PenaltyHomeItem below is composed. Anything that reads
    // FormationPlayers during composition will therefore see these players.
    FormationPlayers.addPlayerList(player)

    val scrollState = rememberScrollState()
    // All five preview events share the same id and playerId. They differ only in _type,
    // _stageType, _scored and _disapproved, each one matching the caption shown above its item.
    val event = Event(
        _type = 1,
        _stageType = 2,
        _playerId = "b17tkj4ea4jld8yupekcolall",
    ).apply {
        id = "412654D7A46899079695574A132F9051"
    }
    val event1 = Event(
        _type = 1,
        _stageType = 2,
        _playerId = "b17tkj4ea4jld8yupekcolall",
        _disapproved = true,
    ).apply {
        id = "412654D7A46899079695574A132F9051"
    }
    val event2 = Event(
        _type = 3,
        _stageType = 2,
        _playerId = "b17tkj4ea4jld8yupekcolall",
    ).apply {
        id = "412654D7A46899079695574A132F9051"
    }
    // The two shootout events also set penaltyShootoutScoreText. Event3 is marked _scored and
    // event4 is not.
    val event3 = Event(
        _type = 6,
        _stageType = 5,
        _scored = true,
        _playerId = "b17tkj4ea4jld8yupekcolall",
    ).apply {
        id = "412654D7A46899079695574A132F9051"
        penaltyShootoutScoreText = "1-0"
    }
    val event4 = Event(
        _type = 6,
        _stageType = 5,
        _playerId = "b17tkj4ea4jld8yupekcolall",
    ).apply {
        id = "412654D7A46899079695574A132F9051"
        penaltyShootoutScoreText = "1-0"
    }

    // The context is read once here in composable scope because the click lambdas below are not
    // composable and cannot read LocalContext themselves.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .background(lightest_grey),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text("penalty goal example")
        // Each handler acts only on PlayerDetail and silently ignores every other
        // MatchDetailClickEvent. It shows a short toast with the reported player ID in place of
        // opening a screen.
        PenaltyHomeItem(event) {
            if (it is MatchDetailClickEvent.PlayerDetail) {
                Toast.makeText(
                    context,
                    "Launch player detail with ID: ${it.playerID}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        Text("penalty goal disapproved example")
        PenaltyHomeItem(event1) {
            if (it is MatchDetailClickEvent.PlayerDetail) {
                Toast.makeText(
                    context,
                    "Launch player detail with ID: ${it.playerID}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        Text("penalty missed example")
        PenaltyHomeItem(event2) {
            if (it is MatchDetailClickEvent.PlayerDetail) {
                Toast.makeText(
                    context,
                    "Launch player detail with ID: ${it.playerID}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        Text("penalty scored penalty shootout example")
        PenaltyHomeItem(event3) {
            if (it is MatchDetailClickEvent.PlayerDetail) {
                Toast.makeText(
                    context,
                    "Launch player detail with ID: ${it.playerID}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        Text("penalty missed penalty shootout example")
        PenaltyHomeItem(event4) {
            if (it is MatchDetailClickEvent.PlayerDetail) {
                Toast.makeText(
                    context,
                    "Launch player detail with ID: ${it.playerID}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
