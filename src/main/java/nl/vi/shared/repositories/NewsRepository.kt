/*
 * Fetches news article lists and the homepage grid layout from the content API, drops articles
 * that `canShowItem` rejects and marks read state before handing results back. Every fetch first
 * runs the connectivity check and then calls `viMainModule`. Failures never reach the caller as
 * exceptions: they become a response object whose `error` holds an `ErrorResponseDetail`. Some
 * methods suspend and return the response, while others launch on a new IO scope and report
 * through a lambda or a `RepositoryCallback`. The grid methods add a second pass that loads
 * matches for each matches widget through `MatchRepository` and replaces that widget's items in
 * place.
 */
package nl.vi.shared.repositories

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import nl.vi.application.ApiClients
import nl.vi.application.AppLoggerModule
import nl.vi.extensions.asGridBlockItem
import nl.vi.extensions.canShowItem
import nl.vi.extensions.extractErrorCode
import nl.vi.extensions.setArticleReadState
import nl.vi.feature.main.mainV2.data.RequestException
import nl.vi.model.article.ArticlesResponse
import nl.vi.model.bookmark.GridBlockListResponse
import nl.vi.model.match_v2.MatchGridTask
import nl.vi.model.news.NewsResponse
import nl.vi.shared.base.ObjectLogger
import nl.vi.shared.module.api.models.ErrorResponseDetail
import nl.vi.shared.network.ConnectionAvailabilityManager
import nl.vi.shared.repositories.callbacks.RepositoryCallback

import repositories.ViRepositories

object NewsRepository : ObjectLogger(), ApiClients, ViRepositories, AppLoggerModule {

    /**
     * These strings are compared against `nodeType`, `itemType` and similar fields of grid
     * content. Inside this object only `NODE_TYPE_GRID_MATCHES_CONTENT` and
     * `ITEM_TYPE_WIDGET_MATCHES` are compared.
     */
    val NODE_TYPE_GRID_WIDGET             = "mgnl:grid_widget"
    val NODE_TYPE_GRID_MATCHES_CONTENT    = "mgnl:grid_matches_content"
    val NODE_TYPE_GRID_TOPIC_CONTENT      = "mgnl:grid_topic_content"
    val NODE_TYPE_GRID_DEFAULT            = "mgnl:grid_default"
    val NODE_TYPE_GRID_SINGLE_TOPIC       = "mgnl:grid_single_topic"
    val NODE_TYPE_GRID_TWO_HIGHLIGHTS     = "mgnl:grid_two_highlights"
    val NODE_TYPE_GRID_SINGLE_HIGHLIGHT   = "mgnl:grid_single_highlight"
    val NODE_TYPE_GRID_LIVE_STREAM        = "mgnl:grid_live_stream"
    val TOPIC_TYPE                        = "topic"
    val ITEM_TYPE_WIDGET_MATCHES          = "widget_matches"
    val TYPE_WIDGET_RECENT_NEWS           = "widget_recent_news"
    val TYPE_WIDGET_MOST_READ_NEWS        = "widget_most_read_news"
    val ITEM_TYPE_WIDGET_IMPORTANT        = "widget_important"
    val ITEM_TYPE_LIVE_STREAM             = "livestream"
    val ITEM_TYPE_BETTING_TOPIC           = "bettingTopic"
    val ITEM_TYPE_MARKETING_HIGHLIGHT     = "marketing_highlight"
    val LABEL_TYPE_NONE                   = "none"
    val LABEL_TYPE_RED                    = "red"
    val LABEL_TYPE_PRO_LABEL              = "proLabel"
    val LABEL_TYPE_TRANSPARENT            = "transparent"
    val BACKGROUND_COLOR_BLUE             = "blue"
    val BACKGROUND_COLOR_BLACK            = "black"
    val BACKGROUND_COLOR_GREY             = "grey"
    val BACKGROUND_COLOR_WHITE            = "white"
    val BACKGROUND_COLOR_ORANGE           = "orange"

