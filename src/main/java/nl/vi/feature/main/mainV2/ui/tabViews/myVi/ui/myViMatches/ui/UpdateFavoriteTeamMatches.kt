/*
 * Fetches the matches of every favorite team concurrently and merges them into one shared queue
 * with no duplicate ids. The merged list is saved once, after the last team's callback. An atomic
 * counter tracks how many callbacks are still pending. onCompletion runs after that save, or
 * straight away when there are no favorites.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViMatches.ui

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import nl.vi.compose.util.favoriteModule
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

internal fun MyViMatchesViewModel.updateFavoriteTeamMatches(
    async: CoroutineScope,
    onCompletion: () -> Unit
) {
    // Snapshot the favorites so the list size stays fixed while the requests run.
    val favoriteTeams = favoriteModule.favoriteTeamsList.toList()
    if (favoriteTeams.isNotEmpty()) {
        val matchesToAdd = ConcurrentLinkedQueue<MatchStateFlow>()
        // Starts at the team count, so with 3 teams the third callback's decrement reaches 0. If
        // any callback never fires, nothing is saved and onCompletion is not called.
        val remainingTeams = AtomicInteger(favoriteTeams.size)

        favoriteTeams
            .mapIndexed { index, teamFavoriteItem ->
                async.async {
                    matchRepositoryV2.getTeamMatches(
                        teamID = teamFavoriteItem.teamID
                    ) { matchesMap, _ ->
                        matchesMap
                            .asSequence()
                            .map { it.value }
                            .flatten()
                            .toList()
                            .forEach { match ->
                                synchronized(matchesToAdd) {
                                    // The check and the add share one lock, so two teams that
                                    // return the same match cannot both insert it.
                                    val matchExist = matchesToAdd
                                        .firstOrNull { it.id == match.id } != null

                                    if (!matchExist) {
                                        matchesToAdd.add(match)
                                    }
                                }
                            }

                        // The save and onCompletion run only in the callback that finishes
                        // last.
                        val isLastTeamIndex = remainingTeams.decrementAndGet() == 0
                        if (isLastTeamIndex) {
                            myViDatabase.addStateFlowMatches(matchesToAdd.toList())
                            onCompletion()
                        }
                    }
                }
            }
    } else {
        // With no favorites nothing is fetched or saved, but the caller is still notified.
        onCompletion()
    }
}
