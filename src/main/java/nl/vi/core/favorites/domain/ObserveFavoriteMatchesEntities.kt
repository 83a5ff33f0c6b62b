/*
 * Mirrors the stored favorite matches into two in-memory lists of FavoriteModule. On each database
 * emission, it first deletes the rows that MatchesToRemovedFilter picks. It then replaces both
 * lists with the rows that MatchesToDisplayFilter keeps. Because collectLatest is used, unfinished
 * work for one emission is dropped when a newer emission arrives.
 */
package nl.vi.core.favorites.domain

import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeFavoriteMatchesEntitiesJob() {
    FavoriteModule.viDatabaseHandler.getAllFavoriteMatchesFlow()?.collectLatest {
        // Rows that are no favorite themselves and tied to no competition or team are deleted.
        val matchesToRemoved = it.asSequence()
            .filter(MatchesToRemovedFilter)
            .toList()
        if (matchesToRemoved.isNotEmpty()) {
            FavoriteModule.removeMatches(matchesToRemoved)
        }
        val matchesToDisplay = it.asSequence()
            .filter(MatchesToDisplayFilter)
            .toList()
        FavoriteModule.favoriteMatchesList.clear()
        FavoriteModule.favoriteMatchesList.addAll(matchesToDisplay)
        FavoriteModule.favoriteMatchesListState.clear()
        FavoriteModule.favoriteMatchesListState.addAll(matchesToDisplay)
    } ?: run {
        // This branch runs only when no flow is returned. It does a one-time read and fills the
        // lists only if both are still empty, so it never overwrites data that is already loaded.
        val matchesToDisplay = FavoriteModule.viDatabaseHandler.getAllFavoriteMatches()
            .asSequence()
            .filter(MatchesToDisplayFilter)
            .toList()
        if (
            FavoriteModule.favoriteMatchesList.isEmpty() &&
            FavoriteModule.favoriteMatchesListState.isEmpty()
        ) {
            FavoriteModule.favoriteMatchesList.addAll(matchesToDisplay)
            FavoriteModule.favoriteMatchesListState.addAll(matchesToDisplay)
        }
    }
}
