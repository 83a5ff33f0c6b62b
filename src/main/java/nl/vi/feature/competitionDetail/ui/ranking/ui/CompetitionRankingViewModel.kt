/*
 * Loads a tournament season's ranking through the repository and exposes it as a StateFlow of view
 * state, persisted in SavedStateHandle under a key built from uniqueID. Construction restores any
 * saved state and then starts a load, which does nothing when a ranking list is already present.
 * Choosing another season resets the state, cancels the running job and reloads. Results come back
 * through a callback that posts to the main dispatcher, where results for a superseded season are
 * dropped and the loading flags are cleared in two delayed steps before the state is saved.
 */
package nl.vi.feature.competitionDetail.ui.ranking.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.properties.Delegates
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.vi.extensions.rankingItemsAreEmpty
import nl.vi.feature.competitionDetail.ui.news.data.invalidTournamentIDError
import nl.vi.feature.competitionDetail.ui.ranking.data.CompetitionRankingViewState
import nl.vi.model.tournament.Tournament
import repositories.ViRepositories

class CompetitionRankingViewModel(
    uniqueID: String,
    tournamentID: String,
    private val savedStateHandle: SavedStateHandle
): ViewModel(), ViRepositories {

    companion object {
        const val competitionRankingStateKeyPrefix = "competitionRanking_"
    }

    private var loadCompetitionRankingJob: Job? = null

    /**
     * The observer runs only on assignment, not for the constructor value, and only a non-blank,
     * changed ID resets the state, cancels the running job and reloads.
     */
    var tournamentSeasonID: String by Delegates.observable(tournamentID) { _, oldValue, newValue ->
        if (newValue.isNotBlank() && oldValue != newValue) {
            _competitionRankingViewState.update { CompetitionRankingViewState() }
            loadCompetitionRankingJob?.cancel()
            loadCompetitionRanking()
        }
    }
        private set

    private val competitionRankingStateKey = "$competitionRankingStateKeyPrefix$uniqueID"
    /**
     * Initialised before the init block runs, so a restored state with a non-empty list makes the
     * first load return without a request.
     */
    private val _competitionRankingViewState = MutableStateFlow(getSavedViewState())

    init {
        loadCompetitionRanking()
    }

    fun getCompetitionRankingViewState(): StateFlow<CompetitionRankingViewState> = _competitionRankingViewState.asStateFlow()

    fun loadCompetitionRanking() {
        // Keeps a restored or already loaded list instead of fetching again; a season change
        // clears the list first so this check passes.
        if (getCompetitionRankingViewState().value.competitionRankingList.isNotEmpty()) {
            return
        }

        if (tournamentSeasonID.isNotBlank()) {
            // Ignores a repeated call while a request is still in flight.
            if (loadCompetitionRankingJob?.isActive == true) return
            _competitionRankingViewState.update { CompetitionRankingViewState() }
            // Drops the previous snapshot so it is not restored while a new load is running;
            // saving happens only once loading is finished.
            clearState()
            // Captured at launch so the callback can spot a season change, e.g. if "A" was
            // requested and the season is now "B", the result for "A" is discarded.
            val requestedSeasonID = tournamentSeasonID
            loadCompetitionRankingJob = viewModelScope.launch(Dispatchers.IO) {
                async {
                    tournamentRepository.getRanking(tournamentSeasonID) { rankingResponse ->
                        viewModelScope.launch(Dispatchers.Main) {
                            if (requestedSeasonID != tournamentSeasonID) return@launch
                            if (rankingResponse.requestFailed) {
                                _competitionRankingViewState.update {
                                    it.copy(isLoading = false, showLoadingView = false, showErrorView = true, competitionRankingRequestError = rankingResponse.error)
                                }
                                return@launch
                            }
                            // Both an empty response and a response whose ranking items are all
                            // empty lead to the empty view.
                            if (rankingResponse.response.isEmpty() || rankingResponse.rankingItemsAreEmpty()) {
                                _competitionRankingViewState.update {
                                    it.copy(isLoading = false, showLoadingView = false, showEmptyView = true)
                                }
                                return@launch
                            }

                            _competitionRankingViewState.update {
                                it.copy(competitionRankingList = rankingResponse.response)
                            }
                            // Loading is cleared in stages: showLoadingView turns false after 2
                            // seconds and isLoading after 4, each step checking that the season is
                            // unchanged.
                            delay(2.seconds)
                            if (requestedSeasonID != tournamentSeasonID) return@launch
                            _competitionRankingViewState.update {
                                it.copy(showLoadingView = false)
                            }
                            delay(2.seconds)
                            if (requestedSeasonID != tournamentSeasonID) return@launch
                            _competitionRankingViewState.update {
                                it.copy(isLoading = false)
                            }

                            // Only the finished state is persisted, so a restore never brings back
                            // a half-loaded screen.
                            saveState()
                        }
                    }
                }.await()
            }
        } else {
            // A blank season ID shows the error view at once with invalidTournamentIDError and no
            // request is made.
            _competitionRankingViewState.update {
                it.copy(
                    isLoading = false,
                    showLoadingView = false,
                    showErrorView = true,
                    competitionRankingRequestError = invalidTournamentIDError
                )
            }
        }
    }

    fun loadCompetitionRanking(selectedSeason: Tournament?) {
        // A null season, blank ID or the current ID is ignored; assigning the property triggers
        // the reload through the observer.
        if (selectedSeason != null && selectedSeason.tournamentID.isNotBlank() && tournamentSeasonID != selectedSeason.tournamentID) {
            tournamentSeasonID = selectedSeason.tournamentID
        }
    }

    private fun getSavedViewState() = savedStateHandle.get<CompetitionRankingViewState>(competitionRankingStateKey) ?: CompetitionRankingViewState()

    private fun saveState() {
        savedStateHandle[competitionRankingStateKey] = getCompetitionRankingViewState().value
    }

    private fun clearState() {
        savedStateHandle.remove<CompetitionRankingViewState>(competitionRankingStateKey)
    }
}
