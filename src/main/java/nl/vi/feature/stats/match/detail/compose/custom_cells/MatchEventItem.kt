/*
 * Renders a match's event timeline as a centred heading followed by one cell per event, choosing
 * each cell from the event's MatchEventData subtype. The click callback is handed unchanged to the
 * substitution, penalty, goal and card cells. The period-start cell gets the match, and the end
 * and empty cells get no callback. A second composable builds sample data and registers the sample
 * players with FormationPlayers. It then shows the timeline in a scrolling grey column and turns
 * player-detail clicks into a toast.
 */
package nl.vi.feature.stats.match.detail.compose.custom_cells

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import nl.vi.R
import nl.vi.compose.custom_colors.curious_blue
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.compose.util.getAppString
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_17
import nl.vi.extensions.asMatchEvents
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.data.MatchEventData
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.data.MatchEvents
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items.MatchEndEvent
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items.PeriodEndEvent
import nl.vi.feature.stats.match.detail.compose.custom_cells.click_event.MatchDetailClickEvent
import nl.vi.feature.stats.match.detail.compose.test_items.testMatchDetailMatch
import nl.vi.feature.stats.match.detail.compose.test_items.testMatchDetailResponse
import nl.vi.model.match_v2.Match
import nl.vi.shared.repositories.FormationPlayers

/**
 * Emits the heading and cells straight into the caller's layout without a wrapping container, so
 * the caller's Column decides how they stack; eventCellBackgroundColor defaults to white and is
 * applied to every event cell that accepts a background.
 */
@Composable
fun MatchEventItem(
    match: Match,
    matchEvents: MatchEvents,
    eventCellBackgroundColor: Color = Color.White,
    onClicked: (MatchDetailClickEvent) -> Unit,
) {
    // The heading is always drawn, so even a timeline with no events shows the match-progress
    // title.
    Text(
        text = getAppString(R.string.text_match_progress),
        modifier = Modifier
            .padding(vertical = padding_8, horizontal = padding_16)
            .fillMaxWidth(),
        style = openSansBold_17,
        color = curious_blue,
        textAlign = TextAlign.Center

    )
    // Cells appear in the order of matchEvents.events; an empty list leaves only the heading on
    // screen.
    for (eventData: MatchEventData in matchEvents.events) {
        // The four home/away pairs share one pattern (event, background, callback), so a new
        // team-specific event type should be added here in the same shape to keep clicks and
        // colouring consistent.
        when (eventData) {
            is MatchEventData.PeriodStart -> PeriodStart(match = match, event = eventData.event)
            is MatchEventData.SubstitutionHomeTeam -> SubHomeItem(
                event = eventData.event,
                backgroundColor = eventCellBackgroundColor,
                onClicked = onClicked
            )

            is MatchEventData.SubstitutionAwayTeam -> SubAwayItem(
                event = eventData.event,
                backgroundColor = eventCellBackgroundColor,
                onClicked = onClicked
            )

            is MatchEventData.PenaltyHome -> PenaltyHomeItem(
                event = eventData.event,
                backgroundColor = eventCellBackgroundColor,
                onClicked = onClicked
            )

            is MatchEventData.PenaltyAway -> PenaltyAwayItem(
                event = eventData.event,
                backgroundColor = eventCellBackgroundColor,
                onClicked = onClicked
            )

            is MatchEventData.GoalHome -> GoalEventHomeItem(
                event = eventData.event,
                backgroundColor = eventCellBackgroundColor,
                onClicked = onClicked
            )

            is MatchEventData.GoalAway -> GoalEventAwayItem(
                event = eventData.event,
                backgroundColor = eventCellBackgroundColor,
                onClicked = onClicked
            )

            is MatchEventData.CardHome -> CardHomeItem(
                event = eventData.event,
                backgroundColor = eventCellBackgroundColor,
                onClicked = onClicked
            )

            is MatchEventData.CardAway -> CardAwayItem(
                event = eventData.event,
                backgroundColor = eventCellBackgroundColor,
                onClicked = onClicked
            )

            is MatchEventData.MatchEnd -> MatchEndEvent()
            is MatchEventData.PeriodEnd -> PeriodEndEvent()
            is MatchEventData.PeriodEmpty -> PeriodEmpty(backgroundColor = eventCellBackgroundColor)
            // Unknown is compared by equality rather than by type check, and it falls back to the
            // same blank cell as PeriodEmpty, so unrecognised events still take up a row.
            MatchEventData.Unknown -> PeriodEmpty(backgroundColor = eventCellBackgroundColor)
            else -> {}
        }
    }
}

/**
 * Preview harness that feeds canned response data through the same conversion and rendering path
 * as real screens.
 */
@Composable
fun TestMatchEventItem() {
    val matchDetail = testMatchDetailResponse.matchDetail
    // Joins home and away starters and bench players into one flat list. Because this sits in the
    // composable body, it runs again on every recomposition.
    FormationPlayers.addPlayerList(
        listOf(
            matchDetail.homeStartingPlayers,
            matchDetail.awayStartingPlayers,
            matchDetail.homeBenchPlayers,
            matchDetail.awayBenchPlayers
        ).flatten(),
    )

    // Converts the canned response into the MatchEvents list that MatchEventItem iterates.
    val events = testMatchDetailResponse.asMatchEvents()
    // Read during composition because LocalContext.current is only available inside a composable,
    // while the onClicked lambda below runs outside composition.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(lightest_grey),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Adds 16 of bottom padding so the last event cell is not flush with the end of the scroll
        // area.
        Column(
            modifier = Modifier
                .padding(bottom = padding_16)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Leaves eventCellBackgroundColor at its white default, so white cells stand out
            // against the lightest-grey background.
            MatchEventItem(
                match = testMatchDetailMatch,
                matchEvents = events,
                onClicked = {
                    if (it is MatchDetailClickEvent.PlayerDetail) {
                        // Only PlayerDetail clicks produce feedback; any other
                        // MatchDetailClickEvent is ignored in this preview.
                        Toast.makeText(
                            context,
                            " Launch player detail with id: ${it.playerID}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            )
        }
    }
}
