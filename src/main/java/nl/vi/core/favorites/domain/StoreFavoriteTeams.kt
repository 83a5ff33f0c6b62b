/*
 * Persists team favorites under their preference key, then replaces the in-memory teams list with
 * the same items.
 */
package nl.vi.core.favorites.domain

import nl.vi.model.favorites.TeamFavorite

internal fun saveTeamFavorites(teamFavorite: TeamFavorite) {
    FavoriteModule.appPrefDataStore.storeObject(
        key = FavoriteModule.favoriteTeamKey,
        value = teamFavorite
    )
    FavoriteModule.favoriteTeamsList.clear()
    FavoriteModule.favoriteTeamsList.addAll(teamFavorite.favoriteItems)
}
