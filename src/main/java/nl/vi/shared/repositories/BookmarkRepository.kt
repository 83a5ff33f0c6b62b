/*
 * Fetches, adds and removes a signed-in user's bookmarks over the network and mirrors adds and
 * removes in the local bookmark database. Callback methods launch a job on the IO dispatcher,
 * check connectivity, get an access token from keyCloakRepository, call viMainModule, and report
 * through a RepositoryCallback. A CoroutineExceptionHandler turns any thrown failure into a
 * response object whose error holds the code extracted from the exception message. The suspend
 * variants take a token from the caller and return a MyViBookmarkResponseList instead. Network
 * calls are gated on being logged in, while sync, article updates and bookmark state are gated on
 * isPro.
 */
package nl.vi.shared.repositories

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import nl.vi.application.ApiClients
import nl.vi.application.AppUtilities
import nl.vi.compose.util.authentication
import nl.vi.extensions.asGridItemList
import nl.vi.extensions.extractErrorCode
import nl.vi.extensions.isUnAuthorizedResponse
import nl.vi.model.bookmark.GridBlockItem
import nl.vi.model.bookmark.GridBlockListResponse
import nl.vi.model.bookmark.MyViBookmarkResponseList
import nl.vi.model.personalisation.PersonsalisationStatus
import nl.vi.shared.base.ObjectLogger
import nl.vi.shared.db.bookmark.data.BookmarkDataEntity
import nl.vi.shared.module.api.models.ErrorResponseDetail
import nl.vi.shared.network.ConnectionAvailabilityManager
import nl.vi.shared.repositories.callbacks.RepositoryCallback

import repositories.ViRepositories

object BookmarkRepository : ObjectLogger(), ApiClients, AppUtilities, ViRepositories {

    /**
     * Page size passed as the count to every list request; the offset argument picks where a page
     * starts.
     */
    const val BookmarkRequestCount = 20

    var list: List<BookmarkDataEntity> = arrayListOf()

