/*
 * Exposes a paged flow of a player's news articles and a view state for loading, refreshing,
 * empty-list and error conditions. Each page load reports its item count and any error through a
 * callback, which runs on the main dispatcher after a short delay and folds the result into the
 * state. refresh() sets the refreshing flag, which the next completed load clears;
 * reloadPlayerNews() resets the counter and state to defaults.
 */
package nl.vi.feature.playerDetail.ui.playerNews.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.vi.extensions.isOffline
import nl.vi.feature.main.mainV2.data.RequestException
import nl.vi.feature.playerDetail.ui.playerNews.data.PlayerNewsViewState
import nl.vi.feature.playerDetail.ui.playerNews.domain.PlayerNewsViewPagingSource
import nl.vi.model.article.Article
import nl.vi.shared.network.ConnectionAvailabilityManager

class PlayerNewsViewModel(private val playerID: String) : ViewModel() {

    /**
     * Running count of articles loaded since the last reset; zero means nothing is shown yet,
     * which decides whether errors reach the view.
     */
    private var totalItems = 0

    private val _playerNewsViewState = MutableStateFlow(
        PlayerNewsViewState()
    )
    val playerNewsViewState: StateFlow<PlayerNewsViewState>
        get() = _playerNewsViewState.asStateFlow()

    fun refresh() {
        // When offline, no refresh flag is set; an offline error is stored instead.
        if (ConnectionAvailabilityManager.isNetworkAvailable()) {
            _playerNewsViewState.update {
                it.copy(
                    isRefreshingData = true
                )
            }
        } else {
            _playerNewsViewState.update {
                it.copy(
                    requestError =
                    RequestException("offline", false)
                )
            }
        }
    }

    fun reloadPlayerNews() {
        // Resetting the count makes the next load be treated as a first load again.
        totalItems = 0
        _playerNewsViewState.value =
            PlayerNewsViewState()
    }

    /**
     * Branches are checked in order and the first match returns. Example: a first page of 20 while
     * the loading view shows gives totalItems 20, hides the loader and stops; a later offline
     * failure is then ignored.
     */
    fun retrievePlayerNewsArticles(): Flow<PagingData<Article>> = getPlayerNewsArticles { _,
                                                               loadedItems,
                                                               requestException ->
        delay(500.milliseconds) // used to have a delay between loading the views
        // Offline errors are dropped once items exist, so the list already shown stays in place.
        if (requestException.isOffline() && totalItems != 0) {
            return@getPlayerNewsArticles // I'm offline but already have items to show
        }
        if (requestException != null && totalItems == 0) { // I don't have items to show
            _playerNewsViewState.update {
                it.copy(requestError = requestException)
            }
            return@getPlayerNewsArticles
        }
        // A clean first load with zero items replaces the whole state, which also clears any
        // refresh flag or error.
        if (totalItems == 0 && loadedItems == 0) { // no items at all to show
            _playerNewsViewState.value =
                PlayerNewsViewState(
                    showLoadingView = false,
                    listIsEmpty = true,
                )
            return@getPlayerNewsArticles
        }
        totalItems += loadedItems
        if (loadedItems > 0 && playerNewsViewState.value.listIsEmpty) {
            _playerNewsViewState.update { it.copy(listIsEmpty = false) }
        }
        if (totalItems > 0 && playerNewsViewState.value.showLoadingView) {
            _playerNewsViewState.update {
                it.copy(
                    showLoadingView = false
                )
            }
            return@getPlayerNewsArticles // first time loading the items
        }
        // Reached only once items exist and the loader is already hidden.
        if (playerNewsViewState.value.isRefreshingData) {
            _playerNewsViewState.update {
                it.copy(
                    isRefreshingData = false
                )
            }
            return@getPlayerNewsArticles // loading the new items
        }
        // Errors after the first load surface only while the list is still flagged empty.
        if (requestException != null && playerNewsViewState.value.listIsEmpty) {
            _playerNewsViewState.update {
                it.copy(requestError = requestException)
            }
        }
    }

    private fun getPlayerNewsArticles(
        onLoadCompleted: suspend (CoroutineScope, Int, RequestException?) -> Unit
    ): Flow<PagingData<Article>> {
        // Pages start at key 0 with 20 items each; cachedIn keeps loaded pages for the ViewModel's
        // lifetime.
        return Pager(
            config = PagingConfig(pageSize = 20),
            initialKey = 0L,
            pagingSourceFactory = {
                PlayerNewsViewPagingSource(playerID) { loadedItems, requestException ->
                    CoroutineScope(Dispatchers.Main).launch {
                        onLoadCompleted(this, loadedItems, requestException)
                    }
                }
            }
        ).flow.cachedIn(viewModelScope)
    }
}
