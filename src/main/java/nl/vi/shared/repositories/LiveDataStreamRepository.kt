/*
 * Keeps at most one WebSocket session per live feed (the matches list, a tournament's standing and
 * a single match) in a singleton, so all callers share the same connection and stream. Matches
 * events are copied into one StateFlow by a coroutine, while the standing and match open calls
 * return the session's own StateFlow. Each close call ends its session and clears the cached flow,
 * so the next open builds a new session. Network changes are passed to whichever sessions are
 * open.
 */
package nl.vi.shared.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import nl.vi.model.event.LiveDataEvent
import nl.vi.shared.network.websocket.WebSocketSession
import repositories.ViRepositories

object LiveDataStreamRepository : ViRepositories {
    /**
     * Starts from a default LiveDataEvent, so collectors have a value before any socket message
     * arrives; only events with a non-empty match replace it.
     */
    private val _liveMatchesSocketData = MutableStateFlow(LiveDataEvent())
    val liveMatchesSocketData: StateFlow<LiveDataEvent> get() = _liveMatchesSocketData

    private var matchesWebSocketSession: WebSocketSession? = null
    private var standingWebSocketSession: WebSocketSession? = null
    private var matchWebSocketSession: WebSocketSession? = null
    private var matchesCollectorJob: Job? = null

    internal var matchesWebSocketLiveData: StateFlow<LiveDataEvent>? = null
    private var standingWebSocketMatchesLiveData: StateFlow<LiveDataEvent>? = null
    private var matchWebSocketMatchesLiveData: StateFlow<LiveDataEvent>? = null

    //region Matches
    fun openMatchesLiveDataSocketConnection() {
        if (matchesWebSocketSession == null) {
            // A new session is built only when none is cached; otherwise the else branch reuses
            // the existing one.
            val webSocketSession = WebSocketSession().observeMatches(true)
            matchesWebSocketLiveData = webSocketSession.connect()

            // Any earlier collector is cancelled first so two coroutines never both write to the
            // shared flow.
            matchesCollectorJob?.cancel()
            // collectLatest drops the handling of an older event when a newer one arrives, and the
            // Main dispatcher keeps the writes on the main thread.
            matchesCollectorJob = CoroutineScope(Dispatchers.Main).launch {
                matchesWebSocketLiveData?.collectLatest {
                    if (!it.match.isEmpty()) {
                        _liveMatchesSocketData.value = it
                    }
                }
            }

            matchesWebSocketSession = webSocketSession
        } else {
            // With a session already cached, it is asked to reconnect instead of a second session
            // being created.
            establishConnection()
        }
    }

    private fun establishConnection() {
        // Reconnects only while the matches flow is still cached, which is cleared on close.
        if (matchesWebSocketLiveData != null) {
            matchesWebSocketSession?.establishConnection()
        }
    }

    fun closeMatchesLiveDataWebSocketConnection() {
        // The session is closed only if its flow is cached, but the collector job and flow are
        // cleared on every call.
        if (matchesWebSocketLiveData != null) {
            matchesWebSocketSession?.closeConnection()
            matchesWebSocketSession = null
        }
        matchesCollectorJob?.cancel()
        matchesCollectorJob = null
        matchesWebSocketLiveData = null
    }
    //endregion

    //region Standing
    private val closeStandingWebSocketConnectionMutableLiveData = MutableLiveData<Boolean>()
    val closeStandingWebSocketConnectionState: LiveData<Boolean> get() = closeStandingWebSocketConnectionMutableLiveData

    fun openStandingLiveDataConnection(tournamentID: String): StateFlow<LiveDataEvent> {
        // When already open, the cached flow is returned and tournamentID is not used, so a
        // different ID still gets the first tournament's stream.
        if (standingWebSocketSession != null && standingWebSocketMatchesLiveData != null) {
            return standingWebSocketMatchesLiveData!!
        } else {
            if (standingWebSocketMatchesLiveData == null) {
                val webSocketSession = WebSocketSession().addStandingTournamentID(tournamentID)
                standingWebSocketMatchesLiveData = webSocketSession.connect()
                standingWebSocketSession = webSocketSession
            }
        }

        // By this point the flow was either already cached or just created, which the non-null
        // assertion depends on.
        return standingWebSocketMatchesLiveData!!
    }

    fun closeStandingLiveDataConnection(): LiveData<Boolean> {
        if (standingWebSocketSession != null) {
            standingWebSocketSession?.closeConnection()
            standingWebSocketSession = null
            // The flag is only ever set to true, and only when a session existed; closing again
            // just returns the same LiveData.
            closeStandingWebSocketConnectionMutableLiveData.value = true
            standingWebSocketMatchesLiveData = null
        }

        return closeStandingWebSocketConnectionState
    }
    //endregion

    //region Match
    fun openMatchLiveDataConnection(matchID: String): StateFlow<LiveDataEvent> {
        // As with standing, an open feed is returned as is and matchID is not used.
        if (matchWebSocketSession != null && matchWebSocketMatchesLiveData != null) {
            return matchWebSocketMatchesLiveData!!
        } else {
            if (matchWebSocketMatchesLiveData == null) {
                val matchSocketSession = WebSocketSession().addMatchID(matchID)
                matchWebSocketMatchesLiveData = matchSocketSession.connect()
                matchWebSocketSession = matchSocketSession
            }
        }

        return matchWebSocketMatchesLiveData!!
    }

    private val closeMatchWebSocketConnectionMutableLiveData = MutableLiveData<Boolean>()
    val closeMatchWebSocketConnectionState: LiveData<Boolean> get() = closeMatchWebSocketConnectionMutableLiveData

    fun closeMatchLiveDataConnection(): LiveData<Boolean> {
        if (matchWebSocketSession != null) {
            matchWebSocketSession?.closeConnection()
            matchWebSocketSession = null
            closeMatchWebSocketConnectionMutableLiveData.value = true
            matchWebSocketMatchesLiveData = null
        }

        return closeMatchWebSocketConnectionState
    }
    //endregion

    fun onNetworkStateChange() {
        // Safe calls skip any feed whose session is closed.
        matchesWebSocketSession?.onNetworkStateChange()
        standingWebSocketSession?.onNetworkStateChange()
        matchWebSocketSession?.onNetworkStateChange()
    }
}
