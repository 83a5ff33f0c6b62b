/*
 * Property delegate that turns a raw integer phase code into a MatchEndedPhase each time the
 * property is read.
 */
package nl.vi.model.match_v2.match_state_flow.match_phase

import kotlin.reflect.KProperty

import nl.vi.shared.module.delegate_type.ReadOnlyBaseDelegate

class MatchPhaseDelegate(private val matchPhase: Int) :
    ReadOnlyBaseDelegate<Any?, MatchEndedPhase>() {
    override fun getValue(thisRef: Any?, property: KProperty<*>): MatchEndedPhase {
        // Codes outside 6–8, including 0 and negatives, map to Unknown.
        return when (matchPhase) {
            6 -> MatchEndedPhase.AfterPenalties
            7 -> MatchEndedPhase.AfterExtraTime
            8 -> MatchEndedPhase.FullTime
            else -> MatchEndedPhase.Unknown
        }
    }
}
