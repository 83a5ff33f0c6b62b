/*
 * Renders one away-team penalty event as a row with the player's name and a penalty icon, and
 * sends a player-detail click event when the row is tapped. PenaltyAwayItem puts its row inside
 * MatchEventAwayCell, which supplies the horizontal padding the row applies on its end side.
 * TestPenaltyAwayItem is a sample screen. It first registers the test response's players with
 * FormationPlayers, then stacks five sample events in a scrolling column, each under a caption,
 * and shows the clicked player ID in a Toast.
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.extensions.playerName
import nl.vi.extensions.retrievePenaltyIcon
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items.MatchEventAwayCell
import nl.vi.feature.stats.match.detail.compose.custom_cells.click_event.MatchDetailClickEvent
import nl.vi.feature.stats.match.detail.compose.test_items.testMatchDetailResponse
import nl.vi.model.match_v2.event.Event
import nl.vi.shared.repositories.FormationPlayers

/**
 * The event is read for the player ID and name, and for the icon chosen by retrievePenaltyIcon.
 * Nothing is drawn for the event's minute or score text here unless MatchEventAwayCell draws it.
 * Clicks go only to onClicked, and the only event this composable emits is PlayerDetail.
 */
@Composable
fun PenaltyAwayItem(
    event: Event,
    backgroundColor: Color = Color.White,
    onClicked: (MatchDetailClickEvent) -> Unit
) {
    // Remembered so the same interaction source survives recomposition. It is paired with
    // indication = null below, so taps give no ripple or other visual feedback.
    val interactionSource = remember { MutableInteractionSource() }

    // The content lambda receives horizontalPadding from MatchEventAwayCell. Only the end side
    // uses it, so the row keeps the cell's inset on the right while filling the remaining width.
    MatchEventAwayCell(
        event = event,
        backgroundColor = backgroundColor,
    ) { horizontalPadding ->
        val modifier: Modifier = Modifier
            .padding(end = horizontalPadding)
            .fillMaxWidth()
            .clickable(interactionSource, indication = null) {
                // The player ID and name are read when the tap happens, not when the row is
                // composed. The click therefore carries whatever the event and the name lookup
                // return at that moment.
                onClicked.invoke(
                    MatchDetailClickEvent.PlayerDetail(event.playerId, event.playerName())
                )
            }

        // Arrangement.End pushes both children to the right edge. Because the name comes first,
        // the icon is always rightmost, next to the cell's end padding.
        Row(
            modifier = modifier, horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically
        ) {
            // A single line with ellipsis, so a long name is cut short instead of wrapping and
            // changing the row height.
            Text(
                text = event.playerName(),
                color = black_alt,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = openSansRegular_14
            )
            // The start padding keeps a padding_8 gap between the name and the icon.
            Image(
                painter = painterResource(event.retrievePenaltyIcon()),
                contentDescription = "penalty icon",
                modifier = Modifier.padding(start = padding_8),
            )
        }
    }
}

/**
 * Sample screen with no parameters. It builds all its data itself and only reports clicks through
 * Toasts.
 */
@Composable
fun TestPenaltyAwayItem() {
    // All four player lists of the test response are flattened into one list and passed to
    // FormationPlayers once per composition of this screen, before any row is drawn.
    FormationPlayers.addPlayerList(
        listOf(
            testMatchDetailResponse.matchDetail.homeStartingPlayers,
            testMatchDetailResponse.matchDetail.awayStartingPlayers,
            testMatchDetailResponse.matchDetail.homeBenchPlayers,
            testMatchDetailResponse.matchDetail.awayBenchPlayers,
        ).flatten()
    )

    val scrollState = rememberScrollState()
    // Each sample event uses the same player, team and id. Only the event type, stage type,
    // minute, scored flag and score text differ between them.
    val goalEvent = Event(
        _eventType = 1,
        _stageType = 2,
        _minute = 59,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _teamId = "b17tkj4ea4jld8yupekcolall",
    ).also {
        it.id = "412654D7A46899079695574A132F9051"
    }
    val penaltyDisallowedEvent = Event(
        _eventType = 1,
        _stageType = 2,
        _minute = 59,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _teamId = "b17tkj4ea4jld8yupekcolall",
    ).also {
        it.id = "412654D7A46899079695574A132F9051"
    }
    val penaltyFailedEvent = Event(
        _eventType = 3,
        _stageType = 2,
        _minute = 59,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _teamId = "b17tkj4ea4jld8yupekcolall",
    ).also {
        it.id = "412654D7A46899079695574A132F9051"
    }
    // Unlike the missed shootout sample below, this one sets _scored = true. No _minute is passed,
    // so the constructor's default applies.
    val penaltyShootOutSucceededEvent = Event(
        _eventType = 6,
        _stageType = 5,
        _scored = true,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _teamId = "b17tkj4ea4jld8yupekcolall",
    ).also {
        it.id = "412654D7A46899079695574A132F9051"
        // Set after construction through also, since the constructor shown here takes no
        // score-text argument.
        it.penaltyShootoutScoreText = "1-0"
    }
    val penaltyShootOutMissedEvent = Event(
        _eventType = 6,
        _stageType = 5,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _teamId = "b17tkj4ea4jld8yupekcolall",
    ).also {
        it.id = "412654D7A46899079695574A132F9051"
        it.penaltyShootoutScoreText = "1-0"
    }
    // Read here, in composable scope, because a CompositionLocal cannot be read inside the
    // non-composable click lambdas that use it below.
    val context = LocalContext.current

    // verticalScroll uses the remembered scrollState, so all five samples stay reachable on short
    // screens. The grey background sets the column apart from the rows' white background.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .background(lightest_grey),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "penalty goal example", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
        // Each sample repeats the same handler. PlayerDetail shows the ID in a short Toast, and
        // any other MatchDetailClickEvent is ignored by the empty else branch.
        PenaltyAwayItem(goalEvent) {
            when (it) {
                is MatchDetailClickEvent.PlayerDetail -> {
                    Toast.makeText(context, "Launch player detail with ID: ${it.playerID}", Toast.LENGTH_SHORT)
                        .show()
                }

                else -> {}
            }
        }

        Text(
            text = "penalty goal disapproved example",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        PenaltyAwayItem(penaltyDisallowedEvent) {
            when (it) {
                is MatchDetailClickEvent.PlayerDetail -> {
                    Toast.makeText(context, "Launch player detail with ID: ${it.playerID}", Toast.LENGTH_SHORT)
                        .show()
                }

                else -> {}
            }
        }
        Text(text = "penalty missed example", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
        PenaltyAwayItem(penaltyFailedEvent) {
            when (it) {
                is MatchDetailClickEvent.PlayerDetail -> {
                    Toast.makeText(context, "Launch player detail with ID: ${it.playerID}", Toast.LENGTH_SHORT)
                        .show()
                }

                else -> {}
            }
        }
        Text(
            text = "penalty scored penalty shootout example",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        PenaltyAwayItem(penaltyShootOutSucceededEvent) {
            when (it) {
                is MatchDetailClickEvent.PlayerDetail -> {
                    Toast.makeText(context, "Launch player detail with ID: ${it.playerID}", Toast.LENGTH_SHORT)
                        .show()
                }

                else -> {}
            }
        }
        Text(
            text = "penalty missed penalty shootout example",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        PenaltyAwayItem(penaltyShootOutMissedEvent) {
            when (it) {
                is MatchDetailClickEvent.PlayerDetail -> {
                    Toast.makeText(context, "Launch player detail with ID: ${it.playerID}", Toast.LENGTH_SHORT)
                        .show()
                }

                else -> {}
            }
        }
    }
}
