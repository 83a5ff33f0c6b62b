package nl.vi.core.matches

import nl.vi.extensions.asMatchWithStateFlow
import nl.vi.model.match_v2.Match
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

/**
 * Finds the state flow of [Match] among all matches, or creates and registers a new one.
 */
internal object MatchWithStateFlowMapper: (Match) -> MatchStateFlow {
    override fun invoke(matchFound: Match): MatchStateFlow {
        // Reuses an existing state flow with the same id, so one id keeps one flow; the first
        // match wins.
        var match = MatchRepositoryV2.allMatches
            .asSequence()
            .filter { it.id == matchFound.id }
            .firstOrNull()
        // Only an id not yet known creates and registers a new flow.
        return match ?: let {
            val match = matchFound.asMatchWithStateFlow()
            MatchRepositoryV2.addMatchStateFlow(match)
            match
        }
    }
}
