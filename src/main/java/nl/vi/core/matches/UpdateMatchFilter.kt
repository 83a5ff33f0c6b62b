/*
 * A predicate that selects the stored match whose id equals the live event's id, so the match this
 * event updates can be found.
 */
package nl.vi.core.matches

import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.model.match_v2.match_state_flow.match_live_event.MatchLiveEvent

internal class UpdateMatchFilter(private val matchUpdateEvent: MatchLiveEvent) : (MatchStateFlow) -> Boolean {
    override fun invoke(oldMatch: MatchStateFlow): Boolean {
        return oldMatch.id == matchUpdateEvent.id
    }
}
