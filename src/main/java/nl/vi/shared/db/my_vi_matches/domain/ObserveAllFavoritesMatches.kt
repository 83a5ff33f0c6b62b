package nl.vi.shared.db.my_vi_matches.domain

import kotlinx.coroutines.flow.collectLatest

/**
 * Suspends until the flow ends, and returns at once if the dao or its flow is null.
 */
suspend fun MyViMatchesRoomDatabaseHandler.observeAllFavoritesMatches(myViDatabase: MyViMatchesDatabase) {
    // Keeps the in-memory cache in sync with the stored favorite matches
    myViDatabase.myViMatchesDao()?.getAllFavoritesMatchesFlow()?.collectLatest { myViMatches ->
        allMyViMatches.clear()
        allMyViMatches.addAll(myViMatches)
    }
}