    /**
     * Suspends until the request finishes and always returns an `ArticlesResponse`: filtered,
     * read-marked articles on success, or an empty list with `error` set on any exception.
     */
    suspend fun getRecentNews(
        before: Long,
        count: Int
    ): ArticlesResponse {
        val url = "/.rest/mobileapp/content/v6/news/recent"

        // Created up front so the catch branch has an object to attach the error to.
        var response = ArticlesResponse()
        return try {
            // `let` ignores the connectivity check's result, so the check only has to run first.
            // Anything it throws skips the request and lands in the catch below.
            val call = ConnectionAvailabilityManager
                .checkIfDeviceIsConnected()
                .let { viMainModule.getRecentNews(before, count) }

            // Hidden articles are removed first, so read state is computed only for articles that
            // will be shown.
            val articleList = call.asSequence().filter { it.canShowItem() }.toList()
            val canRead = articleList.setArticleReadState()
            response = ArticlesResponse(canRead.toMutableList())
            log("$url call succeed!")
            response
        } catch (e: Exception) {
            // When the exception has no message, `toString()` on null yields the text "null`, and
            // that text is what `extractErrorCode` parses and what is logged.
            val message = e.message.toString()
            log("$url call failed with code ${message.extractErrorCode()} with error message: $message")
            response.apply { error = ErrorResponseDetail(message.extractErrorCode(), message) }
        }
    }

    /**
     * Returns as soon as the request is launched. The result or error arrives later through
     * `requestResponse`, invoked from the IO coroutine or from the exception handler, not on the
     * caller's thread.
     */
    suspend fun getMatchNews(
        matchID: String,
        before: Int,
        count: Int,
        requestResponse: (response: NewsResponse) -> Unit
    ) {
        val url = "/.rest/mobileapp/content/v6/news/match/$matchID"
        var response = NewsResponse()

        // A blank ID is reported synchronously, with code "500" and no request made, before any
        // coroutine starts.
        if (matchID.isBlank()) {
            log("$url call failed with due to Invalid match ID")
            response.apply {
                error = ErrorResponseDetail(500.toString(), "Invalid match ID (internal)")
                requestResponse(this@apply)
            }
            return
        }

        // Runs if the launched block throws, for example in the connectivity check or the API
        // call. It reports the same `response` object with `error` filled in, so the caller gets
        // exactly one callback either way.
        val coroutine = CoroutineExceptionHandler { _, throwable ->
            val message = throwable.message.toString()
            log("$url call failed with code ${message.extractErrorCode()} with error message: $message")
            response.apply {
                error = ErrorResponseDetail(message.extractErrorCode(), message)
                requestResponse(this@apply)
            }
        }

        // Each call creates its own scope that is not tied to the caller. Cancelling the caller's
        // coroutine does not stop this request.
        val scope = CoroutineScope(Dispatchers.IO)
            scope.launch(coroutine) {
                val data = ConnectionAvailabilityManager
                    .checkIfDeviceIsConnected()
                    .let { viMainModule.getMatchNews(matchID, before, count) }

                log("$url call succeed!")
                // The whole returned list goes to `setArticleReadState` without a `canShowItem`
                // filter. The new object replaces the one the error handler would have reported.
                response = NewsResponse(data.setArticleReadState())
                requestResponse(response)
            }
    }

    /**
     * Suspending variant of the tournament fetch. The defaults of 0 for `before` and `count` are
     * passed to the API unchanged, and there is no blank-ID check.
     */
    suspend fun getTournamentNewsAsync(
        tournamentID: String,
        before: Long = 0L,
        count: Int = 0
    ): NewsResponse {
        val response = NewsResponse()
        val urlMarket = "/.rest/mobileapp/content/v6/news/tournament/$tournamentID"

        return try {
            val call = ConnectionAvailabilityManager
                .checkIfDeviceIsConnected()
                .let { viMainModule.getTournamentNewsAsync(tournamentID, before, count) }

            val newList = call.filter { it.canShowItem() }.toList()
            log("$urlMarket call succeed!")
            response.apply { articleList = newList.setArticleReadState() }
        } catch (e: Exception) {
            val message = e.message.toString()
            log("$urlMarket call failed with code ${message.extractErrorCode()} with error message: $message")
            response.apply { error = ErrorResponseDetail(message.extractErrorCode(), message) }
        }
    }

    /**
     * Callback variant of `getTournamentNewsAsync`, using the same API call, filter and read-state
     * step. It returns before the result is ready.
     */
    suspend fun getTournamentNews(
        tournamentID: String,
        before: Long = 0L,
        count: Int = 0,
        requestResponse: (response: NewsResponse) -> Unit
    ) {
        // A single `val` shared by the handler and the coroutine. Both paths fill and report this
        // same instance.
        val response = NewsResponse()
        val urlMarket = "/.rest/mobileapp/content/v6/news/tournament/$tournamentID"

        val coroutine = CoroutineExceptionHandler { _, throwable ->
            val message = throwable.message.toString()
            log("$urlMarket call failed with code ${message.extractErrorCode()} with error message: $message")
            response.apply {
                error = ErrorResponseDetail(message.extractErrorCode(), message)
                requestResponse(this@apply)
            }
        }

        val scope = CoroutineScope(Dispatchers.IO)
            scope.launch(coroutine) {
                val newList = ConnectionAvailabilityManager
                    .checkIfDeviceIsConnected()
                    .let { viMainModule.getTournamentNewsAsync(tournamentID, before, count) }
                    .filter { it.canShowItem() }
                    .toList()

                log("$urlMarket call succeed!")
                response.apply { articleList = newList.setArticleReadState() }
                requestResponse(response)
            }
    }

