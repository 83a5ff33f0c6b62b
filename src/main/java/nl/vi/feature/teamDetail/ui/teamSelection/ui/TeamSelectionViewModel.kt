/*
 * Loads one team's selection map through selectionRepository and exposes it as a StateFlow of
 * TeamSelectionViewState, which is also kept in the SavedStateHandle under a per-team key.
 * loadTeamSelection runs from init. It skips work when a restored map exists, reports an error for
 * a blank id, and otherwise resets the state, clears the saved copy and starts one fetch job. A
 * non-empty result is shown at once, then showLoadingView and isLoading are released two seconds
 * apart. Only that path saves the state.
 */
package nl.vi.feature.teamDetail.ui.teamSelection.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.vi.feature.teamDetail.ui.teamSelection.data.TeamSelectionViewState
import nl.vi.shared.module.api.models.ErrorResponseDetail
import repositories.ViRepositories

class TeamSelectionViewModel(
    private val teamID: String,
    private val savedStateHandle: SavedStateHandle
) : ViewModel(), ViRepositories {

    private var loadTeamSelectionListJob: Job? = null
    /**
     * For id "42" the key is "teamSelection_42", so saved states of different teams never
     * overwrite each other.
     */
    private val teamSelectionStateKey = "$teamSelectionStateKeyPrefix$teamID"
    /**
     * Starts from the saved state when one exists, so a restored map makes loadTeamSelection
     * return without fetching.
     */
    private val _teamSelectionViewState = MutableStateFlow(
        savedStateHandle.get<TeamSelectionViewState>(teamSelectionStateKey) ?: TeamSelectionViewState()
    )

    val teamSelectionViewState: StateFlow<TeamSelectionViewState>
        get() = _teamSelectionViewState.asStateFlow()

    init {
        loadTeamSelection()
    }

    companion object {
        const val teamSelectionStateKeyPrefix = "teamSelection_"
    }

    fun loadTeamSelection() {
        // Once any map is loaded, further calls never refetch.
        if (teamSelectionViewState.value.teamSelectionMap.isNotEmpty()) {
            return
        }

        // An empty or whitespace-only id sets the error view with code "500", and no request is
        // made.
        if (teamID.isBlank()) {
            _teamSelectionViewState.update { it.copy(
                isLoading = false,
                showLoadingView = false,
                showErrorView = true,
                teamSelectionRequestError = ErrorResponseDetail(
                    code = "500",
                    message = "invalid team id"
                )
            )}
            return
        }

        // Prevents a second fetch while the first job is still running.
        if (loadTeamSelectionListJob?.isActive == true) {
            return
        }
        // Resets to defaults before fetching. clearState then drops the saved copy, so an error or
        // empty result is never restored from an older save.
        _teamSelectionViewState.update { TeamSelectionViewState() }
        clearState()

        // The repository callback runs its state updates from this job's context. Only the
        // non-empty branch switches to Main.
        loadTeamSelectionListJob = viewModelScope.launch(Dispatchers.IO) {
            async {
                selectionRepository.getTeamSelection(teamID = teamID) { selectionMap, errorResponseDetail ->
                    if (null != errorResponseDetail) {
                        _teamSelectionViewState.update {
                            it.copy(
                                isLoading = false,
                                showLoadingView = false,
                                showErrorView = true,
                                teamSelectionRequestError = errorResponseDetail
                            )
                        }
                    } else {
                        // An empty map without an error shows the empty view and is not saved, so
                        // the next new instance fetches again.
                        if (selectionMap.isEmpty()) {
                            _teamSelectionViewState.update {
                                it.copy(
                                    isLoading = false,
                                    showLoadingView = false,
                                    showEmptyView = true
                                )
                            }
                        } else {
                            // Runs in its own coroutine so the delays below do not hold up the
                            // callback. The map arrives with both loading flags true.
                            viewModelScope.launch(Dispatchers.Main) {
                                _teamSelectionViewState.update {
                                    it.copy(
                                        isLoading = true,
                                        showLoadingView = true,
                                        showErrorView = false,
                                        teamSelectionMap = selectionMap
                                    )
                                }

                                // Release the flags one at a time, two seconds apart
                                delay(2.seconds)
                                // About two seconds after the map appears, showLoadingView turns
                                // false.
                                _teamSelectionViewState.update {
                                    it.copy(
                                        showLoadingView = false
                                    )
                                }
                                delay(2.seconds)
                                // About four seconds after the map appears, isLoading turns false.
                                _teamSelectionViewState.update {
                                    it.copy(
                                        isLoading = false
                                    )
                                }

                                // Saved only after both flags are cleared, so a restored state
                                // shows the map without any loading flags.
                                saveState()
                            }
                        }
                    }
                }
            }.await()
        }
    }

    private fun saveState() {
        // Stores whatever value the state holds when this coroutine runs on Main.
        viewModelScope.launch(Dispatchers.Main) {
            savedStateHandle[teamSelectionStateKey] = teamSelectionViewState.value
        }
    }

    private fun clearState() {
        // Removes only this team's entry and leaves other teams' saved states alone.
        savedStateHandle.remove<TeamSelectionViewState>(teamSelectionStateKey)
    }
}
