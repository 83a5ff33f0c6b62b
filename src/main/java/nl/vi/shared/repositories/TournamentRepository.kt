/*
 * Fetches tournament matches, standings, rankings and team lists from viSportDataModule and
 * delivers them in one of two ways: returned directly by the *Async methods, or passed to a
 * callback from a coroutine launched on Dispatchers.IO. Each request calls
 * ConnectionAvailabilityManager.checkIfDeviceIsConnected before the network call. Failures are
 * caught by try/catch or a CoroutineExceptionHandler, logged, and turned into an
 * ErrorResponseDetail whose code comes from extractErrorCode on the exception message. Match
 * results are pushed into matchRepository or matchRepositoryV2 before they are shaped. Team lists
 * are kept in a preferences cache that is read through getCacheTournaments, so getTeamsAsync can
 * answer a repeated tournament without a network call.
 */
package nl.vi.shared.repositories

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic
import nl.vi.application.ApiClients
import nl.vi.application.AppLoggerModule
import nl.vi.compose.util.viBrandingManager
import nl.vi.core.matches.data.MatchListDisplayItem
import nl.vi.extensions.asTournamentTeamResponse
import nl.vi.extensions.competitionListWithFavorites
import nl.vi.extensions.extractErrorCode
import nl.vi.model.match_v2.MatchResponse
import nl.vi.model.match_v2.TournamentMatchesResponse
import nl.vi.model.ranking.RankingResponse
import nl.vi.model.standing.Standing
import nl.vi.model.standing.StandingMapResponse
import nl.vi.model.team.Team
import nl.vi.model.tournament.TournamentCacheData
import nl.vi.model.tournament.TournamentTeamResponse
import nl.vi.shared.base.ObjectLogger
import nl.vi.shared.module.api.models.ErrorResponseDetail
import nl.vi.shared.network.ConnectionAvailabilityManager
import nl.vi.shared.util.PrefUtils
import repositories.ViRepositories

object TournamentRepository : ObjectLogger(), ApiClients, ViRepositories, AppLoggerModule {
    /**
     * Preference key under which the whole TournamentCacheData is saved by getTeamsAsync and
     * loaded by getCacheTournaments; both must use the same key for cached teams to be found.
     */
    private val cacheTournamentKey = "cache_tournaments"

    /**
     * Used to provide list of matches based on tournament ID
     *
     * @param tournamentID String?,
     * @return TournamentMatchesResponse
     *
     */

    suspend fun getTournamentMatchesAsync(tournamentID: String?): TournamentMatchesResponse {
        // Starts as a default object so the catch block has something to attach the error to and
        // return; on success it is replaced by a freshly built response.
        var response = TournamentMatchesResponse()
        // Used only in log lines; Kotlin string concatenation turns a null tournamentID into the
        // text "null" here.
        val apiEndpoint: String = "/.rest/sportdata/v1/matches/tournament/" + tournamentID
        try {
            ConnectionAvailabilityManager.checkIfDeviceIsConnected()
            val tournamentMatches = viSportDataModule.getTournamentMatches(
                tournamentID.orEmpty()
            )
            // The shared match list is updated before favorites are applied, so it receives the
            // raw fetched matches.
            matchRepository.updateAllMatchesList(matchList = tournamentMatches)
            val competitionListWithFavorites = tournamentMatches.competitionListWithFavorites()
            response = TournamentMatchesResponse(matchList = competitionListWithFavorites)
            log("$apiEndpoint call succeed!")
        } catch (exception: Exception) {
            // A null exception message becomes the literal string "null", and that text is what
            // extractErrorCode and the log receive.
            val errorMessage = exception.message.toString()
            log("$apiEndpoint call failed with code ${errorMessage.extractErrorCode()} with error message: $errorMessage")
            response.error = ErrorResponseDetail(
                errorMessage.extractErrorCode(),
                errorMessage
            )
        }
        return response
    }

