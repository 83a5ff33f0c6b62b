/*
 * Builds a predicate that picks match state flows whose id equals the given favorite's match ID.
 */
package nl.vi.core.favorites.domain

import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.shared.db.match_favorite.data.MatchFavoriteEntity

internal fun matchStateFlowIs(favoriteMatchFound: MatchFavoriteEntity): (MatchStateFlow) -> Boolean {
    return {
        it.id == favoriteMatchFound.matchID
    }
}
