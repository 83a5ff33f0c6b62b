/*
 * Property delegate that maps a raw status code to a MatchStatus, reading the separate phase code
 * only when the status is 2, through MatchPhaseDelegate.
 */
package nl.vi.model.match_v2.match_state_flow.match_status

import kotlin.reflect.KProperty

import nl.vi.model.match_v2.match_state_flow.match_phase.MatchEndedPhase
import nl.vi.model.match_v2.match_state_flow.match_phase.MatchPhaseDelegate
import nl.vi.shared.module.delegate_type.ReadOnlyBaseDelegate

class MatchStatusDelegate(private val status: Int, private val matchPhase: Int) :
    ReadOnlyBaseDelegate<Any?, MatchStatus>() {
    override fun getValue(thisRef: Any?, property: KProperty<*>): MatchStatus {
        // Any status code other than 1–6 yields Unknown.
        return when (status) {
            1 -> MatchStatus.Fixture
            2 -> {
                // The ended phase is resolved from the raw match phase code
                val matchEndedPhase: MatchEndedPhase by MatchPhaseDelegate(matchPhase)
                // Reading matchEndedPhase here invokes the delegate, so status 2 with phase 7
                // gives Played(AfterExtraTime).
                MatchStatus.Played(matchEndedPhase)
            }
            3 -> MatchStatus.Playing
            4 -> MatchStatus.Cancelled
            5 -> MatchStatus.Postponed
            6 -> MatchStatus.Suspended
            else -> MatchStatus.Unknown
        }
    }
}