    suspend fun getTournamentMatches(
        tournamentID: String,
        requestResponse: (list: List<MatchListDisplayItem>, errorResponseDetail: ErrorResponseDetail?) -> Unit
    ) {
        val apiEndpoint: String = "/.rest/sportdata/v1/matches/tournament/" + tournamentID
        // Blank IDs are rejected before any coroutine starts, so in this case the callback runs
        // synchronously on the caller's thread with code "500" and an empty list.
        if (tournamentID.isBlank()) {
            log("$apiEndpoint - Invalid tournament ID")
            requestResponse(
                emptyList(),
                ErrorResponseDetail("500", "Invalid tournament ID (Internal)")
            )
            return
        }

        // Receives any exception thrown inside the launched block, including connectivity and
        // network failures, and reports it through the callback with an empty list.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            val errorMessage = exception.message.toString()
            log("$apiEndpoint call failed with code ${errorMessage.extractErrorCode()} with error message: $errorMessage")
            requestResponse(
                emptyList(),
                ErrorResponseDetail(errorMessage.extractErrorCode(), errorMessage)
            )
        }

        // A new scope that is not tied to the caller: this function returns right after launch,
        // the callback runs later on an IO thread, and cancelling the caller does not cancel the
        // request.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch(exceptionHandler) {
            ConnectionAvailabilityManager.checkIfDeviceIsConnected()
            val response = viSportDataModule.getTournamentMatches(
                tournamentID
            )
            // This callback variant feeds matchRepositoryV2, whereas the returning variants update
            // matchRepository.
            matchRepositoryV2.addToMatchesStateFlowList(matches = response)
            val refineMatchListAndGroupByHeaderLabel =
                matchRepositoryV2.refineMatchListAndGroupByHeaderLabel(matchList = response)

            val matchListDisplayItems = mutableListOf<MatchListDisplayItem>()
            // Flattens the grouped map into one list, with a Header followed by that group's
            // matches. For example, {"Round 1": [m1, m2], "Round 2": [m3]} becomes [Header(0,
            // "Round 1"), m1, m2, Header(1, "Round 2"), m3]; the index is the group's position in
            // map iteration order.
            refineMatchListAndGroupByHeaderLabel.entries.forEachIndexed { index, (headerLabel, headerMatches) ->
                val competitionID = headerMatches.firstOrNull()?.matchCompetition?.id ?: ""
                val competitionLabel = headerMatches.firstOrNull()?.matchCompetition?.id ?: ""
                val competitionCountry = headerMatches.firstOrNull()?.matchCompetition?.country ?: ""
                // Branding is looked up by the competition id of the first match and is passed to
                // the header as brandingPartner.
                val competitionIconUri =
                    viBrandingManager.getCompetitionBranding(competitionID)

                val header = MatchListDisplayItem.Header(
                    index = index, title = headerLabel,
                    competitionID = competitionLabel,
                    competitionCountryName = competitionCountry,
                    brandingPartner = competitionIconUri
                )

                matchListDisplayItems += header

                headerMatches.forEach { match ->
                    val matchListDisplayItem = MatchListDisplayItem.MatchItem(match = match)
                    matchListDisplayItems += matchListDisplayItem
                }
            }

            // The success path always passes a null error, so callers can tell success from
            // failure by the second argument.
            requestResponse(matchListDisplayItems, null)

