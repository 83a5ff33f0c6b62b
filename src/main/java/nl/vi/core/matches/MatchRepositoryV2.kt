/*
 * Keeps a process-wide registry of match state objects and starts match API requests on coroutine
 * scopes. A socket collector started in init pushes each live event into the matching entries of
 * allMatches and liveMatches, drops entries that are no longer live, and then promotes live
 * entries from allMatches again. Each request method launches on IO with its own exception handler
 * and reports through a callback. addMatchStateFlow and addToMatchesStateFlowList feed allMatches,
 * keeping IDs unique by checking under a lock on the queue. liveMatches is a Compose snapshot
 * list, so composables that read it see additions and removals.
 */
package nl.vi.core.matches

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.SavedStateHandle
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import nl.vi.application.ApiClients
import nl.vi.application.AppDatabases
import nl.vi.application.AppLoggerModule
import nl.vi.application.AppPreference
import nl.vi.compose.util.encryption
import nl.vi.extensions.asMatchWithStateFlow
import nl.vi.extensions.asMatchWithStateFlowList
import nl.vi.extensions.asMatchLiveEvent
import nl.vi.extensions.isLive
import nl.vi.model.match_v2.Match
import nl.vi.model.match_v2.MatchStateListResponse
import nl.vi.model.match_v2.MatchStateResponse
import nl.vi.model.match_v2.detail.MatchDetailResponse
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.model.match_v2.match_state_flow.match_live_event.MatchLiveEvent
import nl.vi.shared.base.ObjectLogger
import nl.vi.shared.module.api.models.ErrorResponseDetail
import repositories.ViRepositories

