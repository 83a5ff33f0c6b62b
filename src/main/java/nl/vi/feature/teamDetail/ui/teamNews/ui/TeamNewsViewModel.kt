/*
 * Supplies one team's articles as paged data and turns each page-load result into one observable
 * view state for the loading, empty, refreshing and error displays. Each load the paging source
 * reports is handled on the main thread after a pause. A running item count then decides which
 * single state field changes. refresh and reloadTeamNews reset that count so that the next loads
 * are treated as first loads.
 */
package nl.vi.feature.teamDetail.ui.teamNews.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlin.time.DurationUnit
import kotlin.time.toDuration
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
import nl.vi.feature.teamDetail.ui.teamNews.data.TeamNewsViewState
import nl.vi.feature.teamDetail.ui.teamNews.domain.TeamNewsViewPagingSource
import nl.vi.model.article.Article
import nl.vi.shared.network.ConnectionAvailabilityManager

class TeamNewsViewModel(private val teamID: String) : ViewModel() {

    private val _teamNewsViewState = MutableStateFlow(TeamNewsViewState())
    val teamNewsViewState: StateFlow<TeamNewsViewState>
        get() = _teamNewsViewState.asStateFlow()

    /**
     * Running count of articles loaded since the last reset. While it is zero, the load handler
     * treats errors and empty pages as first-load results.
     */
    private var totalItems = 0

    /**
     * Only sets flags: with a network it marks refreshing, which a later load clears; offline, it
     * stores an offline error instead.
     */
    fun refresh() {
        resetTotalItems()

        if (ConnectionAvailabilityManager.isNetworkAvailable()) {
            _teamNewsViewState.update { it.copy(isRefreshingData = true) }
        } else {
            _teamNewsViewState.update { it.copy(requestError = RequestException("offline", serverUnavailable = false)) }
        }
    }

    fun reloadTeamNews() {
        resetTotalItems()
        // Replaces the whole state with defaults rather than copying, so any error, empty or
        // refresh flag is dropped.
        _teamNewsViewState.value = TeamNewsViewState()
    }

    fun retrieveTeamNewsArticles(): Flow<PagingData<Article>> {
        return getTeamNewsArticles { itemCount, e ->
            // Short pause before the view state is updated after each page load
            delay(500.toDuration(DurationUnit.MILLISECONDS))

            // Once items have been counted, an offline result leaves the shown list and state
            // untouched.
            if (e.isOffline() && totalItems != 0) {
                return@getTeamNewsArticles
            }

            if (e != null && totalItems == 0) {
                _teamNewsViewState.update { it.copy(requestError = e) }
                return@getTeamNewsArticles
            }

            // An empty first load replaces the whole state, so any refresh flag or error is reset
            // as well.
            if (totalItems == 0 && itemCount == 0) {
                _teamNewsViewState.value = TeamNewsViewState(showEmptyView = true, showLoadingView = false)
                return@getTeamNewsArticles
            }

            // For example, pages of 20 and then 7 items give 27.
            totalItems += itemCount

            // Returns after hiding the loader, so a pending refresh flag is cleared only on a
            // later load.
            if (totalItems > 0 && teamNewsViewState.value.showLoadingView) {
                _teamNewsViewState.update { it.copy(showLoadingView = false) }
                return@getTeamNewsArticles
            }

            if (teamNewsViewState.value.isRefreshingData) {
                _teamNewsViewState.update { it.copy(isRefreshingData = false) }
                return@getTeamNewsArticles
            }

            if (e != null && teamNewsViewState.value.listIsEmpty) {
                _teamNewsViewState.update { it.copy(requestError = e) }
            }
        }
    }

    private fun getTeamNewsArticles(
        onLoadCompleted: suspend CoroutineScope.(loadSize: Int, error: RequestException?) -> Unit,
    ) : Flow<PagingData<Article>> =
        Pager(PagingConfig(pageSize = 20), initialKey = 0L) {
            TeamNewsViewPagingSource(
                teamID = teamID,
            ) { loadSize, error ->
                // The paging source reports load results synchronously; handle them on the main thread
                viewModelScope.launch(Dispatchers.Main) {
                    onLoadCompleted(loadSize, error)
                }
            }
        }.flow.cachedIn(viewModelScope)

    private fun resetTotalItems() {
        totalItems = 0
    }
}