    /**
     * Loads one page of bookmarks and reports it to the callback, retrying once with a freshly
     * retrieved token when the first attempt fails with an unauthorized code.
     */
    fun getBookmarkListAsync(
        offset: Int = 0,
        callback: RepositoryCallback<GridBlockListResponse>
    ) {
        val authentication = nl.vi.compose.util.authentication
        val url = "/.rest/mobileapp/content/v6/bookmarks/list"
        if (authentication.isLoggedIn()) {
            // The handler catches anything thrown by the connectivity check, the token fetch or
            // the request, so the callback always gets a failure object rather than an uncaught
            // exception.
            CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, exception ->
                val errorMessage = exception.message.toString()
                log("$url call failed with code ${errorMessage.extractErrorCode()} with error message: $errorMessage")
                // Only an unauthorized code triggers the retry; every other code is reported
                // straight away in the else branch.
                if ( errorMessage.extractErrorCode().isUnAuthorizedResponse()) {
                    // Retry once with a freshly retrieved access token
                    CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, retryException ->
                        val retryMessage = retryException.message.toString()
                        log("$url retry failed with code ${retryMessage.extractErrorCode()} with error message: $retryMessage")
                        val response = GridBlockListResponse()
                        response.error = ErrorResponseDetail(retryMessage.extractErrorCode(), retryMessage)
                        callback.onFailed(response)
                    }) {
                        keyCloakRepository.retrieveAccessToken { _, token ->
                            if (token.isNotBlank()) {
                                callback.onResponse(viMainModule.getBookmarksListAsync(offset, BookmarkRequestCount, token))
                            } else {
                                val response = GridBlockListResponse()
                                response.error = ErrorResponseDetail(errorMessage.extractErrorCode(), errorMessage)
                                callback.onFailed(response)
                            }
                        }
                    }
                } else {
                    // Non-unauthorized failures are delivered on the Main dispatcher; the retry
                    // paths above call the callback from the IO scope instead.
                    CoroutineScope(Dispatchers.Main).launch {
                        val response = GridBlockListResponse()
                        response.error = ErrorResponseDetail(errorMessage.extractErrorCode(), errorMessage)
                        callback.onFailed(response)
                    }
                }
            }) {
                ConnectionAvailabilityManager.checkIfDeviceIsConnected()
                // The async block is awaited inside the same launch, so an exception from it still
                // reaches the handler above.
                async {
                    keyCloakRepository.retrieveAccessToken { _, token ->
                        callback.onResponse(viMainModule.getBookmarksListAsync(offset, BookmarkRequestCount, token))
                        log("$url call succeed!")
                    }
                }.await()
            }
        } else {
            // When logged out no coroutine starts and the callback fails at once on the calling
            // thread.
            val response = GridBlockListResponse()
            response.error = ErrorResponseDetail("", "$url call not made because user is not logged in")
            callback.onFailed(response)
        }
    }

    /**
     * Loads the first set of bookmarks with the given token and returns them; a blank token or a
     * logged-out user returns an empty list and only logs why.
     */
    suspend fun getInitialBookmarkLoad(accessToken: String): MyViBookmarkResponseList {
        var bookmarkList = MyViBookmarkResponseList()
        val url = "/.rest/mobileapp/content/v6/bookmarks/list"
        val authentication = nl.vi.compose.util.authentication
        if (authentication.isLoggedIn()) {
            if (accessToken.isNotBlank()) {
                CoroutineScope(Dispatchers.IO).launch(
                    CoroutineExceptionHandler { _, exception ->
                        val errorMessage = exception.message.toString()
                        log("$url call failed with code ${errorMessage.extractErrorCode()} with error message: $errorMessage")
                        // On failure the error is attached to whichever list object bookmarkList
                        // holds at that moment, which is the initial empty one unless assignment
                        // already happened.
                        bookmarkList.error = ErrorResponseDetail(errorMessage.extractErrorCode(), errorMessage)
                    }
                ) {
                    ConnectionAvailabilityManager.checkIfDeviceIsConnected()
                    async {
                        // The result is whatever loadInitialBookmarks leaves in the ref's element,
                        // read after it returns and assigned over the initial empty list.
                        bookmarkList = Ref.ObjectRef<MyViBookmarkResponseList>().also { loadInitialBookmarks(accessToken, url, it) }.element
                    }.await()
                }.join()
            } else {
                log("$url call not made because access token is blank")
            }
        } else {
            log("$url call not made because user is not logged in")
        }
        return bookmarkList
    }

    /**
     * Suspend counterpart of the callback variant: it uses the caller's token, makes no retry, and
     * reports failure through the error field of the returned list.
     */
    suspend fun getBookmarkListAsync(
        offset: Int = 0,
        accessToken: String
    ): MyViBookmarkResponseList {
        val bookmarkList = MyViBookmarkResponseList()
        val url = "/.rest/mobileapp/content/v6/bookmarks/list"
        val authentication = nl.vi.compose.util.authentication
        if (authentication.isLoggedIn()) {
            if (accessToken.isNotBlank()) {
                CoroutineScope(Dispatchers.IO).launch(
                    CoroutineExceptionHandler { _, exception ->
                        val errorMessage = exception.message.toString()
                        log("$url call failed with code ${errorMessage.extractErrorCode()} with error message: $errorMessage")
                        bookmarkList.error = ErrorResponseDetail(errorMessage.extractErrorCode(), errorMessage)
                    }
                ) {
                    ConnectionAvailabilityManager.checkIfDeviceIsConnected()
                    async {
                        // The response's gridBlocks are converted to grid items and appended to
                        // the list's data, so a failed call leaves data empty.
                        bookmarkList.data.addAll(viMainModule.getBookmarksListAsync(offset, BookmarkRequestCount, accessToken).gridBlocks.asGridItemList())
                        log("$url call succeed!")
                    }.await()
                }.join()
            } else {
                log("$url call not made because access token is blank")
            }
        } else {
            log("$url call not made because user is not logged in")
        }
        return bookmarkList
    }

    /**
     * Removes the bookmark on the server, then from the local database, then reports success.
     */
    fun removeBookmark(articleID: String, callback: RepositoryCallback<PersonsalisationStatus>) {
        val authentication = nl.vi.compose.util.authentication
        val url = "/.rest/mobileapp/content/v6/bookmarks/remove"
        if (authentication.isLoggedIn()) {
            CoroutineScope(Dispatchers.IO).launch(
                CoroutineExceptionHandler { _, exception ->
                    val errorMessage = exception.message.toString()
                    log("$url call failed with code ${errorMessage.extractErrorCode()} with error message: $errorMessage")
                    val response = PersonsalisationStatus()
                    response.error = ErrorResponseDetail(
                        errorMessage.extractErrorCode(),
                        errorMessage
                    )
                    callback.onFailed(response)
                }
            ) {
                ConnectionAvailabilityManager.checkIfDeviceIsConnected()
                async {
                    keyCloakRepository.retrieveAccessToken { _, token ->
                        viMainModule.removeBookmark(articleID, token)
                        // The entity is built with only the article id as uuid, which is all the
                        // delete needs to identify the row.
                        viDatabaseHandler.deleteBookmark(BookmarkDataEntity(uuid = articleID))
                        callback.onResponse(PersonsalisationStatus("Succeed"))
                        log("$url call succeed!")
                    }
                }.await()
            }
        } else {
            log("$url call not made because user is not logged in")
            val response = PersonsalisationStatus()
            response.error = ErrorResponseDetail("", "call not made because user is not logged in")
            callback.onFailed(response)
        }
    }

    /**
     * Mirror of removeBookmark: server add first, then the local insert, then success.
     */
    fun addBookmark(articleID: String, callback: RepositoryCallback<PersonsalisationStatus>) {
        val authentication = nl.vi.compose.util.authentication
        val url = "/.rest/mobileapp/content/v6/bookmarks/add"
        if (authentication.isLoggedIn()) {
            CoroutineScope(Dispatchers.IO).launch(
                CoroutineExceptionHandler { _, exception ->
                    val errorMessage = exception.message.toString()
                    log("$url call failed with code ${errorMessage.extractErrorCode()} with error message: $errorMessage")
                    val response = PersonsalisationStatus()
                    response.error = ErrorResponseDetail(
                        errorMessage.extractErrorCode(),
                        errorMessage
                    )
                    callback.onFailed(response)
                }) {
                ConnectionAvailabilityManager.checkIfDeviceIsConnected()
                async {
                    keyCloakRepository.retrieveAccessToken { _, token ->
                        viMainModule.addBookmark(articleID, token)
                        // The local row is written only after the server call returns without
                        // throwing, keeping the database from gaining bookmarks the server
                        // rejected.
                        viDatabaseHandler.addBookmark(BookmarkDataEntity(uuid = articleID))
                        callback.onResponse(PersonsalisationStatus("Succeed"))
                        log("$url call succeed!")
                    }
                }.await()
        }
        } else {
            log("$url call not made because user is not logged in")
            val response = PersonsalisationStatus()
            response.error = ErrorResponseDetail("", "call not made because user is not logged in")
            callback.onFailed(response)
        }
    }

    /**
     * For pro users, starts an initial bookmark load in the background with a freshly retrieved
     * token and returns immediately.
     */
    fun syncDataIfNeeded() {
        if (authentication.isPro()) {
            CoroutineScope(Dispatchers.IO).launch {
                keyCloakRepository.retrieveAccessToken { _, token ->
                    getInitialBookmarkLoad(token)
                }
            }
        }
    }

    /**
     * For pro users, hands the grid items to replaceBookmarkArticles on the IO dispatcher without
     * waiting for it to finish.
     */
    internal fun updateBookmarkArticles(gridItems: ArrayList<GridBlockItem>) {
        if (authentication.isPro()) {
            CoroutineScope(Dispatchers.IO).launch {
                replaceBookmarkArticles(gridItems)
            }
        }
    }

    /**
     * Answers from the local database only, synchronously on the calling thread; non-pro users and
     * blank ids always get false.
     */
    fun getBookmarkState(articleID: String): Boolean {
        val authentication = nl.vi.compose.util.authentication
        return if (authentication.isPro()) {
            return if (articleID.isNotBlank()) {
                // The accessor is initialised before each query, so the lookup works even if
                // nothing else has prepared the database yet.
                bookmark_databaseAccessor.init()
                viDatabaseHandler.isArticleBookmark(articleID)
            } else {
                false
            }
        } else {
            false
        }
    }
}
