/*
 * Loads the standings for a tournament season through the repository callback and exposes them as
 * a StateFlow of view state. The finished state is cached in the SavedStateHandle under a key
 * built from the unique ID, so a restored view model with a non-empty map skips the request.
 * Setting a new season ID through the observable property resets the state, cancels the running
 * job and starts a new load. Each step of the callback compares the requested ID with the current
 * one, so results for a season that has since been replaced are dropped.
 */
package nl.vi.feature.competitionDetail.ui.standing.ui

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
import nl.vi.feature.competitionDetail.ui.standing.data.CompetitionStandingViewState
import nl.vi.model.tournament.Tournament
import nl.vi.shared.module.api.models.ErrorResponseDetail
import repositories.ViRepositories

class CompetitionStandingViewModel(
    uniqueID: String,
    tournamentID: String,
    private val savedStateHandle: SavedStateHandle
) : ViewModel(), ViRepositories {

    companion object {
        const val competitionStandingStateKeyPrefix = "competitionStanding_"
    }

    private var loadCompetitionStandingJob: Job? = null

    /**
     * The observer runs only for a non-blank value that differs from the old one. It resets the
     * state first so the empty-map guard in loadCompetitionStanding lets the call through, and
     * cancel() makes isActive false at once so the job guard passes too.
     */
    internal var tournamentSeasonID: String by Delegates.observable(tournamentID) { _, old, new ->
        if (new.isNotBlank() && old != new) {
            _competitionStandingViewState.value = CompetitionStandingViewState()
            loadCompetitionStandingJob?.cancel()
            loadCompetitionStanding()
        }
    }
        private set

    /**
     * For example, a uniqueID of "abc" gives the key "competitionStanding_abc".
     */
    private val competitionStandingStateKey: String = competitionStandingStateKeyPrefix + uniqueID

    private val _competitionStandingViewState =
        MutableStateFlow(value = getSavedViewState())
    val competitionStandingViewState: StateFlow<CompetitionStandingViewState>
        get() = _competitionStandingViewState.asStateFlow()

    /**
     * This block must stay below the flow declaration, because loadCompetitionStanding reads the
     * flow and would find it uninitialized if the block ran first.
     */
    init {
        loadCompetitionStanding()
    }

    fun loadCompetitionStanding() {

        // if there are Competition Standing then don't call the api again
        if (competitionStandingViewState.value.competitionStandingMap.isNotEmpty()) return

        // A blank ID sets an error state with code "500", starts no job and saves nothing.
        if (tournamentSeasonID.isBlank()) {
            _competitionStandingViewState.update { currState ->
                currState.copy(
                    isLoading = false,
                    showLoadingView = false,
                    showErrorView = true,
                    competitionStandingRequestError = ErrorResponseDetail(
                        "500",
                        "invalid tournament id"
                    )
                )
            }
            return
        }

        // if the competition standing api job is still active then don't call the api again
        if (loadCompetitionStandingJob?.isActive == true) return

        // Resets to defaults and removes the saved copy, so a stale cache is not restored if the
        // load never finishes.
        _competitionStandingViewState.value = CompetitionStandingViewState()
        clearState()

        // Captured before the launch so the callback can compare it with the live property after
        // the season changes.
        val requestedSeasonID = tournamentSeasonID
        loadCompetitionStandingJob = viewModelScope.launch(Dispatchers.IO) {

            // The async block is awaited at once. The Main coroutine started in the callback is
            // launched in viewModelScope rather than in this job, so cancelling the job does not
            // stop it, and the ID checks below are what discard stale results.
            async {
                tournamentRepository.getStanding(requestedSeasonID) { response ->
                    viewModelScope.launch(Dispatchers.Main) {
                        if (requestedSeasonID != tournamentSeasonID) return@launch
                        if (response.error != null) {
                            _competitionStandingViewState.update { currState ->
                                currState.copy(
                                    isLoading = false,
                                    showLoadingView = false,
                                    showErrorView = true,
                                    competitionStandingRequestError = response.error
                                )
                            }
                            return@launch
                        }

                        // An empty map shows the empty view and is not saved, so a later call is
                        // not blocked by the guard at the top.
                        if (response.standingMaps.isEmpty()) {
                            _competitionStandingViewState.update { currState ->
                                currState.copy(
                                    isLoading = false,
                                    showLoadingView = false,
                                    showEmptyView = true
                                )
                            }
                            return@launch
                        }

                        // Show the standings, then clear the refreshing and loading flags with a short delay each
                        _competitionStandingViewState.update { currState ->
                            currState.copy(competitionStandingMap = response.standingMaps)
                        }
                        delay(2.seconds)
                        // The check is repeated after each delay because the season may change
                        // during the wait.
                        if (requestedSeasonID != tournamentSeasonID) return@launch
                        _competitionStandingViewState.update { currState ->
                            currState.copy(showLoadingView = false)
                        }
                        delay(2.seconds)
                        if (requestedSeasonID != tournamentSeasonID) return@launch
                        _competitionStandingViewState.update { currState ->
                            currState.copy(isLoading = false)
                        }
                        // Saving happens only after both flags are cleared, so a restored state
                        // has loading turned off.
                        saveState()
                    }
                }
            }.await()
        }
    }

    /**
     * A null selection, a blank ID or the current ID is ignored. Any other ID goes through the
     * setter, whose observer reloads.
     */
    fun loadCompetitionStanding(selectedSeason: Tournament?) {
        if (selectedSeason != null && selectedSeason.tournamentID.isNotBlank() && tournamentSeasonID != selectedSeason.tournamentID) {
            tournamentSeasonID = selectedSeason.tournamentID
        }
    }

    /**
     * Returns the stored state, or a new default when nothing is stored under the key.
     */
    private fun getSavedViewState(): CompetitionStandingViewState {
        return savedStateHandle[competitionStandingStateKey]
            ?: return CompetitionStandingViewState()
    }

    internal fun saveState() {
        // The value is read when this coroutine runs on Main, not at the moment saveState is
        // called.
        viewModelScope.launch(Dispatchers.Main) {
            savedStateHandle[competitionStandingStateKey] = competitionStandingViewState.value
        }
    }

    private fun clearState() {
        savedStateHandle.remove<CompetitionStandingViewState>(competitionStandingStateKey)
    }

}
