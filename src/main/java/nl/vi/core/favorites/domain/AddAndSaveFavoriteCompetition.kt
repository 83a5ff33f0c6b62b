/*
 * Adds a competition to the stored competition favorites or updates its showMatchesInMyVi flag,
 * then writes the whole favorite object back through FavoriteModule. The stored favorites are read
 * first. A null result creates a fresh one-item list. Otherwise the list is searched with
 * CompetitionIdMatcher.
 */
package nl.vi.core.favorites.domain

import nl.vi.model.favorites.CompetitionFavorite
import nl.vi.model.favorites.CompetitionFavoriteItem

internal suspend fun saveFavoriteCompetition(competitionID: String,
                                                   showMatchesInMyVi: Boolean,
                                                   competitionName: String) {

    // Only the first item with a matching ID is updated, so any duplicate after it keeps its old
    // flag. competitionName is used only when a new item is created, so an existing entry keeps
    // its stored name.
    FavoriteModule.getStoredCompetitionFavorites()?.let { competitionFavorite ->
        competitionFavorite.favoriteItems.asSequence()
                .filter(CompetitionIdMatcher(competitionID))
                .firstOrNull()?.let {
                    /* Competition already in list */
                    it.showMatchesInMyVi = showMatchesInMyVi

                    FavoriteModule.storeFavoriteCompetitions(competitionFavorite)
                } ?: kotlin.run {
                    /* Competition does not exist in the list, so add it */
                    competitionFavorite.favoriteItems.add(CompetitionFavoriteItem(competitionID = competitionID,
                            competitionName = competitionName,
                            showMatchesInMyVi = showMatchesInMyVi))

                    FavoriteModule.storeFavoriteCompetitions(competitionFavorite)
                }
    } ?: run {
        /* Create new list */
        val competitionFavorite = CompetitionFavorite(arrayListOf(CompetitionFavoriteItem(
                competitionID = competitionID,
                competitionName = competitionName,
                showMatchesInMyVi = showMatchesInMyVi)))

        FavoriteModule.storeFavoriteCompetitions(competitionFavorite)
    }
}
