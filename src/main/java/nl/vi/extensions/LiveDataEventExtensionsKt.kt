/*
 * Builds a MatchLiveEvent from the match inside a LiveDataEvent by passing ten of its
 * underscore-prefixed fields by position, so their order must follow MatchLiveEvent's constructor.
 */
package nl.vi.extensions

import nl.vi.model.event.LiveDataEvent
import nl.vi.model.match_v2.match_state_flow.match_live_event.MatchLiveEvent

fun LiveDataEvent.asMatchLiveEvent(): MatchLiveEvent =
    MatchLiveEvent(
        match._status,
        match._homeScore,
        match._awayScore,
        match._periodId,
        match._startOfCurrentStage,
        match._relatedMatchHomeScore,
        match._relatedMatchAwayScore,
        match._aggregateWinnerId,
        match._staticData,
        match._matchPhase,
    )
