/*
 * Holds the view state of a pro user's interest-based article list as a StateFlow, seeded from a
 * SavedStateHandle entry so that the state survives recreation. The start-up load, reload, refresh
 * and load-more paths all go through retrieveUserInfo. It checks keycloakHandler's pro status and
 * then runs RetrieveUserInfoAction with a completion that leads into loading articles.
 * loadProMyInterestListJob is the shared guard that keeps reloads, refreshes and article loads
 * from overlapping. Scroll position is written back to the handle on every scroll, and reloadData
 * clears it.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import nl.vi.compose.util.appLogger
import nl.vi.compose.util.authentication
import nl.vi.compose.util.keycloakHandler
import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.data.ProMyInterestViewState
import repositories.ViRepositories

class ProMyInterestViewModel(private val saveStateHandle: SavedStateHandle) : ViewModel(),
    ViRepositories {

    /**
     * Holds the latest job started by refreshData or loadProMyInterestArticles. reloadData,
     * refreshData and loadProMyInterestArticles each skip their work while it is active.
     */
    private var loadProMyInterestListJob: Job? = null

    private val proMyInterestStateHandleKey = "proMyInterest"

    /**
     * Starts from the saved entry when one exists, so scroll position and flags are restored after
     * recreation. Otherwise it starts from a default ProMyInterestViewState.
     */
    internal val _proMyInterestViewState =
        MutableStateFlow(saveStateHandle.get<ProMyInterestViewState>(proMyInterestStateHandleKey) ?: ProMyInterestViewState())
    val proMyInterestViewState: StateFlow<ProMyInterestViewState>
        get() = _proMyInterestViewState.asStateFlow()

    init {
        // Only pro users without an in-app subscription load articles. Everyone else gets the
        // placeholder and the loading view cleared right away.
        if (authentication.isPro() && !authentication.hasInAppSubscription()) {
            retrieveUserInfo {
                loadProMyInterestArticles({
                    // Clear the loading flags, the second one after a short delay
                    viewModelScope.launch {
                        _proMyInterestViewState.update {
                            it.copy(isLoading = false)
                        }
                        // showLoadingView stays true for two seconds after isLoading is
                        // cleared. The success and error paths do the same thing.
                        delay(2.seconds)
                        _proMyInterestViewState.update {
                            it.copy(showLoadingView = false)
                        }
                    }
                }, {
                    // Clear the loading flags, the second one after a short delay
                    viewModelScope.launch {
                        _proMyInterestViewState.update {
                            it.copy(isLoading = false)
                        }
                        delay(2.seconds)
                        _proMyInterestViewState.update {
                            it.copy(showLoadingView = false)
                        }
                    }
                })
            }
        } else {
            // A plain assignment is enough here because, in this branch, init launches no
            // coroutine that could write to the state at the same time.
            _proMyInterestViewState.value = proMyInterestViewState.value.copy(
                showLoadingView = false,
                showMyInterestPlaceHolder = true
            )
        }
    }

    fun onScrollUpdate(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) {
        _proMyInterestViewState.update {
            it.copy(
                firstVisibleIndex = firstVisibleItemIndex,
                firstVisibleOffset = firstVisibleItemScrollOffset
            )
        }
        // Saves after every scroll event. The write runs later on Dispatchers.IO and reads the
        // state at that moment, so it stores whatever is current then.
        saveState()
    }

    fun reloadData() {
        // Skip reloading the page as already in progress
        if (loadProMyInterestListJob?.isActive == true) {
            return
        }
        // Resets every field, including scroll position and paging, and then drops the saved copy,
        // so a recreation after a reload starts from defaults.
        _proMyInterestViewState.update {
            ProMyInterestViewState()
        }
        clearState()
        retrieveUserInfo {
            loadProMyInterestArticles(
                onSucceed = ReloadDataLaunch(this),
                onError = ReloadDataLaunch(this)
            )
        }
    }

    fun refreshData() {
        // Skip refreshing the page as already in progress
        if (loadProMyInterestListJob?.isActive == true) {
            // A refresh that arrives during a running load finishes at once with isRefreshing
            // cleared, instead of waiting for that load.
            _proMyInterestViewState.update {
                it.copy(
                    isRefreshing = false
                )
            }
            return
        }
        _proMyInterestViewState.update {
            it.copy(
                isRefreshing = true
            )
        }
        // Storing this job means that later reloadData, refreshData and loadProMyInterestArticles
        // calls see a load in progress while it runs.
        loadProMyInterestListJob = viewModelScope.launch(Dispatchers.IO) {
            val completion = RefreshDataLoadArticles(viewModel = this@ProMyInterestViewModel)
            retrieveUserInfo(completion)
        }
    }

    fun loadMoreData() {
        // Once the paging end is reached, this returns with no state change at all, so
        // isRefreshing is not set.
        if (proMyInterestViewState.value.pagingEndReached) return
        // Load-more uses isRefreshing as its busy flag, the same flag refreshData uses.
        _proMyInterestViewState.update {
            it.copy(
                isRefreshing = true
            )
        }
        viewModelScope.launch(Dispatchers.IO) {
            val completion = ProMyInterestLoadMoreAction(viewModel = this@ProMyInterestViewModel)
            retrieveUserInfo(completion)
        }
    }

    fun retrieveUserInfo(onCompletion: () -> Unit) {
        // Returns without calling onCompletion when keycloakHandler is not pro, and shows the
        // placeholder with the loading and refreshing flags cleared instead.
        if (!keycloakHandler.isPro()) {
            _proMyInterestViewState.update {
                it.copy(isRefreshing = false, showLoadingView = false, showMyInterestPlaceHolder = true)
            }
            return
        }
        // Calling async and then await inside the same coroutine runs RetrieveUserInfoAction like
        // a sequential call. The caller still returns at once because launch does not block.
        viewModelScope.launch {
            val deferredTask = async {
                RetrieveUserInfoAction(this@ProMyInterestViewModel, onCompletion).invoke()
            }
            deferredTask.await()
        }
    }

    internal fun loadProMyInterestArticles(onSucceed: () -> Unit = ProMyInterestEmptyCallbackFirst, onError: () -> Unit = ProMyInterestEmptyCallbackSecond) {
        // If already loading content, don't load the content again
        if (loadProMyInterestListJob?.isActive == true) return
        loadProMyInterestListJob = viewModelScope.launch {
            // onError is passed to both the response handler and the error handler, while
            // onSucceed goes only to the response handler.
            personalisationRepository.updatePersonalOptions(
                LoadArticlesOnResponse(this@ProMyInterestViewModel, onError, onSucceed),
                LoadArticlesOnError(this@ProMyInterestViewModel, onError)
            )
        }
    }

    private fun saveState() {
        viewModelScope.launch(Dispatchers.IO) {
            // Stores the whole view state under proMyInterestStateHandleKey, the same key the
            // initial state is read from.
            saveStateHandle[proMyInterestStateHandleKey] = proMyInterestViewState.value
        }
    }

    private fun clearState() {
        saveStateHandle.remove<ProMyInterestViewState>(proMyInterestStateHandleKey)
    }

    internal fun log(message: String) {
        // Prefixes each message with the runtime class name, so a subclass would be tagged with
        // its own name.
        appLogger.log("[${javaClass.simpleName}] - $message")
    }
}
