/*
 * Removes the first stored team favorite with the given ID and stores the rest again, writing only
 * when a match was removed.
 */
package nl.vi.core.favorites.domain

internal suspend fun deleteFavoriteTeam(teamID: String) {
    FavoriteModule.getStoredTeamFavorites()?.let {
        it.favoriteItems.asSequence()
            .filter { lTeamFavorite ->
                lTeamFavorite.teamID == teamID
            }
            .firstOrNull()?.also { lTeamFavorite ->
                it.favoriteItems.remove(lTeamFavorite)
                FavoriteModule.storeFavoriteTeams(it)
            }
    }
}
