/*
 * Keeps the match list of one tournament season as a single state flow, restored from and written
 * back to a SavedStateHandle entry keyed by the instance UUID. The init block restores saved state
 * and then calls loadMatches, which fetches the first page only when no list was restored.
 * loadFutureMatches and loadHistoryMatches page forward and backward from the dates of the last
 * and first match rows. Every repository callback goes through processResponse, which merges the
 * items on the main thread and saves the state. Switching season through loadCompetitionRanking
 * resets the state and loads again, and one shared job field keeps loads from overlapping.
 */
package nl.vi.feature.competitionDetail.ui.matches.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.properties.Delegates
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.vi.compose.util.dateFormatter
import nl.vi.core.matches.data.MatchListDisplayItem
import nl.vi.core.matches.domain.MatchesPaginatorNewDisplayItemsDelegate
import nl.vi.extensions.asArrayList
import nl.vi.extensions.initialScrollPosition
import nl.vi.extensions.toMilliSeconds
import nl.vi.feature.competitionDetail.ui.matches.data.CompetitionMatchesViewState
import nl.vi.model.tournament.Tournament
import nl.vi.shared.module.api.models.ErrorResponseDetail
import repositories.ViRepositories

/**
 * uniqueUUID is used only to build the saved-state key, while tournamentID seeds the season id.
 */
