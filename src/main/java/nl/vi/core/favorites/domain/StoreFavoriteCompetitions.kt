/*
 * Persists competition favorites under their preference key, then replaces the in-memory
 * competitions list with the same items so the two stay in step.
 */
package nl.vi.core.favorites.domain

import nl.vi.model.favorites.CompetitionFavorite

internal fun saveCompetitionFavorites(competitionFavorite: CompetitionFavorite) {
    FavoriteModule.appPrefDataStore.storeObject(
        key = FavoriteModule.favoriteCompetitionKey,
        value = competitionFavorite,
    )
    FavoriteModule.favoriteCompetitionsList.clear()
    FavoriteModule.favoriteCompetitionsList.addAll(
        competitionFavorite.favoriteItems
    )
}
