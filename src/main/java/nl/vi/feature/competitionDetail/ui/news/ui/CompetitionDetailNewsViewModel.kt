/*
 * Keeps one competition's news article list as a StateFlow and loads it in pages of 20 from
 * newsRepository. On creation it restores the last state saved in the SavedStateHandle, and it
 * starts a load only when the restored list is empty. Refresh, load-more and reload requests all
 * pass through the same guard on loadCompetitionNewsListJob, so a new load starts only when no
 * earlier load job is active. Choosing a different season assigns tournamentSeasonID, whose
 * observer cancels the current job and reloads. Responses are applied on the main dispatcher and
 * dropped if the season changed after the request began.
 */
package nl.vi.feature.competitionDetail.ui.news.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.properties.Delegates
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import nl.vi.compose.util.viAnalytics
import nl.vi.extensions.asArrayList
import nl.vi.feature.competitionDetail.ui.news.data.CompetitionDetailNewsViewState
import nl.vi.feature.competitionDetail.ui.news.data.invalidTournamentIDError
import nl.vi.model.tournament.Tournament
import repositories.ViRepositories

/**
 * uniqueID only builds the saved-state key, so two instances with different uniqueIDs keep
 * separate saved states in the same handle.
 */
class CompetitionDetailNewsViewModel(
    uniqueID: String,
    internal val tournamentID: String,
    private val savedStateHandle: SavedStateHandle
) : ViewModel(), ViRepositories {
    companion object {
        /**
         * Joined with uniqueID to form the SavedStateHandle key for the whole view state.
         */
        const val competitionNewsStateKeyPrefix = "competitionNews_"
    }

    /**
     * Shared guard for every load path: a load may start only while this is null or no longer
     * active.
     */
    private var loadCompetitionNewsListJob: Job? = null

    /**
     * Starts equal to tournamentID, so the observer fires only when a later assignment changes the
     * value. A blank new value replaces the whole state with the invalid-ID error, and any other
     * value reloads the list. The loads read this season, not the constructor's tournamentID.
     */
    private var tournamentSeasonID: String by Delegates.observable(tournamentID) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            if (newValue.isBlank()) {
                _competitionDetailNewsViewState.update {
                    CompetitionDetailNewsViewState(
                        showLoadingView = false,
                        requestError = invalidTournamentIDError
                    )
                }
            } else {
                // Cancelling first sets the job's isActive to false, so the guard in
                // reloadCompetitionNews lets the new load through instead of ignoring it.
                loadCompetitionNewsListJob?.cancel()
                reloadCompetitionNews()
            }
        }
    }

    /**
     * Built from the constructor's uniqueID. It is declared above init because getLastSavedState
     * reads it during init.
     */
    private val competitionNewsViewStateKey: String =
        competitionNewsStateKeyPrefix + uniqueID

    /**
     * Assigned once in init, so the restored or default state is in place before the first load
     * reads it.
     */
    internal val _competitionDetailNewsViewState: MutableStateFlow<CompetitionDetailNewsViewState>

    val competitionDetailNewsViewState: StateFlow<CompetitionDetailNewsViewState>
        get() = _competitionDetailNewsViewState.asStateFlow()

    init {
        _competitionDetailNewsViewState = MutableStateFlow(
            value = getLastSavedState() ?: CompetitionDetailNewsViewState()
        )
        // A restored state that already holds articles skips the network, which keeps the list and
        // scroll position after recreation.
        if (competitionDetailNewsViewState.value.articleList.isEmpty()) {
            loadCompetitionNewsArticles()
        }
    }

    /**
     * before is 0 for the newest page. Any other value is a cursor taken from the last shown
     * article's date, and the response is appended as the next page.
     */
    private fun loadCompetitionNewsArticles(before: Long = 0L) {
        if (
            loadCompetitionNewsListJob == null
            || loadCompetitionNewsListJob?.isActive == false
        ) {
            loadCompetitionNewsListJob = viewModelScope.launch {
                // Captures the season at launch so the callback can tell whether the user switched
                // seasons while the request was in flight.
                val requestSeasonID = tournamentSeasonID
                if (tournamentSeasonID.isNotBlank()) {
                    withContext(Dispatchers.IO) {
                        newsRepository.getTournamentNews(
                            tournamentID = tournamentSeasonID,
                            before = before,
                            count = 20,
                            requestResponse = { viArticleListResponse ->
                                viewModelScope.launch(Dispatchers.Main) {
                                    // Drops a stale response from an earlier season so it cannot
                                    // overwrite the new season's list.
                                    if (requestSeasonID != tournamentSeasonID) return@launch
                                    if (!viArticleListResponse.requestFailed) {
                                        // An empty list, or a request for the newest page, is
                                        // replaced by the response. Otherwise the
                                        // response is appended as the next page, so 20 shown plus
                                        // 20 returned gives 40.
                                        if (before == 0L || competitionDetailNewsViewState.value.articleList.isEmpty()) {
                                            _competitionDetailNewsViewState.update {
                                                it.copy(
                                                    articleList = viArticleListResponse.articleList,
                                                    isRefreshingData = false
                                                )
                                            }
                                        } else {
                                            // Copies the current list into a mutable one, then
                                            // appends, so the state is replaced by a new list.
                                            val articlesArrayList = competitionDetailNewsViewState.value.articleList.asArrayList()
                                            articlesArrayList.addAll(viArticleListResponse.articleList)
                                            _competitionDetailNewsViewState.update {
                                                it.copy(
                                                    articleList = articlesArrayList
                                                )
                                            }
                                        }

                                        // A successful page clears any error left from an earlier
                                        // failure.
                                        if (competitionDetailNewsViewState.value.requestError != null) {
                                            _competitionDetailNewsViewState.update {
                                                it.copy(
                                                    requestError = null
                                                )
                                            }
                                        }

                                        // showLoadingView is true only in a fresh state. The data
                                        // flag drops at once and the loading view is hidden 2
                                        // seconds later. The delay suspends this coroutine and
                                        // does not block the main thread.
                                        if (competitionDetailNewsViewState.value.showLoadingView) {
                                            _competitionDetailNewsViewState.update {
                                                it.copy(
                                                    isLoadingData = false
                                                )
                                            }
                                            delay(2.seconds)
                                            _competitionDetailNewsViewState.update {
                                                it.copy(
                                                    showLoadingView = false
                                                )
                                            }
                                        }

                                        if (competitionDetailNewsViewState.value.isLoadingMore) {
                                            _competitionDetailNewsViewState.update {
                                                it.copy(
                                                    isLoadingMore = false
                                                )
                                            }
                                        }
                                        // Persists the state after each successful page so the
                                        // restore in init finds the articles.
                                        saveState()
                                    } else {
                                        // A failure with nothing shown replaces the list with an
                                        // error screen. With articles already shown, it only stops
                                        // the refresh and load-more indicators, and the old
                                        // articles and error stay as they were.
                                        if (competitionDetailNewsViewState.value.articleList.isEmpty()) {
                                            _competitionDetailNewsViewState.update {
                                                it.copy(
                                                    showLoadingView = false,
                                                    isLoadingData = false,
                                                    isRefreshingData = false,
                                                    isLoadingMore = false,
                                                    requestError = viArticleListResponse.error
                                                )
                                            }
                                        } else {
                                            _competitionDetailNewsViewState.update {
                                                it.copy(
                                                    isRefreshingData = false,
                                                    isLoadingMore = false
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        )
                    }
                } else {
                    // A blank season shows the empty view, then hides the loading view after the
                    // same 2-second delay used on success.
                    _competitionDetailNewsViewState.update {
                        it.copy(
                            showEmptyView = true,
                            isLoadingData = false
                        )
                    }
                    delay(2.seconds)
                    _competitionDetailNewsViewState.update {
                        it.copy(
                            showLoadingView = false
                        )
                    }
                }
            }
        }
    }

    /**
     * Requests the page older than the last article shown. If the list is empty, the season is
     * blank or a load is running, it does nothing.
     */
    fun loadMoreNewsArticles() {
        if (
            loadCompetitionNewsListJob == null
            || loadCompetitionNewsListJob?.isActive == false
        ) {
            if (tournamentSeasonID.isNotBlank() && competitionDetailNewsViewState.value.articleList.isNotEmpty()) {
                val last = competitionDetailNewsViewState.value.articleList.lastOrNull()
                last?.let { lastArticle ->
                    val lastArticleDate = lastArticle.date
                    // isLoadingMore is set before the load starts and is cleared by either branch
                    // of the response handler.
                    _competitionDetailNewsViewState.update {
                        it.copy(
                            isLoadingMore = true
                        )
                    }
                    loadCompetitionNewsArticles(lastArticleDate)
                }
            }
        }
    }

    /**
     * Does nothing while a load job is active, so repeated pulls do not stack requests.
     */
    fun refreshNewsArticleList() {
        if (
            loadCompetitionNewsListJob == null
            || loadCompetitionNewsListJob?.isActive == false
        ) {
            _competitionDetailNewsViewState.update {
                it.copy(
                    isRefreshingData = true
                )
            }
            // With no season there is nothing to fetch. After 2 seconds the refresh indicator
            // stops and the whole state becomes the invalid-ID error.
            if (tournamentSeasonID.isBlank()) {
                // This scope is not viewModelScope, so clearing the ViewModel does not cancel it.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(2.seconds)
                    _competitionDetailNewsViewState.update {
                        it.copy(
                            isRefreshingData = false
                        )
                    }
                    // Replacing the whole state drops any articles and scroll position that were
                    // shown.
                    _competitionDetailNewsViewState.update {
                        CompetitionDetailNewsViewState(
                            showLoadingView = false,
                            isRefreshingData = false,
                            requestError = invalidTournamentIDError
                        )
                    }
                }
            } else {
                // before defaults to 0, so the response replaces the list instead of being
                // appended.
                loadCompetitionNewsArticles()
                viAnalytics.sendEvent(
                    category = "news",
                    action = "refresh"
                )
            }
        }
    }

    /**
     * Resets to a default state, which has an empty list and the loading view, before loading the
     * newest page. A blank season gives the invalid-ID error instead.
     */
    fun reloadCompetitionNews() {
        if (
            loadCompetitionNewsListJob == null
            || loadCompetitionNewsListJob?.isActive == false
        ) {
            if (tournamentSeasonID.isBlank()) {
                _competitionDetailNewsViewState.update {
                    CompetitionDetailNewsViewState(
                        showLoadingView = false,
                        requestError = invalidTournamentIDError
                    )
                }
            } else {
                // Resetting first matters because the success handler hides the loading view only
                // when showLoadingView is set.
                _competitionDetailNewsViewState.update {
                    CompetitionDetailNewsViewState()
                }
                loadCompetitionNewsArticles()
            }
        }
    }

    /**
     * A null season is ignored, and choosing the season already set changes nothing. Only a
     * different ID reaches the observer and triggers a reload.
     */
    fun reloadCompetitionNews(
        selectedSeason: Tournament?
    ) {
        selectedSeason?.let {
            if (tournamentSeasonID.isBlank()) {
                tournamentSeasonID = it.tournamentID
            } else {
                if (tournamentSeasonID.isNotBlank()) {
                    if (tournamentSeasonID != it.tournamentID) {
                        // Reload
                        tournamentSeasonID = it.tournamentID
                    }
                }
            }
        }
    }

    /**
     * Stores the list's scroll position in the state and saves it, so the position comes back with
     * the restored articles.
     */
    fun updateScrollPosition(
        firstVisibleIndex: Int,
        firstVisibleOffset: Int
    ) {
        _competitionDetailNewsViewState.update {
            it.copy(
                firstVisibleIndex = firstVisibleIndex,
                firstVisibleOffset = firstVisibleOffset
            )
        }
        saveState()
    }

    /**
     * The write runs in a launched coroutine and stores the value current when it runs, not the
     * value at call time.
     */
    internal fun saveState() {
        viewModelScope.launch(Dispatchers.Main) {
            savedStateHandle[competitionNewsViewStateKey] = competitionDetailNewsViewState.value
        }
    }

    /**
     * Returns null when nothing has been saved under this instance's key, and init then falls back
     * to a default state.
     */
    private fun getLastSavedState(): CompetitionDetailNewsViewState? {
        return savedStateHandle.get<CompetitionDetailNewsViewState>(competitionNewsViewStateKey)
    }
}