    /**
     * Like the tournament fetch, but a blank `teamID` short-circuits into an error response with
     * code "500" and no request is sent.
     */
    suspend fun getTeamNews(
        teamID: String,
        before: Long = 0L,
        count: Int = 0
    ): NewsResponse {
        val response = NewsResponse()
        val urlMarket = "/.rest/mobileapp/content/v6/news/team/$teamID"

        if (teamID.isBlank()) {
            log("$urlMarket call failed with due to invalid team ID")
            return response.apply {
                error = ErrorResponseDetail(500.toString(), "invalid team ID (internal)")
            }
        }

        return try {
            val call = ConnectionAvailabilityManager
                .checkIfDeviceIsConnected()
                .let { viMainModule.getTeamNews(teamID, before, count) }

            val newList = call.filter { it.canShowItem() }.toList()
            log("$urlMarket call succeed!")
            response.apply { articleList = newList.setArticleReadState() }
        } catch (e: Exception) {
            val message = e.message.toString()
            log("$urlMarket call failed with code ${message.extractErrorCode()} with error message: $message")
            response.apply { error = ErrorResponseDetail(message.extractErrorCode(), message) }
        }
    }

    /**
     * Same shape as `getTeamNews` but calls `getPlayerArticles`. A blank ID returns an error
     * response without logging.
     */
    suspend fun getPlayerNews(
        playerID: String,
        before: Long = 0L,
        count: Int = 0
    ): NewsResponse {
        val response = NewsResponse()
        val urlMarket = "/.rest/mobileapp/content/v6/news/player/$playerID"

        if (playerID.isBlank()) {
            return response.apply {
                error = ErrorResponseDetail(500.toString(), "invalid player ID (internal)")
            }
        }

        return try {
            val call = ConnectionAvailabilityManager
                .checkIfDeviceIsConnected()
                .let { viMainModule.getPlayerArticles(playerID, before, count) }

            val newList = call.filter { it.canShowItem() }.toList()
            log("$urlMarket call succeed!")
            response.apply { articleList = newList.setArticleReadState() }
        } catch (e: Exception) {
            val message = e.message.toString()
            log("$urlMarket call failed with code ${message.extractErrorCode()} with error message: $message")
            response.apply { error = ErrorResponseDetail(message.extractErrorCode(), message) }
        }
    }

    /**
     * Loads the grid, then fills every `widget_matches` item inside `grid_matches_content` blocks
     * with match data. A failed widget only loses its own fill; only failures before or outside
     * that loop produce an error response.
     */
    suspend fun getGridSelection(pro: Boolean = false): GridBlockListResponse {
        val url = "/.rest/mobileapp/content/v7/news/grid_selection"
        var gridBlockListResponse = GridBlockListResponse()

        return try {
            // Reassigning the outer variable means that a later failure in the catch attaches the
            // error to the fetched grid rather than to an empty one.
            gridBlockListResponse = ConnectionAvailabilityManager
                .checkIfDeviceIsConnected()
                .let { viMainModule.getGridSelection(pro) }

            // One task per matches widget; a null item id becomes an empty string.
            val matchList = arrayListOf<MatchGridTask>()

            val gridMatches = gridBlockListResponse.gridBlocks
                .asSequence()
                .filter { it.nodeType == NODE_TYPE_GRID_MATCHES_CONTENT }
                .toList()

            // Example: two matches blocks holding items with ids "a" and "b" give tasks [a, b].
            // Items of other types in those blocks are skipped.
            gridMatches.forEach { gridBlock ->
                gridBlock.items.asSequence()
                    .filter { it.itemType == ITEM_TYPE_WIDGET_MATCHES }
                    .toList()
                    .forEach { item -> matchList.add(MatchGridTask(item.id ?: "", arrayListOf())) }
            }

            // Fill each matches widget with the matches of its block
            matchList.forEach { task ->
                try {
                    // One request per widget, made one after another in task order.
                    val matches = MatchRepository.getMatchBlock(task.widgetID)

                    // Rescans every matches block for an item with this id. In each block the
                    // first hit is filled, so the same id in several blocks fills each of them
                    // with the same matches.
                    gridBlockListResponse.gridBlocks
                        .asSequence()
                        .filter { it.nodeType == NODE_TYPE_GRID_MATCHES_CONTENT }
                        .toList()
                        .forEach { block ->
                            block.items
                                .asSequence()
                                .filter { it.itemType == ITEM_TYPE_WIDGET_MATCHES && it.id == task.widgetID }
                                .firstOrNull()
                                .run {
                                    this?.let {
                                        // Clearing before adding replaces rather than appends. The
                                        // items list of the response is changed in place, and that
                                        // list is what gets returned.
                                        it.items.clear()
                                        it.items.addAll(matches.asGridBlockItem())
                                    }
                                }
                        }
                } catch (e: Exception) {
                    // Caught per widget, so that widget keeps the items the grid response had and
                    // the loop goes on with the next task.
                    log("/.rest/sportdata/v1/matches/homepage/${task.widgetID} call failed with code ${e.message}")
                }
            }

            log("$url call succeed!")
            gridBlockListResponse
        } catch (e: Exception) {
            val message = e.message.toString()
            log("$url call failed with code ${message.extractErrorCode()} with error message: $message")
            gridBlockListResponse.apply { error = ErrorResponseDetail(message.extractErrorCode(), message) }
        }
    }

