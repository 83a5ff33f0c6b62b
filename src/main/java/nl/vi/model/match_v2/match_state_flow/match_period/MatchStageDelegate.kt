package nl.vi.model.match_v2.match_state_flow.match_period

import kotlin.reflect.KProperty

import nl.vi.shared.module.delegate_type.ReadOnlyBaseDelegate

/**
 * Delegate to control Match Stage
 *
 * NOTE:
 * Default value is Unknown stage
 */
class MatchStageDelegate(private var periodID: Int?) : ReadOnlyBaseDelegate<Any?, MatchStage>() {
    /**
     * Reads are one-shot: the first call maps the period and clears it, so any later read on the
     * same delegate returns Unknown.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): MatchStage {
        val stage: MatchStage = periodID?.let { value ->
            when (periodID) {
                // Ids are matched exactly, not by range: 14 gives Finished, 7 gives Unknown, and
                // null gives Unknown.
                16 -> MatchStage.NotStarted // "PreMatch",
                1 -> MatchStage.FirstHalf // "1st",
                2 -> MatchStage.SecondHalf // "2nd",
                14 -> MatchStage.Finished // "FullTime",
                10 -> MatchStage.FirstBreak // "FirstBreak",
                3 -> MatchStage.FirstExtraHalf // "1st ET",
                11 -> MatchStage.SecondBreak // "SecondBreak",
                4 -> MatchStage.SecondExtraHalf // "2nd ET",
                5 -> MatchStage.Penalties // "Penalties",
                12 -> MatchStage.ThirdBreak // "ThirdBreak",
                13 -> MatchStage.ForthBreak // "FourthBreak",
                else -> MatchStage.Unknown
            }
        } ?: MatchStage.Unknown
        // The period is consumed by the first read
        periodID = null
        return stage
    }
}
