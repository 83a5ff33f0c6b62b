/*
 * Removes the first stored competition favorite with the given ID, then stores the favorites again
 * even when nothing matched. Does nothing if no favorites are stored.
 */
package nl.vi.core.favorites.domain

internal suspend fun deleteFavoriteCompetition(competitionID: String) {
    FavoriteModule.getStoredCompetitionFavorites()?.let {
        it.favoriteItems
            .asSequence()
            .filter { lFavoriteCompetition ->
                lFavoriteCompetition.competitionID == competitionID
            }
            .firstOrNull()?.also { lFavorite ->
                it.favoriteItems.remove(lFavorite)
            }
        FavoriteModule.storeFavoriteCompetitions(it)
    }
}