    /**
     * Callback version of `getGridSelection`. A `RequestException` goes to `onRequestFailed`
     * untouched, any other failure goes to `onFailed` with `error` set, and success goes to
     * `onResponse`.
     */
    suspend fun getMainNewsGridItems(pro: Boolean = false, callback: RepositoryCallback<GridBlockListResponse>) {
        val url = "/.rest/mobileapp/content/v7/news/grid_selection"
        var gridBlockListResponse = GridBlockListResponse()

        val coroutine = CoroutineExceptionHandler { _, throwable ->
            val message = throwable.message.toString()
            log("$url call failed with code ${message.extractErrorCode()} with error message: $message")
            // Only this exception type bypasses the error-detail wrapping. Every other throwable
            // is converted by message.
            if (throwable is RequestException) {
                callback.onRequestFailed(throwable)
            } else {
                gridBlockListResponse.apply {
                    error = ErrorResponseDetail(message.extractErrorCode(), message)
                    callback.onFailed(this)
                }
            }
        }

        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch(coroutine) {
            gridBlockListResponse = ConnectionAvailabilityManager
                .checkIfDeviceIsConnected()
                .let { viMainModule.getGridSelection(pro) }

            // An empty grid is delivered at once, skipping the matches pass.
            if (gridBlockListResponse.gridBlocks.isEmpty()) {
                callback.onResponse(gridBlockListResponse)
                return@launch
            }

            val gridMatches = gridBlockListResponse.gridBlocks
                .asSequence()
                .filter { it.nodeType == NODE_TYPE_GRID_MATCHES_CONTENT }
                .toList()

            val matchList = arrayListOf<MatchGridTask>()
            gridMatches.forEach { gridBlock ->
                gridBlock.items.asSequence()
                    .filter { it.itemType == ITEM_TYPE_WIDGET_MATCHES }
                    .toList()
                    .forEach { item -> matchList.add(MatchGridTask(item.id ?: "", arrayListOf())) }
            }

            // Fill each matches widget with the matches of its block
            matchList.forEach { task ->
                try {
                    val matches = MatchRepository.getMatchBlock(task.widgetID)

                    gridBlockListResponse.gridBlocks
                        .asSequence()
                        .filter { it.nodeType == NODE_TYPE_GRID_MATCHES_CONTENT }
                        .toList()
                        .forEach { block ->
                            block.items
                                .asSequence()
                                .filter { it.itemType == ITEM_TYPE_WIDGET_MATCHES && it.id == task.widgetID }
                                .firstOrNull()
                                .run {
                                    this?.let {
                                        it.items.clear()
                                        it.items.addAll(matches.asGridBlockItem())
                                    }
                                }
                        }
                } catch (e: Exception) {
                    log("/.rest/sportdata/v1/matches/homepage/${task.widgetID} call failed with code ${e.message}")
                }
            }
            // Called after all widget fetches finish or fail, so receivers see the grid with
            // matches already merged in.
            callback.onResponse(gridBlockListResponse)
            log("$url call succeed!")
        }
    }
}
