/*
 * Predicate that passes a match state flow exactly when the isPlayed extension reports it as
 * played.
 */
package nl.vi.core.favorites.domain

import nl.vi.extensions.isPlayed
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

internal object UnSubscribePlayedFilter : (MatchStateFlow) -> Boolean {

    override operator fun invoke(it: MatchStateFlow): Boolean =
        it.isPlayed()
}
