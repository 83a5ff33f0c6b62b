/*
 * Fetches a tournament's matches and stores them as favorites linked to one competition. The
 * repository call passes its result to onResponse, which only logs an error detail and otherwise
 * pulls the match items out of the display list. A new IO coroutine then links each match to the
 * competition, either by updating the favorite already in the shared queue or by creating a new
 * one, and writes the results to both databases.
 */
package nl.vi.core.favorites.domain

import java.util.concurrent.ConcurrentLinkedQueue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import nl.vi.core.matches.data.MatchListDisplayItem
import nl.vi.shared.db.match_favorite.data.MatchFavoriteEntity
import nl.vi.shared.module.api.models.ErrorResponseDetail

internal class UpdateCompetitionMatchesTask(
    private val activeTournament: String,
    private val tempFavoriteMatchesList: ConcurrentLinkedQueue<MatchFavoriteEntity>,
    private val competitionID: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val tournamentRepository = FavoriteModule.tournamentRepository

        fun onResponse(
            responseList: List<MatchListDisplayItem>,
            detail: ErrorResponseDetail?,
        ) {
            when {
                detail != null -> FavoriteModule.log("Error adding competition matches to my vi from remote server, cause: ${detail.code} - ${detail.message}")
                else -> {
                    // Keeps only MatchItem entries and unwraps their match, so other display item
                    // kinds are dropped and a response without match items gives an empty list.
                    val matches = responseList
                        .asSequence()
                        .filter { it is MatchListDisplayItem.MatchItem }
                        .map { if (it is MatchListDisplayItem.MatchItem) it.match else null }
                        .filterNotNull()
                        .toList()

                    val matchesToAdd = mutableListOf<MatchFavoriteEntity>()

                    // The database work runs in a new scope on Dispatchers.IO, so onResponse
                    // returns before any write finishes.
                    CoroutineScope(Dispatchers.IO).launch {
                        // Existing favorites get linked to the competition, unknown matches become new favorites
                        matches.forEach { flow ->
                            tempFavoriteMatchesList
                                .asSequence()
                                .filter { it.matchID == flow.id }
                                .firstOrNull()
                                ?.let {
                                    // Only the first queued favorite with this match ID is
                                    // relinked, and that entity is changed in place before it is
                                    // saved.
                                    it.competitionID = competitionID
                                    FavoriteModule.viDatabaseHandler.updateMatchFavorite(it)
                                }
                                ?: run {
                                    matchesToAdd.add(
                                        MatchFavoriteEntity(
                                            matchID = flow.id,
                                            competitionID = competitionID,
                                            matchFavorite = true
                                        )
                                    )
                                }
                        }

                        // Runs after the loop so that the list holds every new entity. For
                        // example, with three returned matches of which one is already queued, one
                        // favorite is updated and two are added.
                        FavoriteModule.viDatabaseHandler.addFavoriteMatches(matchesToAdd)
                        FavoriteModule.myViDatabase.addCompetitionMatches(matches)
                    }
                }
            }
        }

        tournamentRepository.getTournamentMatches(
            activeTournament,
            ::onResponse
        )
    }
}
