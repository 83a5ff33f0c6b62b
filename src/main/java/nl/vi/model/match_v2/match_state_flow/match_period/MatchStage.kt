/*
 * Defines a closed set of singleton match stages, so a when over MatchStage can be exhaustive.
 */
package nl.vi.model.match_v2.match_state_flow.match_period

sealed class MatchStage {
    object NotStarted : MatchStage()
    /**
     * Unknown is the result for a null period or any unmapped period number.
     */
    object Unknown : MatchStage()
    object Finished : MatchStage()
    object FirstHalf : MatchStage()
    object SecondHalf : MatchStage()
    object FirstExtraHalf : MatchStage()
    object SecondExtraHalf : MatchStage()
    object FirstBreak : MatchStage()
    object SecondBreak : MatchStage()
    object ThirdBreak : MatchStage()
    object ForthBreak : MatchStage()
    object Penalties : MatchStage()
}
