package nl.vi.core.matches

import nl.vi.extensions.isLive
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

// Matches state flows of matches that are currently live.
internal object LiveMatchPredicate : (MatchStateFlow) -> Boolean {
    /**
     * Holds no state, so one shared instance can serve every caller.
     */
    override fun invoke(matchState: MatchStateFlow): Boolean = matchState.isLive()
}