class CompetitionDetailMatchesViewModel(
    uniqueUUID: String,
    tournamentID: String,
    private val savedStateHandle: SavedStateHandle
): ViewModel(), ViRepositories {


    /**
     * Shared by the initial, future and history loads, each of which returns early while it is
     * active, so a new load waits until the current one ends.
     */
    private var loadCompetitionMatchesListJob: Job? = null

    companion object {
        /**
         * Joined with the instance UUID, so a UUID "abc" stores state under
         * "competitionMatches_abc" and separate instances do not overwrite each other.
         */
        const val competitionDetailMatchesStateHandleKeyPrefix: String = "competitionMatches_"
    }

    // Tournament season id
    internal var tournamentSeasonID by Delegates.observable(tournamentID) {
            // The callback runs after each assignment, but not for the initial value. It acts only
            // on a non-blank id that differs from the old one. Cancelling the job and resetting to
            // an empty list are what let loadMatches pass its guards and fetch the new season.
            _, old, new ->
        if (new.isNotBlank() && old != new) {
            // Clear current state
            loadCompetitionMatchesListJob?.cancel()
            _competitionMatchesViewState.update { CompetitionMatchesViewState() }
            // Reload matches
            loadMatches()
        }
    }
        /**
         * Only loadCompetitionRanking assigns this, so a season change always goes through the
         * observer above.
         */
        private set

    private var competitionMatchesStateKey: String = "$competitionDetailMatchesStateHandleKeyPrefix$uniqueUUID"

    internal val _competitionMatchesViewState: MutableStateFlow<CompetitionMatchesViewState>

    val competitionMatchesViewState: StateFlow<CompetitionMatchesViewState> get() {
        return _competitionMatchesViewState.asStateFlow()
    }

    init {
        // This must be assigned before loadMatches runs, because loadMatches reads the flow's
        // value.
        _competitionMatchesViewState = MutableStateFlow(getSavedViewState())
        loadMatches()
    }

    fun loadMatches() {

        // A list restored from saved state is shown as it is, without a new request.
        if(competitionMatchesViewState.value.competitionMatchesList.isNotEmpty()) {
            return
        }

        if(loadCompetitionMatchesListJob?.isActive == true) return

        if (tournamentSeasonID.isBlank()) {
            return
        }

        _competitionMatchesViewState.update { CompetitionMatchesViewState() }

        // The season is captured here so that the callback can drop a response from a season the
        // user has since left.
        val seasonID = tournamentSeasonID
        loadCompetitionMatchesListJob = viewModelScope.launch(Dispatchers.IO) {
            tournamentRepository.getTournamentMatches(seasonID) { v, requestError ->
                if (seasonID == tournamentSeasonID) processResponse(v, requestError, false)
            }
        }

    }

    fun loadFutureMatches() {

        if(loadCompetitionMatchesListJob?.isActive == true) return
        if (competitionMatchesViewState.value.isLoadingMore) return
        if (competitionMatchesViewState.value.futureEndReached) return

        // This is set before the coroutine starts, so a second call returns at the isLoadingMore
        // check even before this load begins. Every exit path or processResponse clears it.
        _competitionMatchesViewState.update { it.copy(isLoadingMore = true) }

        loadCompetitionMatchesListJob = CoroutineScope(Dispatchers.Main).launch {
            val list = competitionMatchesViewState.value.competitionMatchesList
            if (list.isEmpty()) {
                _competitionMatchesViewState.update { it.copy(isLoadingMore = false) }
                return@launch
            }
            // The filter skips rows that are not matches. The type check on the next line is also
            // needed so that lastMatch can be used as a MatchItem.
            val lastMatch = list.filter { it is MatchListDisplayItem.MatchItem }.toList().lastOrNull()
            if (lastMatch == null || lastMatch !is MatchListDisplayItem.MatchItem) {
                _competitionMatchesViewState.update { it.copy(isLoadingMore = false) }
                return@launch
            }

            // The repository receives a day-precision string in yyyy-MM-dd form, taken from the
            // last match's date.
            val lastDate = dateFormatter.format(
                lastMatch.match.date.toMilliSeconds(),
                "yyyy-MM-dd"
            )

            // withContext keeps the outer job active until the repository call returns, so the job
            // guard blocks other loads for that time.
            withContext(Dispatchers.IO) {
                tournamentRepository.getTournamentMatches(tournamentSeasonID, lastDate, reverse = false) { v, requestError ->
                    processResponse(v, requestError, reverse = false)
                }
            }
        }

    }

    fun loadHistoryMatches() {

        if(loadCompetitionMatchesListJob?.isActive == true) return

        if (competitionMatchesViewState.value.historyEndReached) return
        if (competitionMatchesViewState.value.isLoadingMore) return

        _competitionMatchesViewState.update { it.copy(isLoadingMore = true) }

        loadCompetitionMatchesListJob = CoroutineScope(Dispatchers.Main).launch {

            val list = competitionMatchesViewState.value.competitionMatchesList
            if (list.isEmpty()) {
                // Unlike the future direction, an empty list or a list without match rows marks
                // the history end as reached, which stops later history requests.
                _competitionMatchesViewState.update { it.copy(isLoadingMore = false, historyEndReached = true) }
                return@launch
            }

            val firstMatch = list.filter { it is MatchListDisplayItem.MatchItem }.toList().firstOrNull()

            if (firstMatch == null) {
                _competitionMatchesViewState.update { it.copy(isLoadingMore = false, historyEndReached = true) }
                return@launch
            }

            if (firstMatch !is MatchListDisplayItem.MatchItem) {
                _competitionMatchesViewState.update { it.copy(isLoadingMore = false, historyEndReached = true) }
                return@launch
            }

            val firstDate = dateFormatter.format(
                firstMatch.match.date.toMilliSeconds(),
                "yyyy-MM-dd"
            )

            // This runs in a separate scope, so the job stored above completes without waiting for
            // it. Repeat calls are still blocked by isLoadingMore until processResponse clears it.
            CoroutineScope(Dispatchers.IO).launch {
                tournamentRepository.getTournamentMatches(tournamentSeasonID, firstDate, reverse = true) { v, requestError ->
                    processResponse(v, requestError, reverse = true)
                }
            }
        }
    }

    internal fun processResponse(
        response: List<MatchListDisplayItem>,
        requestError: ErrorResponseDetail?,
        reverse: Boolean = false
    ) {
        // Each branch below reads and then updates the state on the main thread.
        CoroutineScope(Dispatchers.Main).launch {

            // The method does not return here. Without an error, the empty response also becomes
            // the list in the branch below.
            if (response.isEmpty() && competitionMatchesViewState.value.competitionMatchesList.isEmpty()) {
                _competitionMatchesViewState.update { it.copy(showErrorView = false, showEmptyView = true) }
            }

            // An error is only shown when no matches are loaded yet. With matches on screen, the
            // response is dropped and paging can be retried. The 2-second delay postpones the error view.
            if (requestError != null && competitionMatchesViewState.value.competitionMatchesList.isEmpty()) {
                _competitionMatchesViewState.update { it.copy(isLoading = false) }
                delay(2.seconds)
                _competitionMatchesViewState.update { it.copy(showLoadingView = false, showErrorView = true, competitionMatchesRequestError = requestError) }
                return@launch
            }

            // When matches are already shown, a failed page leaves the list untouched and only
            // ends the loading-more state, so paging can be tried again.
            if (requestError != null) {
                _competitionMatchesViewState.update { it.copy(isLoadingMore = false) }
                return@launch
            }

            if (competitionMatchesViewState.value.competitionMatchesList.isEmpty()) {
                // The first page replaces the list and sets where the UI starts scrolling.
                _competitionMatchesViewState.update { it.copy(initialScrollPosition = response.initialScrollPosition(), competitionMatchesList = response) }
            } else {

                // For history pages, the old first item is remembered so that its index after
                // prepending can be sent as scrollToPosition. For example, if 5 items are
                // prepended, it ends up at index 5. For future pages it stays null, and the
                // position becomes -1.
                var lastTodayMatch: MatchListDisplayItem? = null

                val list = competitionMatchesViewState.value.competitionMatchesList.asArrayList()
                // The delegate works out, from the current list and the response, which items to
                // add.
                val newItems by MatchesPaginatorNewDisplayItemsDelegate(competitionMatchesViewState.value.competitionMatchesList, response)

                if (reverse) {
                    lastTodayMatch = competitionMatchesViewState.value.competitionMatchesList.firstOrNull()
                    if (newItems.isEmpty()) {
                        // No new items means the start of the season was reached. The list is
                        // unchanged but is still written back below.
                        _competitionMatchesViewState.update { it.copy(isLoadingMore = false, historyEndReached = true) }
                    } else {
                        list.addAll(0, newItems)
                    }
                } else {

                    if (newItems.isEmpty()) {
                        _competitionMatchesViewState.update { it.copy(isLoadingMore = false, futureEndReached = true) }
                    } else {
                        list.addAll(newItems)
                    }
                }

                var lastTodayPosition = -1
                if (lastTodayMatch != null) {
                    lastTodayPosition = list.indexOf(lastTodayMatch)
                }

                _competitionMatchesViewState.update { it.copy(scrollToPosition = lastTodayPosition, competitionMatchesList = list) }
            }

            // After a first load, the loading view is hidden and isLoading stays true for 2 more
            // seconds before the state is saved. After a page, only isLoadingMore is cleared. When
            // an end was reached above, isLoadingMore is already false, so neither branch saves.
            if (competitionMatchesViewState.value.showLoadingView) {
                _competitionMatchesViewState.update { it.copy(showLoadingView = false) }
                delay(2.seconds)
                _competitionMatchesViewState.update { it.copy(isLoading = false) }
                saveViewState()
            } else if (competitionMatchesViewState.value.isLoadingMore) {
                _competitionMatchesViewState.update { it.copy(isLoadingMore = false) }
                saveViewState()
            }
        }
    }

    /**
     * Each scroll report is saved, so restored state reopens at the same row and offset.
     */
    fun updateScrollPosition(firstVisibleIndex: Int, firstVisibleOffset: Int) {
        _competitionMatchesViewState.update { it.copy(firstVisibleIndex = firstVisibleIndex, firstVisibleOffset = firstVisibleOffset) }
        saveViewState()
    }

    private var clearingScrollingStateJob: Job? = null

    /**
     * The job guard keeps overlapping calls from stacking delays. initialScrollPosition is reset
     * to -1 at once, while initialLoad stays true for 5 more seconds.
     */
    fun clearInitialScrollingState() {

        if(clearingScrollingStateJob?.isActive == true) return
        if (competitionMatchesViewState.value.initialScrollPosition == -1) {
            return
        }

        clearingScrollingStateJob = CoroutineScope(Dispatchers.Main).launch {
            _competitionMatchesViewState.update { it.copy(initialScrollPosition = -1) }
            if (!competitionMatchesViewState.value.initialLoad) return@launch
            delay(5.seconds)
            _competitionMatchesViewState.update { it.copy(initialLoad = false) }
        }
    }

    /**
     * The UI calls this after acting on scrollToPosition, so the scroll happens once.
     */
    fun clearScrollToPositionState() {
        _competitionMatchesViewState.update { it.copy(scrollToPosition = -1) }
    }


    fun loadCompetitionRanking(selectedSeason: Tournament?) {
        if (selectedSeason == null) return
        // Assigning a different, non-blank id triggers the observer, which resets the state and
        // reloads.
        if (selectedSeason.tournamentID.isNotBlank() && tournamentSeasonID != selectedSeason.tournamentID) {
            tournamentSeasonID = selectedSeason.tournamentID
        }
    }

    private fun getSavedViewState(): CompetitionMatchesViewState {
        // With no saved entry, the load starts from a default state.
        return savedStateHandle[competitionMatchesStateKey] ?: CompetitionMatchesViewState()
    }

    internal fun saveViewState() {
        // The whole state object is stored under the instance key, so it must be a type the
        // SavedStateHandle can persist.
        savedStateHandle[competitionMatchesStateKey] = competitionMatchesViewState.value
    }
}
