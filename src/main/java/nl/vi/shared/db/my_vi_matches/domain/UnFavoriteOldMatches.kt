/*
 * Turns every cached match into a MatchStateFlow and runs the list through two chained
 * FavoriteModule steps, the first of which is given 30 and this handler. The list from the last
 * step is passed to result.
 */
package nl.vi.shared.db.my_vi_matches.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import nl.vi.core.favorites.domain.FavoriteModule
import nl.vi.extensions.asMatchStateFlow
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

fun MyViMatchesRoomDatabaseHandler.unFavoriteOldMatches(
    result: (List<MatchStateFlow>) -> Unit
) {
    // mapTo fills a new ArrayList, so the module gets its own list rather than allMyViMatches
    // itself.
    FavoriteModule.unFavoriteMatchesAfterPeriodOf(
        30,
        allMyViMatches.mapTo(ArrayList()) { it.asMatchStateFlow() },
        this
    ) { finalFavoriteMatches ->
        FavoriteModule.unSubscribeFromPlayedMatchesIfNeeded(
            finalFavoriteMatches
        ) { newFavoriteMatches ->
            // The result is delivered on the main thread
            CoroutineScope(Dispatchers.Main).launch {
                result(newFavoriteMatches)
            }
        }
    }
}
