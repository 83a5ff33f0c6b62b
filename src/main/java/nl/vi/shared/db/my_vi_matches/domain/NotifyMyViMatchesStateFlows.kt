/*
 * Hands stateFlows to the result callback unchanged, on the caller's coroutine.
 */
package nl.vi.shared.db.my_vi_matches.domain

import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

internal suspend fun notifyMyViMatchesStateFlows(
    result: (List<MatchStateFlow>) -> Unit,
    stateFlows: ArrayList<MatchStateFlow>,
) {
    result(stateFlows)
}