object MatchRepositoryV2 : ObjectLogger(), ApiClients,
    ViRepositories,
    AppLoggerModule,
    AppDatabases,
    AppPreference {

    /**
     * The live subset of allMatches. checkForLiveMatches is the only place that adds to it, and
     * the socket collector is the only place that removes from it.
     */
    val liveMatches = mutableStateListOf<MatchStateFlow>()
    /**
     * The queue allows duplicates by itself, so ID uniqueness rests on the add paths checking for
     * an existing ID while holding synchronized(allMatches).
     */
    val allMatches = ConcurrentLinkedQueue<MatchStateFlow>()

    init {
        // Keep the tracked matches in sync with the live socket feed
        CoroutineScope(Main).launch {
            // collectLatest cancels an unfinished block when a newer event arrives. The Main scope
            // keeps the liveMatches mutations on the main thread.
            liveDataStreamRepository.liveMatchesSocketData.collectLatest { event ->
                if (event.isEmpty())
                    // Empty events are skipped, and so are events whose match has no ID (see the
                    // let below).
                    return@collectLatest

                event.match.id?.let { matchID ->
                    allMatches.asSequence().filter { it.id == matchID }.firstOrNull()
                        ?.updateData(event.asMatchLiveEvent())

                    liveMatches.asSequence().filter { it.id == matchID }.firstOrNull()
                        ?.updateData(event.asMatchLiveEvent())

                    // toList takes a snapshot first, because removing items while a sequence walks
                    // the same list would hit a concurrent modification. Pruning runs before
                    // checkForLiveMatches, so a match that this event made live is added back
                    // straight away.
                    liveMatches.asSequence().filter { !it.isLive() }
                        .toList()
                        .forEach { it.let { item -> liveMatches.remove(item) } }

                    checkForLiveMatches()
                }
            }
        }
    }

    /**
     * Mutable backing value, starting at 0. minutesUpdate below exposes it read-only.
     */
    internal val _minutesUpdate = MutableStateFlow(0f)
    val minutesUpdate: StateFlow<Float> get() = _minutesUpdate

    fun updateMinute() {
        // Fire-and-forget, so the caller does not wait for updateMinuteBody to finish.
        CoroutineScope(Main).launch { updateMinuteBody() }
    }

    fun updateMatch(matchUpdateEvent: MatchLiveEvent) {
        // Only the first matching entry in allMatches is updated. The MyVi repository is told
        // about the event whether or not a match was found.
        allMatches.asSequence().filter(UpdateMatchFilter(matchUpdateEvent)).firstOrNull()
            ?.updateData(matchUpdateEvent)

        myViRepositoryV2.updateMatchState(matchUpdateEvent)
    }

    fun reloadAllMatches(savedStateHandle: SavedStateHandle) {
        CoroutineScope(IO).launch { reloadAllMatchesBody(savedStateHandle) }
    }

    suspend fun getMatch(matchID: String, result: (MatchDetailResponse) -> Unit) {
        // A shared holder, so that the exception handler and fetchMatch work on the same response
        // object, which starts as a default MatchDetailResponse.
        val response = Ref.ObjectRef<MatchDetailResponse>().apply { element = MatchDetailResponse() }
        val apiName = "/.rest/sportdata/v1/match/$matchID/detail"

        // With a blank ID, no request is made. The callback runs right away in the caller's
        // coroutine with error code "500".
        if (matchID.isNotBlank()) {
            val handler = MatchExceptionHandler(apiName, response, result)
            CoroutineScope(IO).launch(handler) {
                fetchMatch(response, matchID, apiName, result)
            }
        } else {
            log("$apiName call failed cause: blank match ID provided")
            response.element.error = ErrorResponseDetail("500", "Blank match ID provided")
            result(response.element)
        }
    }

    suspend fun getDetails(
        matchID: String,
        response: (MatchDetailResponse) -> Unit,
    ) {
        // Unlike getMatch, there is no blank-ID check, so the ID goes straight into the path.
        val apiName = "/.rest/sportdata/v1/match/$matchID/detail"
        val handler = DetailsExceptionHandler(apiName, response)
        CoroutineScope(IO).launch(handler) {
            fetchMatchDetails(matchID, apiName, response)
        }
    }

    suspend fun getTeamMatches(
        teamID: String,
        tournamentID: String = "",
        response: (Map<String, List<MatchStateFlow>>, ErrorResponseDetail?) -> Unit,
    ) {
        val apiName = "/.rest/sportdata/v1/matches/team/$teamID"
        val handler = GetTeamMatchesErrorHandler(apiName, response)
        CoroutineScope(IO).launch(handler) {
            getTeamMatchesRequest(teamID, tournamentID, response, apiName)
        }
    }

    fun refineMatchListAndGroupByHeaderLabel(matchList: ArrayList<Match>): Map<String, List<MatchStateFlow>> {
        return matchList
            .asSequence()
            .map {
                // The header label is derived by MatchStateFlow itself from the match date.
                it.asMatchWithStateFlow()
            }.groupBy {
                // groupBy keeps keys in order of first appearance and keeps the input order within
                // each group. For example, A and B with label X and C with label Y give X: A true,
                // B false and Y: C true, so the alternation restarts in every group.
                it.matchHeaderDateLabel
            }.mapValues { (_, matches) ->
                var useAlternateBackground = true
                matches.forEach { match ->
                    match.alternateBackground = useAlternateBackground
                    useAlternateBackground = !useAlternateBackground
                }
                matches
            }
    }

    suspend fun getMatches(
        selectedDate: String,
        requestResponse: (MatchStateResponse) -> Unit,
    ) {
        val apiName = "/.rest/sportdata/v1/matches"
        if (selectedDate.isNotBlank()) {
            val handler = MatchesExceptionHandler(apiName, selectedDate, requestResponse)
            CoroutineScope(IO).launch(handler) {
                getMatchesRequest(apiName, selectedDate, requestResponse)
            }
        } else {
            // A blank date skips the request and delivers a "500" error response on Main.
            val response = MatchStateResponse().apply {
                log("$apiName - Invalid match list selected date")
                error = ErrorResponseDetail("500", "Invalid match list selected date")
            }
            CoroutineScope(Main).launch {
                deliverMatchesResponse(requestResponse, response)
            }
        }
    }

    suspend fun getMatches(
        matchIDsList: ArrayList<String>,
        response: (MatchStateListResponse) -> Unit,
    ) {

        log("tournament id list size: ${matchIDsList.size}")
        // Sorting makes the key independent of input order, so ["b","a"] and ["a","b"] both join
        // to "ab" and hash the same. Duplicates are kept.
        val uniqueList = matchIDsList.sorted()
        val key = encryption.hashMD5(uniqueList.joinToString(""))

        val apiName = "/.rest/sportdata/v1/matches/ids"
        val handler = GetMatchesErrorHandler(apiName, response)
        CoroutineScope(IO).launch(handler) {
            getMatchesByIdListRequest(apiName, key, uniqueList, response)
        }
    }

    internal fun addMatchStateFlow(matchStateFlow: MatchStateFlow) {
        // The existence check and the add run under one lock, so two threads cannot both add the
        // same ID.
        synchronized(allMatches) {
            if (allMatches.none { it.id == matchStateFlow.id }) {
                allMatches.add(matchStateFlow)
            }
        }
    }

    fun addToMatchesStateFlowList(matches: ArrayList<Match>) {

        // An existing entry is updated in place from the received values rather than replaced, so
        // anyone collecting its flows keeps watching the same object. A new received entry is
        // added only when it is not empty.
        matches.asMatchWithStateFlowList()
            .forEach { received -> synchronized(allMatches) {

                allMatches
                    .asSequence()
                    .filter { it.id == received.id }
                    .firstOrNull()
                    ?.updateData(
                        MatchLiveEvent(
                            status = received.status.value,
                            homeScore = received.homeScore.value,
                            awayScore = received.awayScore.value,
                            periodId = received.periodId,
                            startOfCurrentStage = received.startOfCurrentStage.value,
                            relatedMatchHomeScore = received.relatedMatchHomeScore.value,
                            relatedMatchAwayScore = received.relatedMatchAwayScore.value,
                            aggregateWinnerId = received.aggregateWinnerId.value,
                            staticData = received.staticData.value,
                            matchPhase = received.matchPhase.value
                        )
                    )
                    ?: run {
                        if (!received.isEmpty()) {
                            allMatches.add(received)
                        }
                    }
            } }

        // Runs once after every received match has been merged.
        checkForLiveMatches()
    }

    internal fun checkForLiveMatches() {
        // Only adds entries, skipping IDs already present. Entries that stop being live stay in
        // the list until the socket collector prunes them.
        allMatches.asSequence().filter { it.isLive() }
            .toList()
            .forEach { item -> synchronized(liveMatches) {
                if (liveMatches.none { it.id == item.id }) {
                    liveMatches.add(item)
                }
            } }
    }
}
