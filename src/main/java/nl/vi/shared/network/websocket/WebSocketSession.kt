/*
 * Opens an OkHttp WebSocket to an endpoint chosen from a standing tournament id, a match id or the
 * matches flag, and publishes connection state and decoded messages through one StateFlow of
 * LiveDataEvent. Callers set the ids or flag with the chaining setters before connect(), since the
 * URL is derived from them at connect time. Incoming text is queued and drained by
 * broadcastMessage at most one event per second. Failures either schedule a delayed reconnect or
 * set a flag that onNetworkStateChange later acts on.
 */
package nl.vi.shared.network.websocket

import java.io.EOFException
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.vi.application.AppUtilities
import nl.vi.extensions.asEventObject
import nl.vi.extensions.asStandingObject
import nl.vi.extensions.toMatchLiveEvent
import nl.vi.shared.network.interceptor.LocalServerInterceptor
import nl.vi.extensions.toMatchObject
import nl.vi.model.event.LiveDataEvent
import nl.vi.shared.module.api.models.ErrorResponseDetail
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import repositories.ViRepositories
import retrofit2.HttpException

class WebSocketSession() : WebSocketListener(), AppUtilities, ViRepositories {

    companion object {
        /**
         * Status code passed to WebSocket.close, the WebSocket protocol's normal-closure code.
         */
        const val NORMAL_CLOSURE = 1000
    }
    //region Operation session data check variables
    @Volatile
    private var isExecutingTask = false
    /**
     * Set when a failure should be retried later; only onNetworkStateChange reads and clears it.
     */
    private var mustReEstablishConnection = false
    //endRegion
    //region Observers variables
    private var observeMatches = false
    //endRegion
    //region Reference variables
    private var webSocket: WebSocket? = null
    //endRegion
    //region State flow variables
    private val mutableLiveDataState: MutableStateFlow<LiveDataEvent> = MutableStateFlow(
        LiveDataEvent()
    )
    /**
     * Read-only view handed to callers; only this class writes the mutable flow.
     */
    private fun getCurrentLiveDataState(): StateFlow<LiveDataEvent> = mutableLiveDataState.asStateFlow()
    //endregion
    //region Tournament id variables
    private var standingTournamentID: String = ""
    /**
     * Returns this so setup can be chained before connect().
     */
    fun addStandingTournamentID(id: String): WebSocketSession {
        standingTournamentID = id
        return this
    }
    //endregion
    //region Match id variables
    private var matchID: String = ""
    fun addMatchID(id: String): WebSocketSession {
        matchID = id
        return this
    }
    //endregion
    //region Queue variables
    private val taskQueue: Queue<String> = LinkedList()
    //endregion
    //region Time variables
    private val reEstablishConnectionDelayInCaseOfError: Duration = 3.seconds
    private val reEstablishConnectionDelay: Duration = 1.seconds
    private val className = this::class.java.simpleName
    private val reconnectionTaskDelay: Duration = 3.seconds
    /**
     * OkHttp ping interval in milliseconds, so 30 seconds between pings.
     */
    private val connectionPingInterval: Long = 30000
    //endregion
    //region Url variable
    private var webSocketURL = ""
    //endregion
    fun observeMatches(observe: Boolean): WebSocketSession {
        observeMatches = observe
        return this
    }
    /**
     * Returns the flow at once; connection state arrives later through the listener callbacks.
     */
    fun connect(): StateFlow<LiveDataEvent> {
        establishConnection()
        return getCurrentLiveDataState()
    }
    //region Connection helper functions
    fun establishConnection() {
        // Recomputed on every call, so a reconnect uses whatever ids and flag are current.
        webSocketURL = getWebSocketURL()
        // With no id and no flag the URL is blank, nothing connects and the flow keeps its initial
        // event.
        if (webSocketURL.isNotBlank()) {
            log("${webSocketURL} establishing connection....")
            try {
                // A new client is built on every call, including each reconnect.
                val client = OkHttpClient()
                    .newBuilder()
                    .pingInterval(connectionPingInterval, TimeUnit.MILLISECONDS)
                    .addInterceptor(LocalServerInterceptor())
                    .build()
                client.newWebSocket(
                    Request.Builder().url(webSocketURL).build(),
                    this@WebSocketSession
                )
                // Stops the dispatcher accepting new tasks; the already-submitted connect still
                // runs.
                client.dispatcher.executorService.shutdown()
            } catch (e: HttpException) {
                handleError(e)
            }
        }
    }
    fun closeConnection() {
        // Does nothing until onOpen has stored a socket, or after handleError has cleared it.
        webSocket?.let {
            // OkHttp returns false if the socket is already closing or closed; that case is
            // published as state 5.
            if (it.close(NORMAL_CLOSURE, ""))
                mutableLiveDataState.value = LiveDataEvent(state = 2)
            else mutableLiveDataState.value = LiveDataEvent(state = 5).apply {
                error = ErrorResponseDetail(code = "", message = "Unable to close connection")
            }
        }
    }
    private fun getWebSocketURL(): String {
        // Order sets precedence: if both ids are set, the standing endpoint wins over the match
        // endpoint.
        return when {
            standingTournamentID != "" -> WebSocketEndpoint.getStandingEndpoint(standingTournamentID)
            matchID != "" -> WebSocketEndpoint.getMatchEndpoint(matchID)
            observeMatches -> WebSocketEndpoint.MATCHES
            else -> ""
        }
    }
    //endregion
    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        log("${webSocketURL} on connection open: $webSocket")
        // Stored so closeConnection can close this socket.
        this@WebSocketSession.webSocket = webSocket
        CoroutineScope(Dispatchers.Main).launch {
            mutableLiveDataState.value = LiveDataEvent(state = 1)
        }
    }
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        log("${webSocketURL} on connection closed with code: $code and reason: $reason")
        // State 2 carries the close code and reason, e.g. code 1000 becomes error code "1000".
        val event = LiveDataEvent(state = 2)
        event.error = ErrorResponseDetail(
            code = code.toString(),
            message = reason
        )
        CoroutineScope(Dispatchers.Main).launch {
            mutableLiveDataState.value = event
        }
    }
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        handleError(t, response)
    }
    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
        log("${webSocketURL} on event received: $text")
        // Blank frames are dropped without queuing or broadcasting.
        if (text.isNotBlank()) {
            // Locks on this, the same monitor as the synchronized broadcastMessage.
            synchronized(this) { taskQueue.add(text) }
            broadcastMessage()
        }
    }
    private fun handleError(error: Throwable, response: Response? = null) {
        log("${webSocketURL} on connection failure with error $error")
        log("${webSocketURL} on connection failure with error message ${error.message}")
        // Connection dropped while the network is still up: reconnect after a short delay
        if (error is EOFException && isNetworkAvailable()) {
            CoroutineScope(Dispatchers.Default).launch {
                // Cleared so closeConnection is a no-op until the new socket opens.
                webSocket = null
                delay(reEstablishConnectionDelay)
                establishConnection()
            }
            // Returning here means no error event is published for this case.
            return
        }
        when {
            // Matched on the lowercased exception message text, not on the exception type.
            error.message?.lowercase()?.contains("software caused connection abort") == true -> {
                CoroutineScope(Dispatchers.IO).launch {
                    delay(reEstablishConnectionDelayInCaseOfError)
                    if (isNetworkAvailable())
                        establishConnection()
                    else mustReEstablishConnection = true
                }
                return
            }
            error.message?.lowercase()?.contains("no address associated with hostname") == true -> {
                // Only flags a later retry; execution falls through and still publishes the error
                // event.
                mustReEstablishConnection = true
            }
        }
        // With no HTTP response, the code is "500 (internal)" and the message comes from the
        // exception.
        val event = LiveDataEvent(state = 5).apply {
            this.error = ErrorResponseDetail(
                code = response?.code?.toString() ?: "500 (internal)",
                message = response?.message ?: error.message.toString()
            )
        }
        CoroutineScope(Dispatchers.Main).launch {
            mutableLiveDataState.value = event
        }
    }
    @Synchronized
    private fun broadcastMessage() {
        // Ensures only one drain loop runs; later calls while busy just leave their text in the
        // queue.
        if (!isExecutingTask) {
            isExecutingTask = true
            if (taskQueue.isNotEmpty()) {
                val event: LiveDataEvent
                taskQueue.poll()?.apply {
                    // Here observeMatches is checked first, unlike in getWebSocketURL, so with a
                    // match id and the flag both set the URL is the match endpoint but each
                    // message is parsed as a match object.
                    event = when {
                        observeMatches -> LiveDataEvent(
                            state = 4,
                            match = this.toMatchObject()
                        )
                        matchID.isNotBlank() -> LiveDataEvent(
                            state = 4,
                            event = this.asEventObject()
                        )
                        standingTournamentID.isNotBlank() -> LiveDataEvent(
                            state = 4,
                            standing = this.asStandingObject()
                        )
                        else -> LiveDataEvent(
                            state = 4
                        )
                    }
                    if (observeMatches)
                        // In matches mode each message is also written to the match repository,
                        // before the event is published.
                        matchRepositoryV2.updateMatch(this.toMatchLiveEvent())
                    CoroutineScope(Dispatchers.Main).launch {
                        mutableLiveDataState.value = event
                        withContext(Dispatchers.Default) {
                            // Checking the queue and clearing the busy flag under the same lock as
                            // onMessage means a message queued at that moment is not left
                            // stranded.
                            val queueEmpty = synchronized(this@WebSocketSession) {
                                (taskQueue.peek() == null).also { if (it) isExecutingTask = false }
                            }
                            if (!queueEmpty) {
                                // Spaces out emissions: three messages that arrive together are
                                // published at about 0, 1 and 2 seconds.
                                delay(1000)
                                // The flag is cleared so that the recursive call passes the busy
                                // guard.
                                isExecutingTask = false
                                broadcastMessage()
                            }
                        }
                    }
                } ?: run {
                    // poll returned null, so the busy flag is released without emitting.
                    isExecutingTask = false
                }
            } else {
                isExecutingTask = false
            }
        }
    }
    //region Network state helper functions
    fun onNetworkStateChange() {
        // Reconnects only when a failure has set the flag and the network is back.
        if (
            isNetworkAvailable() &&
            mustReEstablishConnection
        ) {
            // Cleared before launching, so repeated network callbacks do not start several
            // reconnects.
            mustReEstablishConnection = false
            CoroutineScope(Dispatchers.IO).launch {
                delay(reconnectionTaskDelay)
                establishConnection()
            }
        }
    }
    //endregion
    private fun log(message: String) = appLogger.log("[$className] - $message")
}
