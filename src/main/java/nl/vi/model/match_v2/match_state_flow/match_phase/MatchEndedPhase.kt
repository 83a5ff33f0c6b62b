/*
 * Closed set of end states of a played match, plus an Unknown fallback.
 */
package nl.vi.model.match_v2.match_state_flow.match_phase

sealed class MatchEndedPhase {
    object AfterExtraTime : MatchEndedPhase()
    object AfterPenalties : MatchEndedPhase()
    object FullTime : MatchEndedPhase()
    object Unknown : MatchEndedPhase()
}
