/*
 * Loads the matches for one date from the repository, turns them into display items and publishes
 * them as MatchListViewState through a StateFlow. The state is saved in the SavedStateHandle under
 * a key for that date, so a restored non-empty list is re-sorted rather than fetched again. The
 * fetch runs on the IO dispatcher and its result is handled on Main, where the loading flags are
 * stepped down over four seconds before the state is saved. Sorting options emitted by the shared
 * sorting manager re-sort the current list whenever it is non-empty.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesList.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.vi.application.AppPreference
import nl.vi.compose.ads.AdsHolder
import nl.vi.compose.util.matchListSortingManager
import nl.vi.extensions.extractHeaderItems
import nl.vi.extensions.sortMatchesMap
import nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesList.data.MatchListViewState
import nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesList.data.MatchSorting
import nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesList.domain.asMatchDisplayItemList
import nl.vi.shared.module.api.models.ErrorResponseDetail
import repositories.ViRepositories

class MatchListViewModel(internal val selectedDate: String, private val savedStateHandle: SavedStateHandle) : ViewModel(), ViRepositories, AppPreference {
    val adsHolder = AdsHolder()
    private var loadMatchListJob: Job? = null
    /**
     * For a date string d the key is "matchList_" followed by d, so each date keeps its own saved
     * state.
     */
    private val matchListStateKey = "$matchListStateKeyPrefix$selectedDate"
    /**
     * A saved state is used when one exists; otherwise the empty default has no items, which sends
     * loadMatchList down the fetch path.
     */
    internal var _matchListViewState = MutableStateFlow(savedStateHandle.get(matchListStateKey) ?: MatchListViewState())
    val matchListViewState: StateFlow<MatchListViewState> get() = _matchListViewState.asStateFlow()

    /**
     * Stays Standard until the sorting manager emits; loadMatchList reads it both when re-sorting
     * a restored list and when sorting a fresh result.
     */
    internal var selectedSortingOption: MatchSorting = MatchSorting.Standard

    init {
        viewModelScope.launch {
            matchListSortingManager.matchListSelectedSortingOption.collectLatest {
                selectedSortingOption = it

                // Before any items exist there is nothing to sort; a fetch that finishes later is
                // sorted with the stored option instead.
                if (matchListViewState.value.matchDisplayItemList.isNotEmpty()) {
                    sortMatchList(it)
                }
            }
        }

        loadMatchList()
    }

    fun loadMatchList() {
        if (matchListViewState.value.matchDisplayItemList.isNotEmpty()) {
            CoroutineScope(Dispatchers.Main).launch { // Re-sort the already loaded list on the main thread
                val sortedList = matchListViewState.value.matchDisplayItemList.sortMatchesMap(selectedSortingOption,matchListViewState.value.originalHeaderItems)
                _matchListViewState.update { it.copy(matchDisplayItemList = sortedList) }
            }
        } else {
            // A blank date produces the error view with code "500" and sends no request.
            if (selectedDate.isBlank()) {
                _matchListViewState.update {
                    it.copy(
                        showLoadingView = false,
                        isLoading = false,
                        showErrorView = true,
                        matchesRequestError = ErrorResponseDetail("500", "invalid match data")
                    )
                }
            } else {
                // A call made while a fetch is still active returns here without resetting the
                // state or starting a second request.
                if (loadMatchListJob?.isActive == true) return

                // Both the flow and the saved copy are cleared, so an old list is not shown or
                // restored while the new request runs.
                _matchListViewState.value = MatchListViewState() // reset to a fresh state
                clearState()
                loadMatchListJob = viewModelScope.launch(Dispatchers.IO) {
                    val job = async {
                        matchRepositoryV2.getMatches(selectedDate) {
                            // Result handling is moved to Main inside viewModelScope, so the state
                            // updates and delays below are cancelled together with the view model.
                            viewModelScope.launch(Dispatchers.Main) {

                                // The outcomes are checked in order: a failed request shows the
                                // error view with the repository's error, an empty map shows the
                                // empty view, and anything else becomes the list.
                                if (it.requestFailed) {
                                    _matchListViewState.update { state ->
                                        state.copy(
                                            showLoadingView = false,
                                            isLoading = false,
                                            showErrorView = true,
                                            matchesRequestError = it.error
                                        )
                                    }
                                } else if (it.matchMap.isEmpty()) {
                                    _matchListViewState.update { state ->
                                        state.copy(
                                            showLoadingView = false,
                                            isLoading = false,
                                            showEmptyView = true
                                        )
                                    }
                                } else {
                                    val matchDisplayItemList = it.matchMap.asMatchDisplayItemList()
                                    // Headers are taken from the unsorted list and kept in the
                                    // state, so later re-sorts can rebuild the headers from this
                                    // original grouping.
                                    val originalHeaderItems = matchDisplayItemList.extractHeaderItems()
                                    // Standard keeps the repository order and skips the sort.
                                    val sortedList = if (selectedSortingOption is MatchSorting.Standard){
                                        matchDisplayItemList
                                    }else{
                                        matchDisplayItemList.sortMatchesMap(selectedSortingOption,originalHeaderItems)
                                    }
                                    _matchListViewState.update { state ->
                                        state.copy(
                                            showLoadingView = true,
                                            isLoading = true,
                                            showErrorView = false,
                                            originalHeaderItems = originalHeaderItems,
                                            matchDisplayItemList = sortedList
                                        )
                                    }

                                    // Flag sequence: isLoading stays true for 2 seconds and
                                    // showLoadingView for 4 seconds in total, then both are false.
                                    delay(2.seconds)

                                    _matchListViewState.update { state ->
                                        state.copy(isLoading = false)
                                    }

                                    delay(2.seconds)

                                    _matchListViewState.update { state ->
                                        state.copy(showLoadingView = false)
                                    }

                                    // Saving happens only after both flags are false, so a
                                    // restored state never starts in loading mode. Error and empty
                                    // results are never saved, so they are fetched again when the
                                    // view model is recreated.
                                    saveState()
                                }
                            }
                        }
                    }

                    // Awaiting keeps loadMatchListJob active until getMatches returns, and that is
                    // the job the isActive guard checks.
                    job.await()
                }
            }
        }
    }

    private fun clearState() {
        savedStateHandle.remove<MatchListViewState>(matchListStateKey)
    }

    internal fun sortMatchList(sort: MatchSorting){
        // The sort starts from the list as currently ordered, but the headers always come from
        // originalHeaderItems.
        val sortedList = matchListViewState.value.matchDisplayItemList.sortMatchesMap(sort, matchListViewState.value.originalHeaderItems)
        _matchListViewState.update { it.copy(matchDisplayItemList = sortedList) }
    }

    internal fun saveState() {
        viewModelScope.launch(Dispatchers.Main) {
            // The write runs on Main and stores whatever value the flow holds when the coroutine
            // runs.
            savedStateHandle[matchListStateKey] = matchListViewState.value
        }
    }

    companion object{
        const val matchListStateKeyPrefix = "matchList_"
    }
}