            log("$apiEndpoint call succeed!")
        }
    }

    /**
     * Same flow as the single-argument overload, but the request also carries a start date (null
     * is sent as "") and the reverse flag.
     */
    suspend fun getTournamentMatchesAsync(
        tournamentID: String?,
        startDate: String?,
        reverse: Boolean,
    ): TournamentMatchesResponse {
        var response = TournamentMatchesResponse()
        val apiEndpoint: String = "/.rest/sportdata/v1/matches/tournament/" + tournamentID
        try {
            ConnectionAvailabilityManager.checkIfDeviceIsConnected()
            val tournamentMatches = viSportDataModule.getTournamentMatches(
                tournamentID.orEmpty(), startDate.orEmpty(), reverse
            )
            matchRepository.updateAllMatchesList(matchList = tournamentMatches)
            val competitionListWithFavorites = tournamentMatches.competitionListWithFavorites()
            response = TournamentMatchesResponse(matchList = competitionListWithFavorites)
            log("$apiEndpoint call succeed!")
        } catch (exception: Exception) {
            val errorMessage = exception.message.toString()
            log("$apiEndpoint call failed with code ${errorMessage.extractErrorCode()} with error message: $errorMessage")
            response.error = ErrorResponseDetail(
                errorMessage.extractErrorCode(),
                errorMessage
            )
        }
        return response
    }

    suspend fun getTournamentMatches(
        tournamentID: String,
        startDate: String?,
        reverse: Boolean,
        requestResponse: (list: List<MatchListDisplayItem>, errorResponseDetail: ErrorResponseDetail?) -> Unit
    ) {
        val apiEndpoint: String = "/.rest/sportdata/v1/matches/tournament/" + tournamentID
        // As in the other overload, a blank ID gets an immediate synchronous error callback and
        // nothing is launched.
        if (tournamentID.isBlank()) {
            log("$apiEndpoint - Invalid tournament ID")
            requestResponse(
                emptyList(),
                ErrorResponseDetail("500", "Invalid tournament ID (Internal)")
            )
            return
        }

        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            val errorMessage = exception.message.toString()
            log("$apiEndpoint call failed with code ${errorMessage.extractErrorCode()} with error message: $errorMessage")
            requestResponse(
                emptyList(),
                ErrorResponseDetail(errorMessage.extractErrorCode(), errorMessage)
            )
        }

        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch(exceptionHandler) {
            ConnectionAvailabilityManager.checkIfDeviceIsConnected()
            val response = viSportDataModule.getTournamentMatches(
                tournamentID.orEmpty(), startDate.orEmpty(), reverse
            )
            matchRepositoryV2.addToMatchesStateFlowList(matches = response)
            val refineMatchListAndGroupByHeaderLabel =
                matchRepositoryV2.refineMatchListAndGroupByHeaderLabel(matchList = response)

            val matchListDisplayItems = mutableListOf<MatchListDisplayItem>()
            refineMatchListAndGroupByHeaderLabel.entries.forEachIndexed { index, (headerLabel, headerMatches) ->
                val competitionLabel = headerMatches.firstOrNull()?.matchCompetition?.id ?: ""
                val competitionCountry = headerMatches.firstOrNull()?.matchCompetition?.country ?: ""

                // Unlike the overload without a start date, this one does no branding lookup and
                // always sets brandingPartner to null.
                val header = MatchListDisplayItem.Header(
                    index = index, title = headerLabel,
                    competitionID = competitionLabel,
                    competitionCountryName = competitionCountry,
                    brandingPartner = null
                )

                matchListDisplayItems += header

                headerMatches.forEach { match ->
                    val matchListDisplayItem = MatchListDisplayItem.MatchItem(match = match)
                    matchListDisplayItems += matchListDisplayItem
                }
            }
            requestResponse(matchListDisplayItems, null)
            log("$apiEndpoint call succeed!")
        }
    }

    /**
     * There is no ID check here; an invalid ID goes to the network, and any failure reaches the
     * callback through the exception handler.
     */
    suspend fun getStanding(
        tournamentID: String,
        requestResponse: (StandingMapResponse) -> Unit
    ) {
        val apiEndpoint: String = "/.rest/sportdata/v1/tournament/" + tournamentID + "/standings"
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            val errorMessage = exception.message.toString()
            log("$apiEndpoint call failed with code ${errorMessage.extractErrorCode()} with error message: $errorMessage")
            requestResponse(
                StandingMapResponse(
                    error = ErrorResponseDetail(
                        errorMessage.extractErrorCode(),
                        errorMessage
                    )
                )
            )
        }

        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch(exceptionHandler) {
            ConnectionAvailabilityManager.checkIfDeviceIsConnected()
            val response = viSportDataModule.getTournamentStanding(tournamentID)
            log("$apiEndpoint call succeed!")
            // Tags each standing with the title of the stage it came from and then flattens all
            // stages into one list, keeping stage order.
            val flattenStandings = response.groups.asSequence().map { stage ->
                stage.standings.map { standing ->
                    standing.setStageName(stageName = stage.title)
                }
            }.flatten().toList()

            // Regroups the flattened standings by stage name. mutableMapOf keeps insertion order,
            // so stages stay in first-seen order, and stages that share a title are merged into
            // one list.
            val groupedStageStandings: MutableMap<String, MutableList<Standing>> = mutableMapOf()
            flattenStandings.forEach { standing ->
                val stageStandings =
                    groupedStageStandings.getOrPut(standing.stageName) { mutableListOf() }
                stageStandings.add(standing)
            }

            val formattedStageStandings = mutableMapOf<String, List<Standing>>()
            groupedStageStandings.forEach { (stageName, stageStandings) ->
                var iteration = true
                stageStandings.forEach { standing ->
                    standing.setAlternateBackground(alternateBackground = iteration)
                    iteration = !iteration
                }
                formattedStageStandings.put(stageName, stageStandings)
            }

            // Delivers only the grouped map; the error field is left at its default.
            requestResponse(StandingMapResponse(standingMaps = formattedStageStandings))
        }
    }

    /**
     * Async Used to provide ranking based on tournament ID
     *
     * @param tournamentID String?,
     * @return RankingResponse
     *
     */
    suspend fun getRankingAsync(tournamentID: String?): RankingResponse {
        var response = RankingResponse()
        val apiEndpoint: String = "/.rest/sportdata/v1/tournament/{tournamentId}/rankings"
        try {
            ConnectionAvailabilityManager.checkIfDeviceIsConnected()
            // A null ID is sent as an empty string; any failure, including the connectivity check,
            // ends in the catch and is returned as an error.
            val rankingResponse = viSportDataModule.getTournamentRanking(tournamentID.orEmpty())
            response = RankingResponse(rankingResponse)
            log("$apiEndpoint call succeed!")
        } catch (exception: Exception) {
            val errorMessage = exception.message.toString()
            log("$apiEndpoint call failed with code ${errorMessage.extractErrorCode()} with error message: $errorMessage")
            response.error = ErrorResponseDetail(
                errorMessage.extractErrorCode(),
                errorMessage
            )
        }
        return response
    }

    /**
     * Callback request to provide ranking list form a particular tournament using coroutine
     *
     * @param tournamentID String
     * @param requestResponse(response: RankingResponse) -> Unit
     */
    suspend fun getRanking(tournamentID: String, requestResponse: (response: RankingResponse) -> Unit) {
        val apiEndpoint: String = "/.rest/sportdata/v1/tournament/{tournamentId}/rankings"

        // Builds a fresh RankingResponse on failure, so the callback receives an error with no
        // ranking data.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            val response = RankingResponse()
            val errorMessage = exception.message.toString()
            log("$apiEndpoint call failed with code ${errorMessage.extractErrorCode()} with error message: $errorMessage")
            response.error = ErrorResponseDetail(
                errorMessage.extractErrorCode(),
                errorMessage
            )
            requestResponse(response)
        }

        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch(exceptionHandler) {
            ConnectionAvailabilityManager.checkIfDeviceIsConnected()
            val rankingResponse = viSportDataModule.getTournamentRanking(tournamentID)
            log("$apiEndpoint call succeed!")
            // For each ranking, its items are marked with alternating flags starting at true. The
            // list produced by map is not kept, and each ranking object is passed on as it is.
            val rankingFormattedResponse = rankingResponse.asSequence().map { ranking ->
                var iteration = true
                ranking.rankingItems.map { rankingItem ->
                    val rI =
                        rankingItem.setAlternateBackground(alternateBackground = iteration)
                    iteration = !iteration
                    rI
                }
                ranking
            }.toList()

            // Wraps the rankings in an ArrayList to match the RankingResponse constructor.
            requestResponse(RankingResponse(ArrayList(rankingFormattedResponse)))
        }
    }

    /**
     * Async Used to provide teams based on tournament ID
     *
     * @param tournamentID String?,
     * @return TournamentTeamResponse
     *
     */
    suspend fun getTeamsAsync(tournamentID: String?): TournamentTeamResponse {
        var response = TournamentTeamResponse()
        // Only null is rejected here; a blank ID still goes on to the cache lookup and the network
        // call.
        if (tournamentID == null) {
            response.error = ErrorResponseDetail("500", "invalid tournament ID (internal)")
            return response
        }

        //Check in Cache Objects
        val cacheTournaments: TournamentCacheData = getCacheTournaments()
        val tournamentTeamResponse =
            cacheTournaments.tournamentTeams.asSequence().firstOrNull { it.id == tournamentID }
        // On a cache hit, the teams are refined by favoriteRepository and wrapped in a new
        // response whose tournament and id both come from the cached entry. The refined list is
        // not written back, so the cache keeps the unrefined teams.
        if (tournamentTeamResponse != null) {
            response = tournamentTeamResponse
            val teams = favoriteRepository.refineTeamList(teamList = response.teams)
            val refinedTournamentTeamResponse = TournamentTeamResponse(tournament = response.id.orEmpty(), teams = teams).also {
                it.id = response.id
            }
            return refinedTournamentTeamResponse
        }

        try {
            ConnectionAvailabilityManager.checkIfDeviceIsConnected()
            val standingResponse = viSportDataModule.getTournamentStanding(tournamentID)
            val teams = mutableListOf<Team>()
            // Collects each team once across all stages, using equality through contains, so a
            // team that appears in several groups is kept only at its first occurrence.
            standingResponse.groups.forEach { stage ->
                stage.standings.forEach { standing ->
                    if (!teams.contains(standing.team)) {
                        teams += standing.team
                    }
                }
            }

            // Teams are sorted by name before being cached, so later cache hits return the same
            // alphabetical order.
            response = teams.sortedBy { it.name }.asTournamentTeamResponse(id = tournamentID)
            // The new entry is appended and the whole cache is saved. On failure nothing is
            // cached, and unlike the other methods this catch does not log.
            cacheTournaments.tournamentTeams.add(response)
            PrefUtils.setObjectPref(cacheTournamentKey, cacheTournaments)

        } catch (exception: Exception) {
            val errorMessage = exception.message.toString()
            response.error = ErrorResponseDetail(
                errorMessage.extractErrorCode(),
                errorMessage
            )
        }
        return response
    }

    /**
     * Async Used to provide matches based on tournamentID
     *
     * @param requestID Int,
     * @param tournamentID String?,
     * @param startDate String,
     * @param reverse Boolean should matches be returned newest first or oldest first?,
     * @param response callback receiving the MatchResponse
     *
     */
    suspend fun getActiveTournamentMatches(
        requestID: Int = 0,
        tournamentID: String?,
        startDate: String = "",
        reverse: Boolean = false,
        response: (response: MatchResponse) -> Unit
    ) {
        // Captured by the exception handler so the error response carries the same requestID,
        // which lets the caller match responses to requests.
        var responseObj = MatchResponse(requestID = requestID)
        val apiEndpoint: String = "/.rest/sportdata/v1/matches/tournament/" + tournamentID
        // A null ID skips the launch and reports "500" synchronously; any other ID, including a
        // blank one, is sent to the network.
        if (tournamentID != null) {
            val exceptionHandler = CoroutineExceptionHandler { _, exception ->
                val errorMessage = exception.message.toString()
                log("$apiEndpoint call failed with code ${errorMessage.extractErrorCode()} with error message: $errorMessage")
                responseObj.error = ErrorResponseDetail(
                    errorMessage.extractErrorCode(),
                    errorMessage
                )
                response(responseObj)
            }

            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch(exceptionHandler) {
                ConnectionAvailabilityManager.checkIfDeviceIsConnected()
                val tournamentMatchList =
                    viSportDataModule.getTournamentMatches(tournamentID, startDate, reverse)
                matchRepository.updateAllMatchesList(matchList = tournamentMatchList)
                log("$apiEndpoint call succeed!")
                // The success response is rebuilt with the fetched list and the same requestID
                // before it is handed to the callback.
                responseObj = MatchResponse(requestID = requestID, response = tournamentMatchList)
                response(responseObj)
            }
        } else {
            log("$apiEndpoint call failed with due to invalid tournament ID")
            responseObj.error = ErrorResponseDetail("500", "invalid tournament ID (internal)")
            response(responseObj)

        }
    }

    /**
     * JvmStatic exposes this as a static method for Java callers of the object.
     */
    @JvmStatic
    fun getCacheTournaments(): TournamentCacheData {
        val cacheTournaments: TournamentCacheData? =
            PrefUtils.getObjectPref(cacheTournamentKey, TournamentCacheData::class.java)
        // A missing or unreadable preference gives a new empty cache, so callers never receive
        // null.
        return if (cacheTournaments == null) {
            TournamentCacheData()
        } else {
            cacheTournaments
        }
    }
}
