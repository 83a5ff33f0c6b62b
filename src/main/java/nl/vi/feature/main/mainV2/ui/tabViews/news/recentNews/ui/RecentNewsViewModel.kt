/*
 * Holds the recent news screen state and builds the paged article stream that fills it. Each page
 * load by RecentNewsPagingSource calls back into this class on viewModelScope, where the result
 * updates, after a 500 ms delay, a MutableStateFlow exposed read-only as recentNewsViewState.
 * totalItems counts the items loaded since the last refresh and decides whether an error or an
 * empty result applies to the whole list or only to a later page.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.recentNews.ui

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

import nl.vi.feature.main.mainV2.data.RequestException
import nl.vi.feature.main.mainV2.ui.tabViews.news.recentNews.data.RecentNewsViewState
import nl.vi.feature.main.mainV2.ui.tabViews.news.recentNews.domain.RecentNewsPagingSource
import nl.vi.model.article.Article

class RecentNewsViewModel() : ViewModel() {
    /**
     * Running total of loaded items, ads included. refresh() sets it back to 0, so the next first
     * page counts as the start of the list.
     */
    private var totalItems: Int = 0
    private val _recentNewsViewState = MutableStateFlow(RecentNewsViewState())
    val recentNewsViewState: StateFlow<RecentNewsViewState>
        get() = _recentNewsViewState.asStateFlow()

    fun refresh() {
        totalItems = 0
        _recentNewsViewState.update { it.copy(isRefreshingData = true) }
    }

    fun reloadData() {
        _recentNewsViewState.value = RecentNewsViewState()
    }

    fun updateScrollPosition(firstVisibleIndex: Int, firstVisibleOffset: Int) {
        _recentNewsViewState.update {
            it.copy(
                firstVisibleIndex = firstVisibleIndex,
                firstVisibleOffset = firstVisibleOffset
            )
        }
    }

    fun retrieveRecentNewsArticle(): Flow<PagingData<Article>> {
        return getRecentArticles { itemCount, requestException ->
            delay(500.toDuration(DurationUnit.MILLISECONDS))

            if (requestException != null) {
                // A failure before any item has loaded is shown as requestError. A failing later
                // page only ends the refreshing indicator and keeps the items already shown.
                if (totalItems == 0) {
                    _recentNewsViewState.update {
                        it.copy(isRefreshingData = false, requestError = requestException)
                    }
                } else {
                    _recentNewsViewState.update {
                        it.copy(isRefreshingData = false)
                    }
                }
                return@getRecentArticles
            }

            // An empty first page replaces the whole state, with showLoadingView false,
            // listIsEmpty true and every other field at its RecentNewsViewState default.
            if (totalItems == 0 && itemCount == 0) {
                _recentNewsViewState.value = RecentNewsViewState(
                    showLoadingView = false,
                    listIsEmpty = true
                )
                return@getRecentArticles
            }

            // Example: a first page of 22 items while the loading view shows sets totalItems to 22
            // and hides both the loading and refreshing indicators. Later pages go on to the other
            // branches.
            totalItems += itemCount
            if (totalItems > 0 && recentNewsViewState.value.showLoadingView) {
                _recentNewsViewState.update {
                    it.copy(showLoadingView = false, isRefreshingData = false)
                }
            } else if (recentNewsViewState.value.isRefreshingData) {
                _recentNewsViewState.update {
                    it.copy(isRefreshingData = false)
                }
            } else if (recentNewsViewState.value.listIsEmpty) {
                // requestException is null at this point, so this clears any stored error.
                _recentNewsViewState.update { it.copy(requestError = requestException) }
            }
        }
    }

    private fun getRecentArticles(
        onLoadCompleted: suspend CoroutineScope.(Int, RequestException?) -> Unit
    ): Flow<PagingData<Article>> {
        // Each call builds its own Pager. cachedIn keeps its pages in viewModelScope so later
        // collectors share them.
        return Pager(
            config = PagingConfig(pageSize = 20),
            initialKey = 0L
        ) {
            // The Pager builds a new source for every generation. Its callback launches
            // onLoadCompleted in viewModelScope, so the suspend delay and state updates run
            // outside the load call.
            RecentNewsPagingSource { itemCount: Int, requestException: RequestException? ->
                viewModelScope.launch {
                    onLoadCompleted(itemCount, requestException)
                }
            }
        }.flow.cachedIn(viewModelScope)
    }
}
