/*
 * Keeps a cached, preference-backed list of teams and fetches match, team detail and tournament
 * standing data from the sport data module. getTeamList lazily loads the stored TeamList into a
 * one-element queue, and updateAvailableTeams replaces that queue and writes the list back to
 * preferences, so cache reads and writes go through these two methods. storeTeam and
 * updateTeamListIfNeeded add teams to that shared list. The latter compares favorite team IDs with
 * cached teams and fetches missing ones through getTeamDetail. The network methods launch on an IO
 * scope and report results or errors through callbacks rather than return values.
 */
package nl.vi.shared.repositories

import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic
import nl.vi.application.ApiClients
import nl.vi.application.AppLoggerModule
import nl.vi.extensions.extractErrorCode
import nl.vi.model.match_v2.MatchResponse
import nl.vi.model.team.Team
import nl.vi.model.team.TeamDetailResponse
import nl.vi.model.team.TeamList
import nl.vi.model.tournament.TournamentTeamResponse
import nl.vi.shared.base.ObjectLogger
import nl.vi.shared.module.api.models.ErrorResponseDetail
import nl.vi.shared.network.ConnectionAvailabilityManager
import nl.vi.shared.repositories.callbacks.RepositoryCallback
import nl.vi.shared.util.PrefUtils
import repositories.ViRepositories

/**
 * Repository that stores teams.
 * When teams are favorited, this cache should be updated: if an item is not found,
 * get the item and add it to the cache.
 */
object TeamRepository : ObjectLogger(), ApiClients, AppLoggerModule, ViRepositories {
    /**
     * Holds at most one TeamList. Null means the list has not yet been loaded from preferences.
     */
    private var teamItems: ConcurrentLinkedQueue<TeamList>? = null
    private const val teamPrefKey = "teams_list_items"

    /**
     * Adds a team only if no cached team has the same id, then persists the list either way. The
     * result is always true.
     */
    @JvmStatic
    fun storeTeam(id: String, name: String): Boolean {
        val teamList = getTeamList()
        if (!teamList.teamList.any { it.id == id }) {
            val newTeam = Team(name).also { it.id = id }
            teamList.teamList.add(newTeam)
        }
        updateAvailableTeams(teamList)
        return true
    }

    /**
     * Scans the whole list without stopping, so with duplicated ids the last match wins. Returns
     * null when no team matches.
     */
    @JvmStatic
    fun getTeam(id: String): Team? {
        var existingItem: Team? = null
        getTeamList().teamList.forEach {
            if (id == it.id) {
                existingItem = it
            }
        }
        return existingItem
    }

    /**
     * Launches on the Default dispatcher and returns at once, so callers cannot wait for the
     * update to finish.
     */
    fun updateTeamListIfNeeded() {
        val coroutineScope = CoroutineScope(Dispatchers.Default)
        coroutineScope.launch {
            log("updating team list if needed.....")
            // get favorite item
            val faveItemIDs = favoriteRepository.getFavoriteTeamItems().favoriteItems.asSequence().map {
                it.teamID
            }.toList()

            val originTeamList = getTeamList()
            // Working copy used for the membership check. Teams fetched in the callback below are
            // also added here.
            val teamList = ConcurrentLinkedQueue<Team>()
            teamList.addAll(originTeamList.teamList)
            log("favorite team id list: $faveItemIDs")
            faveItemIDs.forEach { itemId ->
                // match favoriteItem IDs vs teamList
                if (!teamList.any { it.id == itemId }) {
                    log("does not contain team!")
                    // Each missing ID gets its own IO coroutine. The callback runs whenever
                    // getTeamDetail's inner coroutine completes.
                    CoroutineScope(Dispatchers.IO).launch {
                        async {
                            getTeamDetail(itemId) { response ->
                                log("team response: $response")
                                // Failed fetches are skipped, which leaves the team absent so a
                                // later call tries again.
                                if (response.error != null) return@getTeamDetail
                                teamList.add(response.team)
                                originTeamList.teamList.add(response.team)
                                // Persists the whole original list after each fetched team.
                                updateAvailableTeams(originTeamList)
                                log("team list updated!")
                            }
                        }.await()
                    }
                }
            }
        }
    }

    /**
     * Output follows the order of idsList. For example, ids [b, a] with cache [a, b] give [b, a].
     * Unknown ids are dropped, and an id repeated in the input yields repeated entries.
     */
    suspend fun getTeams(idsList: List<String>): ArrayList<Team> {
        val tempList = ArrayList<Team>()
        val teamList = getTeamList().teamList
        idsList.forEach { id ->
            teamList.forEach {
                if (id == it.id) {
                    tempList.add(it)
                }
            }
        }
        return tempList
    }

    /**
     * Replaces the queue instead of mutating it, then stores the list under teamPrefKey.
     */
    internal fun updateAvailableTeams(list: TeamList) {
        val queue = ConcurrentLinkedQueue<TeamList>().also {
            it.add(list)
        }
        teamItems = queue
        queue.peek()?.let { PrefUtils.setObjectPref(teamPrefKey, it) }
    }

