/*
 * Closed set of match statuses; only Played carries extra data.
 */
package nl.vi.model.match_v2.match_state_flow.match_status

import nl.vi.model.match_v2.match_state_flow.match_phase.MatchEndedPhase

sealed class MatchStatus {
    object Cancelled : MatchStatus()
    object Fixture : MatchStatus()
    /**
     * Equality compares the phase, since this is a data class.
     */
    data class Played(val matchEnded: MatchEndedPhase) : MatchStatus()
    object Playing : MatchStatus()
    object Postponed : MatchStatus()
    object Suspended : MatchStatus()
    object Unknown : MatchStatus()
}
