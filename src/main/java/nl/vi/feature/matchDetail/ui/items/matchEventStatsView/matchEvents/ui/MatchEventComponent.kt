/*
 * Renders a match's event timeline as one full-width column: a progress title, then one row for
 * each entry of matchEvents, in list order. Each MatchEventData subtype maps to its own row
 * composable. Home and away substitution, penalty, goal and card rows all share
 * cellBackgroundColor and the onClicked callback. The period-start row instead takes its live
 * state from match. Empty-period and Unknown entries draw a placeholder filled with
 * backgroundColor, and any entry no branch matches draws nothing. An empty list emits nothing at
 * all, not even the title.
 */
package nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import nl.vi.R
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.isLive
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.data.MatchEventData
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.data.MatchEvents
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items.CardEventAwayTeam
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items.CardEventHomeTeam
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items.GoalEventAwayTeam
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items.GoalEventHomeTeam
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items.MatchEndEvent
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items.MatchProgressTitle
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items.NoEvent
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items.PenaltyEventAwayTeam
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items.PenaltyEventHomeTeam
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items.PeriodEndEvent
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items.PeriodStartEvent
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items.SubEventAwayTeam
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items.SubEventHomeTeam
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

/**
 * backgroundColor is used only by the placeholder rows and never by the column itself. The default
 * for cellBackgroundColor is resolved from a color resource during composition, so it needs a
 * Compose context. onClicked reaches only the team-side rows; period start, period end, match end
 * and placeholder rows get no callback.
 */
@Composable
fun MatchEventComponent(
    match: MatchStateFlow,
    matchEvents: MatchEvents,
    backgroundColor: Color = Color.White,
    cellBackgroundColor: Color = colorResource(id = R.color.white_alt),
    onClicked: (OnViEventClick) -> Unit,
) {
    // Guards the whole layout, so a match with no events shows no title and no rows.
    if (matchEvents.events.isNotEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Emitted once, above all rows, and only when there is at least one event.
            MatchProgressTitle()
            // Rows follow list order exactly, so the timeline's order is whatever order the caller
            // built. For example, the list [PeriodStart, GoalHome, PeriodEnd] gives the title, a
            // period-start row, a home goal row, then a period-end row. match.isLive() is called
            // again for each PeriodStart entry on every recomposition. Unknown is matched by
            // equality rather than a type check, while PeriodEmpty uses a type check.
            matchEvents.events.forEach { matchEventData ->
                when (matchEventData) {
                    is MatchEventData.PeriodStart -> PeriodStartEvent(
                        isMatchLive = match.isLive(),
                        event = matchEventData.event,
                    )

                    is MatchEventData.SubstitutionHomeTeam -> SubEventHomeTeam(
                        event = matchEventData.event,
                        backgroundColor = cellBackgroundColor,
                        onClicked = onClicked,
                    )

                    is MatchEventData.SubstitutionAwayTeam -> SubEventAwayTeam(
                        event = matchEventData.event,
                        backgroundColor = cellBackgroundColor,
                        onClicked = onClicked,
                    )

                    is MatchEventData.PenaltyHome -> PenaltyEventHomeTeam(
                        event = matchEventData.event,
                        backgroundColor = cellBackgroundColor,
                        onClicked = onClicked,
                    )

                    is MatchEventData.PenaltyAway -> PenaltyEventAwayTeam(
                        event = matchEventData.event,
                        backgroundColor = cellBackgroundColor,
                        onClicked = onClicked,
                    )

                    is MatchEventData.GoalHome -> GoalEventHomeTeam(
                        event = matchEventData.event,
                        backgroundColor = cellBackgroundColor,
                        onClicked = onClicked,
                    )

                    is MatchEventData.GoalAway -> GoalEventAwayTeam(
                        event = matchEventData.event,
                        backgroundColor = cellBackgroundColor,
                        onClicked = onClicked,
                    )

                    is MatchEventData.CardHome -> CardEventHomeTeam(
                        event = matchEventData.event,
                        backgroundColor = cellBackgroundColor,
                        onClicked = onClicked,
                    )

                    is MatchEventData.CardAway -> CardEventAwayTeam(
                        event = matchEventData.event,
                        backgroundColor = cellBackgroundColor,
                        onClicked = onClicked,
                    )

                    is MatchEventData.PeriodEnd -> PeriodEndEvent()

                    is MatchEventData.MatchEnd -> MatchEndEvent()

                    is MatchEventData.PeriodEmpty,
                    MatchEventData.Unknown,
                    -> NoEvent(backgroundColor)

                    else -> {}
                }
            }
        }
    } else {
        // Leaves the composable with nothing emitted, the same result as falling through.
        return
    }
}
