/*
 * Keeps the view state for a paged list of grid block items and turns each page-load result into
 * state changes. loadArticles builds a Pager whose paging source reports each load's item count
 * and error. The callback runs in viewModelScope, waits 500 ms, then updates a running item total
 * and the error, empty, loading and refreshing flags. refresh and reloadData zero the total, so
 * the next load is handled as an initial one.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proAllStories.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import nl.vi.feature.main.mainV2.data.RequestException
import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proAllStories.data.ProAllStoriesViewState
import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proAllStories.domain.ProAllStoriesPagingSource
import nl.vi.model.gridblock.GridBlockItem

class ProAllStoriesViewModel : ViewModel() {
    private val _proAllStoriesState = MutableStateFlow(ProAllStoriesViewState())
    val proAllStoriesState: StateFlow<ProAllStoriesViewState> = _proAllStoriesState.asStateFlow()

    /**
     * Sum of items from all loads since the last reset; zero means nothing has loaded yet, which
     * limits the error and empty cases to the first load.
     */
    private var totalItems = 0

    fun updateScrollPosition(firstVisibleIndex: Int, firstVisibleOffset: Int) {
        _proAllStoriesState.update {
            it.copy(
                firstVisibleIndex = firstVisibleIndex,
                firstVisibleOffset = firstVisibleOffset
            )
        }
    }

    fun loadArticles(): Flow<PagingData<GridBlockItem>> {
        // Each callback makes at most one state change, so the order of checks matters: a first
        // page of 20 items with the loading view shown sets the total to 20 and hides the loading
        // view, leaving the refreshing flag as it is.
        return getProAllStoriesArticle { itemsCount, error ->
            // Short pause before the view state is updated
            delay(500.milliseconds)

            // Error occurred on initial load, expose it in the view state
            if (error != null && totalItems == 0) {
                // An error after items have loaded skips this branch and only adds itemsCount to
                // the total.
                _proAllStoriesState.update {
                    it.copy(requestError = error, isRefreshingData = false)
                }
                return@getProAllStoriesArticle
            }

            // On initial load while articles are not available
            if (totalItems == 0 && itemsCount == 0) {
                _proAllStoriesState.update {
                    it.copy(showEmptyView = true, showLoadingView = false, isRefreshingData = false)
                }
                return@getProAllStoriesArticle
            }

            // on success
            totalItems += itemsCount

            // Data available for the first time, update loading status and hide loading view
            if (totalItems > 0 && proAllStoriesState.value.showLoadingView) {
                _proAllStoriesState.update {
                    it.copy(showLoadingView = false)
                }
                return@getProAllStoriesArticle
            }

            // Disable refreshing state
            if (proAllStoriesState.value.isRefreshingData) {
                _proAllStoriesState.update {
                    it.copy(isRefreshingData = false)
                }
                return@getProAllStoriesArticle
            }
        }
    }

    /**
     * Every report is launched as its own coroutine, so the delay does not hold up the paging
     * source.
     */
    private fun getProAllStoriesArticle(onLoadCompleted: suspend CoroutineScope.(Int, RequestException?) -> Unit) =
        Pager(
            PagingConfig(
                pageSize = 20
            ),
            initialKey = 0L
        ) {
            // Pager calls this factory for each new paging source, and every source reports into
            // the same callback.
            ProAllStoriesPagingSource { itemsCount, error ->
                viewModelScope.launch {
                    onLoadCompleted.invoke(this, itemsCount, error)
                }
            }
        }.flow.cachedIn(viewModelScope)

    fun refresh() {
        resetTotalItems()
        _proAllStoriesState.update {
            // Replaces the whole state, clearing scroll position and any error, but keeps the
            // loading view hidden while the refresh runs.
            ProAllStoriesViewState(showLoadingView = false, isRefreshingData = true)
        }
    }

    /**
     * Reload data, resetting the view state to its defaults
     * */
    fun reloadData() {
        resetTotalItems()
        // Shows the loading view again until a load with items arrives.
        _proAllStoriesState.update { ProAllStoriesViewState() }
    }

    private fun resetTotalItems() {
        totalItems = 0
    }
}
