/*
 * Holds the main news screen state in a StateFlow, seeded from SavedStateHandle under the key
 * main_news so a recreated ViewModel resumes with its saved list and scroll position.
 * loadInitialData and refresh both go through loadMainNewsList, which fetches grid blocks from
 * newsRepository, parses them with MainNewsResponseParserDelegate and folds the success, empty or
 * error result into the state. The state is written back to the handle after a non-empty load and
 * on each scroll update, so MainNewsViewState must be a type SavedStateHandle can store.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.mainNews.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.vi.application.AppAuthentication
import nl.vi.compose.util.appAdsHolder
import nl.vi.compose.util.authentication
import nl.vi.feature.main.mainV2.ui.tabViews.news.mainNews.data.MainNewsViewState
import nl.vi.feature.main.mainV2.ui.tabViews.news.mainNews.domain.MainNewsResponseParserDelegate
import nl.vi.model.bookmark.GridBlockListResponse
import nl.vi.shared.repositories.callbacks.RepositoryCallback
import repositories.ViRepositories

class MainNewsViewModel(
    private val saveStateHandle: SavedStateHandle
) : ViewModel(), ViRepositories, AppAuthentication {

    private val mainNewsViewModelStateHandleKey = "main_news"

    private val _mainNewsViewState: MutableStateFlow<MainNewsViewState> =
        MutableStateFlow(
            value = saveStateHandle.get<MainNewsViewState>(mainNewsViewModelStateHandleKey)
                ?: MainNewsViewState()
        )

    val mainNewsViewState: StateFlow<MainNewsViewState>
        get() = _mainNewsViewState.asStateFlow()

    /**
     * Loads only when the state still equals a fresh MainNewsViewState (data class equality over
     * every field) or holds an error; a restored or already loaded state is left alone, and
     * refresh is the way to force a new fetch.
     */
    fun loadInitialData() {
        if (
            mainNewsViewState.value == MainNewsViewState() ||
            mainNewsViewState.value.requestError != null
        ) {
            // Resetting first drops the previous error and list before the new request starts.
            _mainNewsViewState.value = MainNewsViewState()
            loadMainNewsList()
        }
    }

    /**
     * Unlike loadInitialData this always fetches, keeping the current list in the state while
     * isLoading is true.
     */
    fun refresh() {
        _mainNewsViewState.update {
            it.copy(
                isLoading = true,
            )
        }
        loadMainNewsList()
    }

    /**
     * Each call writes the whole state, list included, to the saved-state handle.
     */
    fun updateScrollPosition(firstVisibleIndex: Int, firstVisibleOffset: Int) {
        _mainNewsViewState.update {
            it.copy(
                firstVisibleIndex = firstVisibleIndex,
                firstVisibleOffset = firstVisibleOffset,
            )
        }
        saveState()
    }

    /**
     * Only the saved copy is removed; the flow's current value is untouched, and the next
     * saveState writes it back.
     */
    fun clearState() {
        saveStateHandle.remove<Any>(mainNewsViewModelStateHandleKey)
    }

    private fun saveState() {
        saveStateHandle[mainNewsViewModelStateHandleKey] = mainNewsViewState.value
    }

    private fun loadMainNewsList() {
        // Runs on every fetch, refreshes included, before the request is issued.
        appAdsHolder.mainNewsAdsHolder.clearAdList()
        viewModelScope.launch {
            // async followed at once by await runs the repository call inside this launched
            // coroutine without adding concurrency.
            async {
                newsRepository.getMainNewsGridItems(
                    pro = authentication.isPro(),
                    callback = object : RepositoryCallback<GridBlockListResponse> {
                        override fun onResponse(response: GridBlockListResponse) {
                            super.onResponse(response)
                            // An empty response shows the empty view with an empty list, sets the
                            // first three constructor parameters to false positionally, and is not
                            // written to the saved-state handle.
                            if (response.gridBlocks.isEmpty()) {
                                _mainNewsViewState.update {
                                    it.copy(
                                        false,
                                        false,
                                        false,
                                        showEmptyView = true,
                                        mainNewsList = emptyList<nl.vi.model.gridblock.GridBlockItem>(),
                                    )
                                }
                            } else {
                                // Parsing happens when parsedResponse is read inside the update
                                // lambda; MutableStateFlow.update can rerun that lambda if the
                                // value changes concurrently, and each run parses again.
                                // showEmptyView is always false in this branch.
                                val parsedResponse by MainNewsResponseParserDelegate(response.gridBlocks)
                                _mainNewsViewState.update {
                                    it.copy(
                                        false,
                                        false,
                                        false,
                                        showEmptyView = response.gridBlocks.isEmpty(),
                                        mainNewsList = parsedResponse,
                                    )
                                }
                                saveState()
                            }
                        }

                        override fun onRequestFailed(error: nl.vi.feature.main.mainV2.data.RequestException) {
                            super.onRequestFailed(error)
                            // Failures keep the current items and scroll position, and the error
                            // state is not saved.
                            _mainNewsViewState.update {
                                it.copy(
                                    false,
                                    false,
                                    false,
                                    requestError = error
                                )
                            }
                        }

                        // A server-reported failure becomes a RequestException carrying the error
                        // message, or an empty string when there is none, plus the unavailable
                        // flag; a non-null requestError lets the next loadInitialData retry.
                        override fun onFailed(error: GridBlockListResponse) {
                            super.onFailed(error)
                            _mainNewsViewState.update {
                                it.copy(
                                    false,
                                    false,
                                    false,
                                    requestError = nl.vi.feature.main.mainV2.data.RequestException(
                                        message = error.error?.message.orEmpty(),
                                        serverUnavailable = error.isServiceUnavailable,
                                    )
                                )
                            }
                        }
                    }
                )
            }.await()
        }
    }
}
