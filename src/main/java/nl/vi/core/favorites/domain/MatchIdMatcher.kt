/*
 * Predicate that matches a stored favorite-match entity to a response Match by comparing the
 * entity's matchID with the match's id.
 */
package nl.vi.core.favorites.domain

import nl.vi.model.match_v2.Match
import nl.vi.shared.db.match_favorite.data.MatchFavoriteEntity

internal class MatchIdMatcher(private val matchFound: Match) :
        (MatchFavoriteEntity) -> Boolean {
    override fun invoke(entity: MatchFavoriteEntity) : Boolean {
        return entity.matchID == matchFound.id
    }
}
