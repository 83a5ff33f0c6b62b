/*
 * Predicate that matches a stored favorite to the match state flow given at construction.
 */
package nl.vi.core.favorites.domain

import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.shared.db.match_favorite.data.MatchFavoriteEntity

internal class MatchFavoriteForFlow(
    private val matchStateFlowFound: MatchStateFlow,
) : (MatchFavoriteEntity) -> Boolean {
    /**
     * Compares IDs only, so any favorite with the same match ID passes.
     */
    override operator fun invoke(entity: MatchFavoriteEntity): Boolean =
        entity.matchID == matchStateFlowFound.id
}
