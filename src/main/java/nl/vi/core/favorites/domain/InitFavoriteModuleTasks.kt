package nl.vi.core.favorites.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Runs the favorite migrations first and loads the stored favorites once they are done.
 */
suspend fun CoroutineScope.initFavoriteModuleTasks() {
   mutableListOf(
       async { FavoriteModule.migrateToNewCompetitionFavoriteItem() },
       async { FavoriteModule.migrateToNewTeamFavoriteItem() },
   ).awaitAll()

    // Starts only after both migrations have finished; the two loads then run concurrently with
    // each other.
    mutableListOf(
        async { FavoriteModule.loadAllFavoriteCompetitions() },
        async { FavoriteModule.loadAllFavoriteTeams() },
    ).awaitAll()
}
