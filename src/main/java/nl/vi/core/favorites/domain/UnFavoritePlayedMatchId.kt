/*
 * Maps a match state flow to its ID string.
 */
package nl.vi.core.favorites.domain

import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

internal object UnFavoritePlayedMatchId : (MatchStateFlow) -> String {
    override operator fun invoke(it: MatchStateFlow): String = it.id
}
