/*
 * Predicate that accepts a match favorite only when its competition ID equals the one given at
 * construction.
 */
package nl.vi.core.favorites.domain

import nl.vi.shared.db.match_favorite.data.MatchFavoriteEntity

internal class CompetitionMatchFilter(
    private val competitionID: String,
) : (MatchFavoriteEntity) -> Boolean {
    override operator fun invoke(entity: MatchFavoriteEntity): Boolean {
        return entity.competitionID == competitionID
    }
}
