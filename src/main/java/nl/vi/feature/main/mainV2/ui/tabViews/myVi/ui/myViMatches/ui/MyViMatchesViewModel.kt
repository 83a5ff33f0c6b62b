/*
 * Keeps a list of saved matches on screen and decides when to refresh it from the network. On
 * creation it collects a database flow and copies each emission into a Compose state list, then
 * runs checkForUpdates on the same items. Screen state (loading flags, scroll position, last
 * update time) lives in one MutableStateFlow, seeded from the SavedStateHandle and written back to
 * it by saveState. A refresh runs at most once per calendar day: it either fetches live or fixture
 * matches whose start time has passed, or refreshes favorite team matches, then favorite
 * competition matches, then runs UpdateCompleteHandler.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViMatches.ui

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.vi.application.AppDatabases
import nl.vi.compose.util.appLogger
import nl.vi.compose.util.favoriteModule
import nl.vi.core.matches.data.MatchListDisplayItem
import nl.vi.extensions.allLiveOrFixtureMatches
import nl.vi.extensions.asMatchDisplayItemList
import nl.vi.extensions.initialScrollPosition
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViMatches.data.MyViMatchesViewState
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.shared.util.appDateTimeZoneOffset
import repositories.ViRepositories

class MyViMatchesViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel(),
    AppDatabases, ViRepositories {

    companion object {
        /**
         * Key for the whole MyViMatchesViewState in the SavedStateHandle; it is read once when the
         * state flow is built and written again by saveState.
         */
        const val myViMatchesStateKey = "myViMatchesList"
    }

    // Screen state, restored from the saved state handle when available
    internal val _myViMatchesViewState = MutableStateFlow(
        savedStateHandle.get<MyViMatchesViewState>(myViMatchesStateKey)
            ?: MyViMatchesViewState()
    )
    /**
     * While true, checkForUpdates returns at once. It is set only when the expired-match fetch
     * starts and is cleared by the first of that fetch's callbacks.
     */
    internal var isUpdatingDatabase: Boolean = false
    private var loadMyViMatchesListJob: Job? = null

    /* This is where all matches that are shown will be extracted */
    val myViMatches = mutableStateListOf<MatchListDisplayItem>()

    /**************** ViewModel Data store values *****************/
    val myViMatchesViewState: StateFlow<MyViMatchesViewState>
        get() = _myViMatchesViewState.asStateFlow()
    /**
     * Holds the last clearInitialScrollingState coroutine; while it is active, further calls
     * return without doing anything.
     */
    private var clearingScrollingStateJob: Job? = null

    init {
        // Loading starts at construction, so the database collection lives exactly as long as
        // viewModelScope.
        loadMyViMatches()
    }

    /**
     * Load my Vi matches from local storage
     */
    private fun loadMyViMatches() {
        if (loadMyViMatchesListJob?.isActive == true) return
        viewModelScope.launch(Dispatchers.IO) {

            // Load my Vi matches
            val myViMatchesList = myViDatabase.allMyViMatchesFlow()
            // With no flow there is no data to show, so only the loading view is hidden;
            // checkForUpdates never runs and no network refresh starts.
            if (myViMatchesList == null) {
                withContext(Dispatchers.Main) {
                    hideLoadingView()
                }
            } else {
                // stateIn suspends until the first value arrives. collectLatest cancels an
                // unfinished block when a newer list is emitted, so the list shown and the update
                // check always use the latest emission.
                myViMatchesList.stateIn(viewModelScope).collectLatest { myViMatches ->

                    // Load my Vi matches from db
                    val matchDisplayItems = myViMatches.asMatchDisplayItemList()
                    updateMatchList(matchDisplayItems)

                    // Refresh matches from the network when needed
                    checkForUpdates(matchDisplayItems)
                }
            }


        }
    }

    /**
     * The same-day check turns lastUpdate (epoch seconds) into a date using appDateTimeZoneOffset
     * and compares it with LocalDate.now(). For example, a timestamp saved this morning returns
     * early, while 0 (never updated) always goes on to refresh.
     */
    internal fun checkForUpdates(matchDisplayItems: List<MatchListDisplayItem>) {
        // Check if its allowed to update database
        if (isUpdatingDatabase) return

        // Skip the update when the matches were already updated today
        if (myViMatchesViewState.value.lastUpdate != 0L &&
            LocalDateTime.ofEpochSecond(
                myViMatchesViewState.value.lastUpdate,
                0,
                appDateTimeZoneOffset
            ).toLocalDate().isEqual(LocalDate.now())
        ) {
            // Both flags are cleared at once here, without the staged delays that hideLoadingView
            // uses.
            _myViMatchesViewState.update { it.copy(isLoading = false, showLoadingView = false) }
            return
        } else {
            showLoadingView()
        }

        // Determine if the live score needs to be updated by receiving updates from the network
        val liveOrNeedsUpdateMatches = matchDisplayItems.allLiveOrFixtureMatches()
        // When no match is live or a fixture, there is nothing to fetch by id, so only the
        // favorites are refreshed.
        if (liveOrNeedsUpdateMatches.isEmpty()) {
            updateAllFavoriteCompetitionAndTeamsMatches()
        } else {
            val currentDate = LocalDateTime.now()
            val expiredMatchesIds = ArrayList<String>()
            // A match counts as expired once its start time is before now. With now at 20:00, a
            // fixture at 18:30 is added and one at 21:00 is not; if none are added, the favorites
            // path runs instead.
            for (match in liveOrNeedsUpdateMatches) {
                if (LocalDateTime.ofEpochSecond(
                        match.match.date, 0, appDateTimeZoneOffset
                    ).isBefore(currentDate)
                )
                    expiredMatchesIds.add(match.match.id)
            }
            if (expiredMatchesIds.isNotEmpty()) {
                // The flag is set before the coroutines start, so an emission that arrives during
                // the fetch skips a second refresh.
                isUpdatingDatabase = true
                log("Matches needs to be updated!")
                // Three launches request the same ids, and each one carries a different callback:
                // clear the flag, save the timestamp, hide the loader. They run at the same time,
                // so their callbacks may finish in any order.
                viewModelScope.launch(Dispatchers.IO) {
                    matchRepositoryV2.getMatches(expiredMatchesIds) {
                        log("Match In database list updated")
                        isUpdatingDatabase = false
                    }
                }
                viewModelScope.launch(Dispatchers.IO) {
                    matchRepositoryV2.getMatches(expiredMatchesIds) {
                        saveUpdateTimeStamp()
                    }
                }
                viewModelScope.launch(Dispatchers.IO) {
                    matchRepositoryV2.getMatches(expiredMatchesIds) {
                        hideLoadingView()
                    }
                }
            } else {
                log("Updating all favorite competition and teams matches")
                updateAllFavoriteCompetitionAndTeamsMatches()
            }
        }
    }

    /**
     * This runs on Main because myViMatches is snapshot state read by the UI. Clearing and then
     * adding replaces the whole list, and the initial scroll target is computed only while
     * initialLoad is true.
     */
    internal fun updateMatchList(matchDisplayItems: List<MatchListDisplayItem>) {
        viewModelScope.launch(Dispatchers.Main) {
            myViMatches.clear()
            myViMatches.addAll(matchDisplayItems)
            if (myViMatchesViewState.value.initialLoad) {
                _myViMatchesViewState.update {
                    it.copy(
                        initialScrollPosition = matchDisplayItems.initialScrollPosition(),
                    )
                }
            }
        }
    }

    /**************** MAIN UI ACTIONS *****************/

    // Get favorite team matches as data flow then update the local matches
    private fun updateFavoriteTeamMatches(onCompletion: () -> Unit) {
        // This calls the two-argument updateFavoriteTeamMatches with the launched coroutine as its
        // scope, not this private overload, on the Default dispatcher.
        viewModelScope.launch(Dispatchers.Default) {
            updateFavoriteTeamMatches(
                this,
                onCompletion = onCompletion
            )
        }
    }

    private fun updateFavoriteCompetitionsMatches(onCompletion: () -> Unit) {
        // toList takes a copy, so changes to the favorites list during this pass do not affect it.
        val favoriteCompetitions = favoriteModule.favoriteCompetitionsList.toList()
        // With no favorite competitions, onCompletion is called right away, so
        // UpdateCompleteHandler still runs.
        if (favoriteCompetitions.isNotEmpty()) {
            // A concurrent queue and a new list of jobs are made for each call and handed to the
            // callback, so separate passes never share them.
            val mFavoriteCompetitionsMatchesToLoad = ConcurrentLinkedQueue<MatchStateFlow>()
            val mCompetitionUpdateJob: MutableList<Deferred<Any>> = ArrayList()
            competitionRepository.getCompetitionsAsync(
                true,
                FavoriteCompetitionsCallback(
                    favoriteCompetitions,
                    this,
                    mCompetitionUpdateJob,
                    mFavoriteCompetitionsMatchesToLoad,
                    onCompletion
                )
            )
        } else {
            onCompletion()
        }
    }

    private fun updateAllFavoriteCompetitionAndTeamsMatches() {
        // Runs in order: team matches, then competition matches, then
        // UpdateCompleteHandler.
        updateFavoriteTeamMatches(onCompletion = {
            updateFavoriteCompetitionsMatches(
                onCompletion = {
                    UpdateCompleteHandler(this).invoke()
                }
            )
        })
    }

    /**************** UI Events listeners and actions *****************/
    /**
     * Show data loading view
     */
    private fun showLoadingView() {
        // The update is posted to Main, so the flags change after this function has returned.
        viewModelScope.launch(Dispatchers.Main) {
            _myViMatchesViewState.update { it.copy(isLoading = true, showLoadingView = true) }
        }
    }

    /**
     * Hide data loading view
     */
    internal fun hideLoadingView() {
        // Hiding happens in two steps: showLoadingView turns false after 2 seconds and isLoading
        // turns false 1 second later, so isLoading stays true for 3 seconds in all. A later
        // showLoadingView does not cancel these steps.
        viewModelScope.launch(Dispatchers.Main) {
            delay(2.seconds)
            _myViMatchesViewState.update { it.copy(showLoadingView = false) }
            delay(1.seconds)
            _myViMatchesViewState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Update scroll position
     */
    fun updateScrollPosition(firstVisibleIndex: Int, firstVisibleOffset: Int) {
        // Update scroll position
        _myViMatchesViewState.update {
            // The position is copied into the state and then saved, so it survives a saved-state
            // restore.
            it.copy(
                firstVisibleIndex = firstVisibleIndex,
                firstVisibleOffset = firstVisibleOffset
            )
        }
        // Save screen state
        saveState()
    }

    /**
     * Clear scrolling state variables
     */
    fun clearInitialScrollingState() {
        if (clearingScrollingStateJob?.isActive == true) return
        // -1 means there is no pending initial scroll, so there is nothing to clear.
        if (myViMatchesViewState.value.initialScrollPosition == -1) return
        clearingScrollingStateJob = viewModelScope.launch(Dispatchers.Main) {
            // Clear scroll state
            _myViMatchesViewState.update { it.copy(initialScrollPosition = -1) }
            // The wait below runs only during the initial load.
            if (!myViMatchesViewState.value.initialLoad) return@launch
            // During the initial load the 5-second wait keeps the job active, so repeated calls in
            // that window return at the first guard.
            delay(5.seconds)
        }
    }

    /**************** DATA STORE METHODS *****************/
    /**
     * Save update time stamp
     */
    internal fun saveUpdateTimeStamp() {
        _myViMatchesViewState.update {
            // This uses the same appDateTimeZoneOffset that checkForUpdates uses to read the
            // value, so the same-day comparison stays consistent.
            it.copy(lastUpdate = LocalDateTime.now().toEpochSecond(appDateTimeZoneOffset))
        }
        saveState()
    }

    internal fun saveState() {
        // Save screen state
        viewModelScope.launch(Dispatchers.Main) {
            // The state value is read when this coroutine runs on Main, so the handle stores the
            // latest state at that moment, not the state at call time.
            savedStateHandle[myViMatchesStateKey] = myViMatchesViewState.value
        }
    }

    /**************** HELPER METHODS *****************/
    internal fun log(message: String) = appLogger.log("[${this.javaClass.simpleName}] - $message")
}
