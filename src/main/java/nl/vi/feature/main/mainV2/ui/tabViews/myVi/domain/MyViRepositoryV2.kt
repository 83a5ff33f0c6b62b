/*
 * Keeps the matches shown in the My Vi tab in two in-memory lists and mirrors them to a local
 * database. matchListCollected is the working set, deduplicated by id, that addMatches fills,
 * while myViMatches is the Compose-observable list the UI reads; updateMatchState keeps the second
 * in step by replacing or appending by id. fullReload clears both lists and the database, then
 * chains callbacks that fetch favourite matches, matches of favourite competitions' active
 * tournaments and matches of favourite teams. At the end it writes the collected set to the
 * database and refills myViMatches sorted by date. Live events and favourite toggles change
 * matching entries in place through updateData.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.domain

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.vi.application.AppDatabases
import nl.vi.application.AppUtilities
import nl.vi.core.constant.AppConstant
import nl.vi.extensions.asMatchWithStateFlowList
import nl.vi.extensions.asMyViMatchDBObject
import nl.vi.extensions.isOutdated
import nl.vi.extensions.toArrayList
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.model.match_v2.match_state_flow.match_live_event.MatchLiveEvent
import nl.vi.shared.base.ObjectLogger
import repositories.ViRepositories

object MyViRepositoryV2: ObjectLogger(), ViRepositories, AppUtilities, AppDatabases {

    /**
     * addMatches checks and adds while holding a lock on this queue, so two concurrent addMatches
     * calls cannot both add the same id.
     */
    private val matchListCollected: ConcurrentLinkedQueue<MatchStateFlow> = ConcurrentLinkedQueue()

    /**
     * Compose snapshot list that the UI renders; addMatches posts its changes to the Main
     * dispatcher, and fullReload refills it there.
     */
    val myViMatches: SnapshotStateList<MatchStateFlow> = mutableStateListOf()

    /**
     * Goes back one calendar month rather than four weeks, converts with the zone offset in effect
     * now, and formats as yyyy-MM-dd; for example, on 31 March minusMonths(1) clamps to the last
     * day of February.
     */
    private fun getLast4weeksDateFormat(): String {
        val last4Weeks = LocalDateTime.now().minusMonths(1)
        return dateFormatter.format(
            last4Weeks.toEpochSecond(ZonedDateTime.now().offset),
            "yyyy-MM-dd"
        )
    }

    /**
     * Only matches already stored in the My Vi database are saved again and pushed into
     * myViMatches; an unknown id is ignored. The work runs on a new IO scope, so this returns
     * before anything changes.
     */
    fun updateMatch(match: MatchStateFlow) {
        val dataBaseScope = CoroutineScope(Dispatchers.IO)
        dataBaseScope.launch {
            myViDatabase.getMyViMatchesStateFlows { matches ->
                if (matches.any { it.id == match.id }) {
                    myViDatabase.addMatch(match.asMyViMatchDBObject())
                    updateMatchState(match)
                }
            }
        }
    }

    /**
     * Replacing by index assigns a new element, which Compose observes; an id not yet present is
     * appended at the end, not in date order.
     */
    private fun updateMatchState(match: MatchStateFlow) {
        val matchToUpdate = myViMatches.find {
            it.id == match.id
        }
        if (matchToUpdate != null) {
            val matchIndex = myViMatches.indexOf(matchToUpdate)
            if (matchIndex != -1) {
                myViMatches[matchIndex] = match
            }
        } else {
            myViMatches.add(match)
        }
    }

    /**
     * Blank ids are ignored; the deletion runs on IO and touches only the database, not either
     * in-memory list.
     */
    fun removeCompetitionMatches(competitionID: String) {
        if (competitionID.isBlank()) return
        CoroutineScope(Dispatchers.IO).launch {
            myViDatabase.deleteCompetitionMatchesV2(competitionID)
        }
    }

    /**
     * Add matches that are not collected yet to the repository lists and the database
     * @param matches List<MatchStateFlow>
     */
    fun addMatches(matches: List<MatchStateFlow>) {
        // The check and the addAll sit in one synchronized block so they act as a unit; if the
        // input itself holds the same id twice, both copies pass, because the check only looks at
        // the queue.
        val newMatches = mutableListOf<MatchStateFlow>()
        synchronized(matchListCollected) {
            for (match in matches) {
                // see if match is not already collected in list in repository
                if (!matchListCollected.any { it.id == match.id }) {
                    newMatches.add(match)
                }
            }
            matchListCollected.addAll(newMatches)
        }
        // The UI update is posted to Main and runs after this returns, while the database write on
        // the next line runs on the caller's thread.
        CoroutineScope(Dispatchers.Main).launch { updateMatchStateFlowList(newMatches) }
        myViDatabase.addMatchStateFlows(newMatches)
    }

    /**
     * Same filtering as the other overload but with no database write, and completed runs as soon
     * as the Main update is posted; fullReload chains on this and writes the database once at the
     * end.
     */
    fun addMatches(matches: List<MatchStateFlow>, completed: () -> Unit) {
        val newMatches = mutableListOf<MatchStateFlow>()
        synchronized(matchListCollected) {
            for (match in matches) {
                // see if match is not already collected in list in repository
                if (!matchListCollected.any { it.id == match.id }) {
                    newMatches.add(match)
                }
            }
            matchListCollected.addAll(newMatches)
        }
        CoroutineScope(Dispatchers.Main).launch { updateMatchStateFlowList(newMatches) }
        completed()
    }

    /**
     * A null id does nothing. The database row is always deleted, but the in-memory removal runs
     * only when the id is in matchListCollected, so an entry present only in myViMatches stays.
     */
    fun deleteMatch(matchID: String?) {
        matchID?.let {
            val matchExist = matchListCollected.any { it.id == matchID }
            myViDatabase.deleteMatch(it)
            if (matchExist) {
                val matchName = matchListCollected.find { it.id == matchID }
                if (matchName != null) {
                    matchListCollected.remove(matchName)
                }
                val matchToRemove = myViMatches.find {
                    it.id == matchID
                }
                if (matchToRemove != null) {
                    myViMatches.remove(matchToRemove)
                }
            }
        }
    }

    fun updateMatchFavorite(matchID: String?, isSetAsFavorite: Boolean) {
        // If the match is not collected yet, it is taken from matchRepositoryV2.allMatches, marked
        // favourite, added to both lists and stored; if that repository lacks it, nothing happens.
        // An already collected match only gets its flag and database column set.
        if (isSetAsFavorite) {
            val matchIsCollected = matchListCollected.find {
                it.id == matchID
            }
            if (matchIsCollected == null) {
                val matchFromMatchRepo = matchRepositoryV2.allMatches.find {
                    it.id == matchID
                }
                if (matchFromMatchRepo != null) {
                    matchFromMatchRepo.updateData(MatchLiveEvent(isFavorite = true))
                    matchListCollected.add(matchFromMatchRepo)
                    updateMatchState(matchFromMatchRepo)
                    myViDatabase.addFavoriteMatch(matchFromMatchRepo.asMyViMatchDBObject())
                }
            } else {
                matchIsCollected.isFavorite.value = true
                myViDatabase.updateMatchFavorite(matchID, true)
            }
        } else {
            // Unfavouriting removes the favourite row and clears the flag on the collected entry
            // but leaves it in both lists.
            matchID?.let {
                myViDatabase.removeFavoriteMatch(it)
            }
            val matchIsCollected = matchListCollected.find {
                it.id == matchID
            }
            matchIsCollected?.updateData(MatchLiveEvent(isFavorite = false))
        }
    }

    /**
     * A reload starts only when the stored list is non-empty and isOutdated reports it outdated,
     * so an empty database never triggers one here.
     */
    fun checkIfMyViMatchesIsOutDated() {
        val computationScope = CoroutineScope(Dispatchers.Default)
        computationScope.launch {
            myViDatabase.getMyViMatchesStateFlows { matches ->
                if (matches.isNotEmpty() && matches.isOutdated()) {
                    fullReload()
                }
            }
        }
    }

    /**
     * Both lists are cleared on the caller's thread before the IO work starts, so the UI shows
     * nothing until the final step refills myViMatches.
     */
    fun fullReload() {
        matchListCollected.clear()
        myViMatches.clear()
        CoroutineScope(Dispatchers.IO).launch {
            myViDatabase.clearAll()
            // Only favourites flagged showInMyVi are requested, by their match ids.
            val favoriteMatches = viDatabaseHandler.getAllFavoriteMatches().filter {
                it.showInMyVi
            }.map {
                it.matchID
            }.toArrayList()
            val deferredMatches = async {
                matchRepositoryV2.getMatches(favoriteMatches) { matchesResponse ->
                    if (!matchesResponse.requestFailed) {
                        // Each later stage runs only if this first request succeeds; on failure,
                        // both lists and the database stay empty after the clear above.
                        addMatches(matchesResponse.matchList) {
                            val favoriteMatchesFromMatchRepo =
                                favoriteRepository.getFavoriteMatchesFromMatchRepo()
                            // This uses the overload that writes to the database, so these matches
                            // are stored at once as well as collected.
                            addMatches(favoriteMatchesFromMatchRepo.asMatchWithStateFlowList())
                            val showMatchesFavCompetitions =
                                favoriteRepository.getFavoriteCompetitionItems().favoriteItems
                            val asyncTasks = ArrayList<Deferred<Any?>>()
                            if (showMatchesFavCompetitions.any { it.showMatchesInMyVi }) {
                                // Tournament IDs are looked up only for the favourite
                                // competitions that have showMatchesInMyVi set.
                                val activeTournamentIDs = showMatchesFavCompetitions.filter {
                                    it.showMatchesInMyVi
                                }.map {
                                    competitionRepository.getActiveTournamentID(it.competitionID)
                                }.filter { it != "" }
                                // Competitions whose active tournament ID is an empty string were
                                // dropped above; the list index is passed as requestID, and each
                                // request runs as its own async task.
                                activeTournamentIDs.forEachIndexed { i, tournamentID ->
                                    asyncTasks.add(
                                        async {
                                            tournamentRepository.getActiveTournamentMatches(
                                                requestID = i,
                                                tournamentID = tournamentID,
                                                startDate = getLast4weeksDateFormat(),
                                                response = { response ->
                                                    if (!response.requestFailed) {
                                                        addMatches(response.response.asMatchWithStateFlowList())
                                                    }
                                                }
                                            )
                                        })
                                }
                            }
                                // Team favourites are requested whether or not any competition
                                // tasks were added; only teams with showMatchesInVi set are used.
                                val teamFavorites =
                                    favoriteRepository.getFavoriteTeamItems().favoriteItems

                                val showMatchesTeams = teamFavorites.filter { it.showMatchesInVi }
                                showMatchesTeams.forEachIndexed { i, team ->
                                    asyncTasks.add(
                                        async {
                                            teamRepository.getMatches(
                                                requestID = i,
                                                teamID = team.teamID,
                                                response = { response ->
                                                    if (!response.requestFailed) {
                                                        addMatches(response.response.asMatchWithStateFlowList())
                                                    }
                                                })
                                        }
                                    )
                                }
                                // After the tournament and team tasks finish, the whole queue is
                                // written to the database. After a fixed delay, myViMatches is
                                // then replaced on Main with the queue sorted by dateInstance,
                                // which replaces the unsorted appends made along the way.
                                CoroutineScope(Dispatchers.IO).launch {
                                    asyncTasks.awaitAll()
                                    myViDatabase.addMatchStateFlows(matchListCollected.toList())
                                    delay(AppConstant.taskDelayInMilli)
                                    withContext(Dispatchers.Main) {
                                        myViMatches.clear()
                                        myViMatches.addAll(matchListCollected.sortedBy { it.dateInstance })
                                    }
                                }
                        }
                    }
                }
            }
            deferredMatches.await()
        }
    }

    /**
     * Routing each match through updateMatchState replaces an id already in myViMatches instead of
     * adding a second copy.
     */
    private fun updateMatchStateFlowList(newMatches: List<MatchStateFlow>) {
        for (match in newMatches) {
            updateMatchState(match)
        }
    }

    /**
     * The event is applied by id to both lists; ids found in neither are dropped. When both lists
     * hold the same object, as after addMatches, updateData runs on it twice.
     */
    fun updateMatchState(matchUpdateEvent: MatchLiveEvent) {
        val matchState = matchListCollected.find { it.id == matchUpdateEvent.id }
        matchState?.updateData(matchUpdateEvent)

        val matchFavState = myViMatches.find { it.id == matchUpdateEvent.id }
        matchFavState?.updateData(matchUpdateEvent)
    }
}
