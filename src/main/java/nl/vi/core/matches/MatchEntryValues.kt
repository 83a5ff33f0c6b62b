/*
 * Callable as a plain function, it turns a map entry into just its list of match state flows,
 * discarding the key.
 */
package nl.vi.core.matches

import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

internal object MatchEntryValues : (Map.Entry<String, List<MatchStateFlow>>) -> List<MatchStateFlow> {
    override fun invoke(
        it: Map.Entry<String, List<MatchStateFlow>>
    ) = it.value
}
