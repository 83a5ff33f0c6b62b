/*
 * Holds the bookmark screen state in a StateFlow that starts from a copy saved in the
 * SavedStateHandle and is written back there after scrolling and after each loaded page.
 * loadBookmarks, refreshMyViBookmarkList and loadMoreMyViBookmarkItem each start a job that calls
 * loadBookmarkList. loadBookmarkList calls loadBookmarkData with the current list size as the
 * offset, then updates the list on the main dispatcher. Each entry point skips its request while
 * its stored job is still active. unBookmarkArticle removes an item locally before calling the
 * repository, and reloadDataIfNeeded switches between the no-pro view and a fresh load as the
 * account status changes.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViBookmark.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import nl.vi.compose.util.appLogger
import nl.vi.compose.util.authentication
import nl.vi.extensions.asGridItemList
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViBookmark.data.MyViBookmarkViewState
import nl.vi.model.bookmark.GridBlockListResponse
import nl.vi.model.gridblock.GridBlockItem
import nl.vi.model.personalisation.PersonsalisationStatus
import nl.vi.shared.module.api.models.ErrorResponseDetail
import nl.vi.shared.repositories.callbacks.RepositoryCallback
import repositories.ViRepositories

class MyViBookmarkViewModel(private val saveStateHandle: SavedStateHandle) : ViewModel(), ViRepositories {
    private var loadMoreMyViBookmarksListJob: Job? = null
    private var loadMyViBookmarksListJob: Job? = null
    private var unBookmarkedJob: Job? = null

    /**
     * Starts from the state saved under myViBookmarkStateHandleKey when there is one. A restored
     * non-empty list makes the first loadBookmarks keep it instead of fetching again.
     */
    private val _myViBookmarkViewState = MutableStateFlow(
        saveStateHandle.get<MyViBookmarkViewState>(myViBookmarkStateHandleKey) ?: MyViBookmarkViewState()
    )

    /**
     * Runs after the state flow above is initialised, since Kotlin runs initialisers in textual
     * order. Constructing the view model therefore already performs the pro check and the first
     * load.
     */
    init {
        loadBookmarks()
    }

    val myViBookmarkViewState: StateFlow<MyViBookmarkViewState>
        get() = _myViBookmarkViewState.asStateFlow()


    fun loadBookmarks() {
        // Users without pro get the no-pro view with both loading flags off, and nothing is
        // fetched.
        if (!authentication.isPro()) {
            _myViBookmarkViewState.update { prevState ->
                prevState.copy(
                    showNoProView = true,
                    showLoadingView = false,
                    isLoading = false
                )
            }
            return
        }
        // While the first-page job is still active, a second call does nothing.
        if (loadMyViBookmarksListJob?.isActive == true) return
        // A fresh load only happens when nothing is loaded yet; otherwise the loaded list is kept
        // and only showLoadingView is cleared.
        if (myViBookmarkViewState.value.myViBookmarkNewsList.isEmpty()) {
            // Resetting to the default state and removing the saved copy leaves the list empty, so
            // loadBookmarkList requests offset 0.
            _myViBookmarkViewState.update { prevState ->
                MyViBookmarkViewState()
            }
            clearState()
            // This is the only caller that passes onError, so only the initial load records
            // myViBookmarkRequestError.
            loadMyViBookmarksListJob = CoroutineScope(Dispatchers.IO).launch {
                loadBookmarkList(
                    onCompletion = {
                        CoroutineScope(Dispatchers.Main).launch {
                            _myViBookmarkViewState.update { prevState ->
                                prevState.copy(
                                    isLoading = false
                                )
                            }
                            // showLoadingView is cleared two seconds after isLoading, not together
                            // with it.
                            delay(2.toDuration(DurationUnit.SECONDS))
                            _myViBookmarkViewState.update { prevState ->
                                prevState.copy(
                                    showLoadingView = false
                                )
                            }
                        }
                    },
                    onError = { errorDetail ->
                        CoroutineScope(Dispatchers.Main).launch {
                            // On failure both loading flags are cleared at once and the error
                            // detail is kept for the view.
                            _myViBookmarkViewState.update { prevState ->
                                prevState.copy(
                                    showLoadingView = false,
                                    isLoading = false,
                                    myViBookmarkRequestError = errorDetail
                                )
                            }
                        }
                    }
                )
            }
        } else {
            _myViBookmarkViewState.update { prevState ->
                prevState.copy(
                    showLoadingView = false
                )
            }
        }
    }


    /**
     * Syncs the view state with the current subscription and pro status.
     */
    fun reloadDataIfNeeded() {
        // An in-app subscription is checked before the pro status and wins over it. The whole
        // state, including any loaded list, is replaced by the no-pro view.
        if (authentication.hasInAppSubscription()) {
            _myViBookmarkViewState.update {
                MyViBookmarkViewState(
                    showNoProView = true,
                    showLoadingView = false

                )
            }

            return
        }

        // Becoming pro while the no-pro view is shown clears the state. Because the list is then
        // empty, loadBookmarks takes its fresh-load branch. Losing pro while the list view is
        // shown switches to the no-pro view. Any other combination leaves the state untouched.
        if (authentication.isPro()
            && myViBookmarkViewState.value.showNoProView
        ) {
            _myViBookmarkViewState.update {
                MyViBookmarkViewState()
            }
            loadBookmarks()
        } else if (!authentication.isPro()
            && !myViBookmarkViewState.value.showNoProView
        ) {
            _myViBookmarkViewState.update {
                MyViBookmarkViewState(
                    showNoProView = true,
                    showLoadingView = false
                )
            }
        }
    }


    /**
     * Stores the first visible item and its offset and persists them, so a restored state can
     * bring back the scroll position.
     */
    fun onScrollUpdate(index: Int, offset: Int) {
        _myViBookmarkViewState.update { prevState ->
            prevState.copy(
                firstVisibleIndex = index,
                firstVisibleOffset = offset
            )
        }
        saveState()
    }

    fun refreshMyViBookmarkList() {
        // If a load job is still active, a refresh only clears isLoading and starts nothing.
        if (loadMyViBookmarksListJob?.isActive == true) {
            _myViBookmarkViewState.update { prevState -> prevState.copy(isLoading = false) }
            return
        }
        _myViBookmarkViewState.update { prevState -> prevState.copy(isLoading = true) }
        // The current list is not cleared here, and loadBookmarkList uses its size as the offset.
        // With 20 items loaded the request starts at 20, and any returned items are appended.
        loadMyViBookmarksListJob = CoroutineScope(Dispatchers.IO).launch {
            loadBookmarkList(
                onCompletion = {
                    CoroutineScope(Dispatchers.Main).launch {
                        _myViBookmarkViewState.update { prevState ->
                            prevState.copy(
                                isLoading = false
                            )
                        }
                    }
                }
            )
        }
    }

    fun loadMoreMyViBookmarkItem() {
        // pagingEndReached is set when a page has fewer than 20 items or a request fails, and it
        // stops further paging.
        if (myViBookmarkViewState.value.pagingEndReached) return
        if (loadMoreMyViBookmarksListJob?.isActive == true) return
        loadMoreMyViBookmarksListJob = CoroutineScope(Dispatchers.IO).launch {
            // isLoading is set from the IO coroutine, which is fine because
            // MutableStateFlow.update applies its change atomically from any thread.
            _myViBookmarkViewState.update { prevState -> prevState.copy(isLoading = true) }
            loadBookmarkList(
                onCompletion = {
                    CoroutineScope(Dispatchers.Main).launch {
                        _myViBookmarkViewState.update { prevState ->
                            prevState.copy(
                                isLoading = false
                            )
                        }
                    }
                }
            )
        }
    }

    /**
     * Launches its own IO coroutine and returns at once. onCompletion runs after a successful page
     * has been merged and saved. onError runs after pagingEndReached is set on failure and
     * defaults to doing nothing.
     */
    private fun loadBookmarkList(
        onCompletion: () -> Unit,
        onError: (ErrorResponseDetail?) -> Unit = {}
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            async {
                loadBookmarkData(
                    offset = myViBookmarkViewState.value.myViBookmarkNewsList.size,
                    myViBookmarkNewsList = {
                        CoroutineScope(Dispatchers.Main).launch {
                            _myViBookmarkViewState.update { prevState ->
                                prevState.copy(
                                    pagingEndReached = it.isEmpty() || it.size < 20,
                                    myViBookmarkNewsList = if (it.isNotEmpty()) {
                                        // Appends the new page to the current list in place
                                        myViBookmarkViewState.value.myViBookmarkNewsList.apply { addAll(it) }
                                    } else {
                                        myViBookmarkViewState.value.myViBookmarkNewsList
                                    }
                                )
                            }
                            // Saving after the update means the persisted copy already contains
                            // the new page.
                            saveState()
                            onCompletion.invoke()
                        }
                    },
                    errorResponse = {
                        log("Error loading more bookmark items, code: ${it?.code} - cause: ${it?.message}")
                        CoroutineScope(Dispatchers.Main).launch {
                            // Only loadMoreMyViBookmarkItem checks this flag. Refresh and
                            // loadBookmarks still fetch after an error.
                            _myViBookmarkViewState.update { prevState ->
                                prevState.copy(pagingEndReached = true)
                            }
                            onError.invoke(it)
                        }
                    }
                )
            }.await()
        }
    }


    fun dismissErrorDialog() {
        // Clears the flag set when removing a bookmark fails.
        _myViBookmarkViewState.update { prevState -> prevState.copy(showUnBookmarkErrorDialog = false) }
    }

    fun unBookmarkArticle(articleID: String) {
        // Only one removal runs at a time, and a tap during a running removal is ignored.
        if (unBookmarkedJob?.isActive == true) return
        unBookmarkedJob = CoroutineScope(Dispatchers.Main).launch {
            // Only the first item whose id matches is removed. If no id matches, the copied list
            // equals the old one.
            val item = myViBookmarkViewState.value.myViBookmarkNewsList
                .asSequence()
                .filter { it.id == articleID }
                .firstOrNull()

            val newList = ArrayList(myViBookmarkViewState.value.myViBookmarkNewsList)
            item?.let { newList.remove(it) }

            _myViBookmarkViewState.update { prevState ->
                prevState.copy(
                    myViBookmarkNewsList = newList,
                )
            }
            // Only onFailed is overridden, so success changes nothing further. On failure the
            // dialog flag is set and the item stays removed from the list.
            bookmarkRepository.removeBookmark(
                articleID,
                object : RepositoryCallback<PersonsalisationStatus> {
                    override fun onFailed(error: PersonsalisationStatus) {
                        super.onFailed(error)
                        _myViBookmarkViewState.update { prevState ->
                            prevState.copy(showUnBookmarkErrorDialog = true)
                        }
                    }
                })
        }
    }

    /**
     * Fetches one page at the given offset. Every returned grid item is marked bookmarked before
     * the list goes to the callback. A failure passes the response's error detail, which may be
     * null.
     */
    internal fun loadBookmarkData(
        offset: Int = 0,
        myViBookmarkNewsList: (List<GridBlockItem>) -> Unit,
        errorResponse: (ErrorResponseDetail?) -> Unit
    ) {
        bookmarkRepository.getBookmarkListAsync(offset, object :
            RepositoryCallback<GridBlockListResponse> {
            override fun onResponse(response: GridBlockListResponse) {
                super.onResponse(response)

                val selectedListItems = ArrayList(response.gridBlocks)
                val reselectedBoomarkedListItems = selectedListItems.asGridItemList()
                    .map { it.setBookmarkState(true) }
                    .toList()

                myViBookmarkNewsList.invoke(reselectedBoomarkedListItems)

            }

            override fun onFailed(error: GridBlockListResponse) {
                super.onFailed(error)
                errorResponse.invoke(error.error)
            }
        })
    }

    /**
     * The value is read when the IO coroutine runs, not when saveState is called. It therefore
     * stores whatever state is current at that moment.
     */
    internal fun saveState() {
        CoroutineScope(Dispatchers.IO).launch {
            saveStateHandle[myViBookmarkStateHandleKey] = myViBookmarkViewState.value
        }
    }

    /**
     * Removes the saved copy so a later restore cannot bring back a list that is being reloaded.
     */
    private fun clearState() {
        saveStateHandle.remove<MyViBookmarkViewState>(myViBookmarkStateHandleKey)
    }

    internal fun log(message: String) {
        // Prefixes the message with the class's simple name, for example "[MyViBookmarkViewModel]
        // - message".
        appLogger.log("[${this::class.java.simpleName}] - $message")
    }

    companion object {
        /**
         * The key under which the view state is both saved and read back.
         */
        const val myViBookmarkStateHandleKey = "myViBookmarks"
    }
}