    @JvmStatic
    internal fun getTeamList(): TeamList {
        // The first call loads from preferences. A missing preference falls back to an empty
        // TeamList.
        if (teamItems == null) {
            val teamList =
                (PrefUtils.getObjectPref(teamPrefKey, TeamList::class.java) as TeamList?) ?: TeamList()
            teamItems = ConcurrentLinkedQueue<TeamList>().also {
                it.add(teamList)
            }
        }
        // Returns the live cached instance, so callers that add to its teamList change the cache.
        // Those changes are not persisted until updateAvailableTeams runs.
        return teamItems?.peek() ?: TeamList()
    }

    /**
     * The endpoint string is used only in log messages. A null teamID answers synchronously with
     * error code "500". Otherwise the callback runs on an IO thread, and the response carries
     * requestID so callers can pair it with their request.
     */
    suspend fun getMatches(requestID: Int = 0, teamID: String?, tournamentID: String? = "", response: (MatchResponse) -> Unit) {
        var matchResponse = MatchResponse(requestID)
        val apiEndpoint = "/.rest/sportdata/v1/matches/team/$teamID"
        if (teamID != null) {
            // Any exception, including one from the connectivity check, becomes an error response
            // whose code is extracted from the exception message.
            CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, throwable ->
                val msg = throwable.message.toString()
                log("$apiEndpoint call failed with code ${msg.extractErrorCode()} with error message: $msg")
                matchResponse.error = ErrorResponseDetail(msg.extractErrorCode(), msg)
                response.invoke(matchResponse) }) {
                ConnectionAvailabilityManager.checkIfDeviceIsConnected()
                val matchList = viSportDataModule.getTeamMatches(teamID, tournamentID)
                log("$apiEndpoint call succeed!")
                matchResponse = MatchResponse(requestID, matchList)
                response.invoke(matchResponse)
            }
        } else {
            log("$apiEndpoint call failed with due to invalid tournament ID")
            matchResponse.error = ErrorResponseDetail("500", "invalid tournament ID (internal)")
            response.invoke(matchResponse)
        }
    }

    suspend fun getTeamDetail(teamID: String? = "", response: (TeamDetailResponse) -> Unit) {
        val apiEndpoint = "/.rest/sportdata/v1/matches/team/$teamID"
        // Null and blank IDs both take the error branch. Because the default argument is "", a
        // call that omits the ID fails.
        if (!teamID.isNullOrBlank()) {
            CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, throwable ->
                val detailTeamResponse = TeamDetailResponse()
                val msg = throwable.message.toString()
                log("$apiEndpoint call failed with code ${msg.extractErrorCode()} with error message: $msg")
                detailTeamResponse.error = ErrorResponseDetail(msg.extractErrorCode(), msg)
                response.invoke(detailTeamResponse) }) {
                ConnectionAvailabilityManager.checkIfDeviceIsConnected()
                val team = viSportDataModule.getTeamDetail(teamID)
                log("$apiEndpoint call succeed!")
                response.invoke(TeamDetailResponse(team))
            }
        } else {
            log("$apiEndpoint call failed with due to invalid tournament ID")
            val teamDetailResponse = TeamDetailResponse()
            teamDetailResponse.error = ErrorResponseDetail("500", "invalid tournament ID (internal)")
            response.invoke(teamDetailResponse)
        }
    }

    fun getTournamentTeamsList(tournamentID: String, callback: RepositoryCallback<TournamentTeamResponse>) {
        val apiEndpoint = "/.rest/sportdata/v1/tournament/$tournamentID/standings"
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, throwable ->
            val msg = throwable.message.toString()
            log("$apiEndpoint call failed with code ${msg.extractErrorCode()} with error message: $msg")
            callback.onFailed(TournamentTeamResponse().also {
                it.error = ErrorResponseDetail(msg.extractErrorCode(), msg)
            })
        }) {
            ConnectionAvailabilityManager.checkIfDeviceIsConnected()
            val tournamentStanding = viSportDataModule.getTournamentStanding(tournamentID)

            // Flattens the standings of all groups, so a team listed in several groups appears
            // more than once here.
            val tempTeamList = tournamentStanding.groups.map {
                it.standings
            }.flatten()
            var teamList = ArrayList<Team>()

            // Alternates the background for each unique team: the first gets true, the second
            // false, the third true. Skipped duplicates do not flip the flag.
            var setTrueBackground = true
            for (it in tempTeamList) {
                if (!teamList.any { n -> n.id == it.team.id }) {
                    teamList.add(it.team.setAlternateBackground(setTrueBackground))
                    setTrueBackground = !setTrueBackground
                }
            }
            log("$apiEndpoint call succeed!")
            // The callback is invoked on an IO thread, not on the caller's thread.
            callback.onResponse(TournamentTeamResponse(tournamentID, teamList))
        }
    }
}
