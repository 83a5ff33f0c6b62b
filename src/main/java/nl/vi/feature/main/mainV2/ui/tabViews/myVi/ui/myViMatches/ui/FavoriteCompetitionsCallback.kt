/*
 * Resolves each favorite competition to one active tournament and fetches that tournament's
 * matches in coroutines on the view model's scope. Each fetch adds its matches to the shared
 * queue, skipping ids already present. A counter that starts at one, held by the loop, ensures the
 * database write and onCompletion run from whichever finishes last: the loop or the final fetch.
 * Each async job is appended to the caller's tasks list. Both failure callbacks store whatever is
 * already queued and call onCompletion immediately.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViMatches.ui

import androidx.lifecycle.viewModelScope
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import nl.vi.core.matches.data.MatchListDisplayItem
import nl.vi.feature.main.mainV2.data.RequestException
import nl.vi.model.competition.CompetitionListResponse
import nl.vi.model.favorites.CompetitionFavoriteItem
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.shared.repositories.callbacks.RepositoryCallback

/**
 * For each favorite competition, takes the first matching competition's first tournament that
 * passes TournamentActiveFilter, fetches its matches and queues them for storage.
 */
class FavoriteCompetitionsCallback(
    private val favoriteCompetitions: List<CompetitionFavoriteItem>,
    private val model: MyViMatchesViewModel,
    private val tasks: MutableList<Deferred<Any>>,
    private val matchesToAdd: ConcurrentLinkedQueue<MatchStateFlow>,
    private val onCompletion: () -> Unit
) : RepositoryCallback<CompetitionListResponse> {
    /**
     * Flattens every response group's competitions into one list, so each favorite is matched
     * against all of them.
     */
    override fun onResponse(response: CompetitionListResponse) {
        super.onResponse(response)
        val all = response.response.map {
            it.competitions
        }.flatten()

        // Only the last fetch to return (or the loop, if none is pending) stores the queue and
        // calls onCompletion; an entry with no matching competition, tournament or tournament id
        // launches no fetch.
        val pending = AtomicInteger(1)
        favoriteCompetitions.forEachIndexed { idx, comp ->
            val tournaments = all
                .asSequence()
                .filter(CompetitionIdMatcher(comp))
                .firstOrNull()
                ?.tournaments
                ?.asSequence()
                ?.filter(TournamentActiveFilter)

            // Null means no competition matched the favorite. An empty sequence after the active
            // filter makes firstOrNull return null, so no fetch starts either way.
            if (tournaments != null) {
                tournaments.firstOrNull()?.let { tournament ->
                    tournament.id?.let { tournamentId ->
                        pending.incrementAndGet()
                        // The count is raised before launching, so a fetch that returns quickly
                        // cannot drop it to zero while later favorites are still being processed.
                        model.viewModelScope.launch(Dispatchers.Default) {
                            tasks.add(
                                async {
                                    model.tournamentRepository.getTournamentMatches(
                                        tournamentID = tournamentId,
                                        requestResponse = { tournamentMatches, _ ->
                                          if (tournamentMatches.isNotEmpty()) {
                                              // Keeps only MatchItem entries and unwraps their
                                              // match; every other display item type is dropped.
                                              val tournamentValidMatches = tournamentMatches
                                                  .asSequence()
                                                  .filter { it is MatchListDisplayItem.MatchItem }
                                                  .map { (it as MatchListDisplayItem.MatchItem).match }
                                                  .toList()

                                              // The duplicate check scans the whole queue for each
                                              // match. If two favorites' tournaments both list the
                                              // same match id, the second fetch to see it skips
                                              // it.
                                              tournamentValidMatches.forEach {  match ->
                                                    // first run
                                                    if (matchesToAdd.isEmpty()) {
                                                        matchesToAdd.add(match)
                                                    } else {
                                                        // skip matches that are already queued
                                                        if (matchesToAdd.none { inputMatch -> inputMatch.id == match.id }) {
                                                            matchesToAdd.add(match)
                                                        }
                                                    }
                                                }
                                            }

                                            // the last fetch to return stores the collected matches
                                            if (pending.decrementAndGet() == 0) {
                                                // toList snapshots the queue as it is at this
                                                // moment.
                                                model.myViDatabase.addStateFlowMatches(matchesToAdd.toList())
                                                onCompletion()
                                            }
                                        }
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }
        // Releases the loop's own count. With two fetches launched, the counter goes 1→3, this
        // step drops it to 2, and the second fetch to return brings it to 0. With none launched,
        // it goes 1→0 here and the queue is stored as is, possibly empty.
        if (pending.decrementAndGet() == 0) {
            model.myViDatabase.addStateFlowMatches(matchesToAdd.toList())
            onCompletion()
        }
    }

    /**
     * When the competition list cannot be used, no fetch runs; any matches the caller already
     * placed in the queue are still stored.
     */
    override fun onFailed(error: CompetitionListResponse) {
        super.onFailed(error)
        if (matchesToAdd.isNotEmpty()) {
            model.myViDatabase.addStateFlowMatches(matchesToAdd.toList())
        }
        onCompletion()
    }

    /**
     * Handles a transport-level RequestException the same way as onFailed.
     */
    override fun onRequestFailed(error: RequestException) {
        super.onRequestFailed(error)
        if (matchesToAdd.isNotEmpty()) {
            model.myViDatabase.addStateFlowMatches(matchesToAdd.toList())
        }
        onCompletion()
    }
}
