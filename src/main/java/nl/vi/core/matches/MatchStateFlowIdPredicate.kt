package nl.vi.core.matches

import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

// Matches a state flow that has the same id as the given one.
internal class MatchStateFlowIdPredicate(private val matchStateFound: MatchStateFlow) :
    (MatchStateFlow) -> Boolean {
    /**
     * Only ids are compared, so other fields may differ.
     */
    override fun invoke(matchState: MatchStateFlow): Boolean = matchState.id == matchStateFound.id
}
