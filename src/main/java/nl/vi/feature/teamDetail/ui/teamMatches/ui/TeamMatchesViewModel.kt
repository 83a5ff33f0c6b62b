/*
 * Loads one team's matches into an observable view state and keeps that state in the
 * SavedStateHandle. The initial state comes from a saved entry under a per-team key, and init then
 * calls loadTeamMatchesList. That call checks its guards, resets the state, and runs the
 * repository request on an IO coroutine. The repository callback sets an error, empty or list
 * state. On success, a Main coroutine steps the loading flags down over four seconds before saving
 * the state.
 */
package nl.vi.feature.teamDetail.ui.teamMatches.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import nl.vi.extensions.initialScrollPosition
import nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesList.domain.asMatchDisplayItemList
import nl.vi.feature.teamDetail.ui.teamMatches.data.TeamMatchesViewState
import nl.vi.shared.module.api.models.ErrorResponseDetail
import repositories.ViRepositories

class
    TeamMatchesViewModel(
    private val teamID: String,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel(), ViRepositories {


    private var loadTeamMatchesListJob: Job? = null
    // Each team gets its own saved entry; for team "42" the key is "teamMatches_42".
    private val teamMatchesStateKey = "${teamMatchesStateKeyPrefix}$teamID"

    // If a saved state holds a non-empty list, the load in init returns early and shows that list
    // without a request.
    private val _teamMatchesViewState: MutableStateFlow<TeamMatchesViewState> =
        MutableStateFlow(savedStateHandle[teamMatchesStateKey] ?: TeamMatchesViewState())

    val teamMatchesViewState: StateFlow<TeamMatchesViewState>
        get() = _teamMatchesViewState.asStateFlow()

    init {
        loadTeamMatchesList()
    }

    fun loadTeamMatchesList() {
        // A list that is already present, whether restored or loaded, is never fetched again.
        if (teamMatchesViewState.value.teamMatchesList.isNotEmpty()) {
            return
        }
        // A blank id never reaches the repository and goes straight to the error view with code
        // "500".
        if (teamID.isBlank()) {
            _teamMatchesViewState.update {
                it.copy(
                    isLoading = false,
                    showLoadingView = false,
                    showErrorView = true,
                    teamMatchesRequestError = ErrorResponseDetail(
                        code = "500",
                        message = "invalid team id",
                    )
                )
            }
            return
        }
        // While a request is still running, further calls are ignored, so overlapping requests
        // cannot both write the state.
        if (loadTeamMatchesListJob?.isActive == true) {
            return
        }
        // The state is reset and the saved entry removed before the request, so an error or empty
        // result is never what gets restored later.
        _teamMatchesViewState.update { TeamMatchesViewState() }
        clearState()
        loadTeamMatchesListJob = viewModelScope.launch(Dispatchers.IO) {
            // The launched job stays active until this async block completes, which the isActive
            // guard above relies on.
            async {
                matchDetailRepositoryV2.getTeamMatches(
                    teamID = teamID,
                ) { matchesMap, errDetail ->
                    if (errDetail != null) {
                        _teamMatchesViewState.update {
                            it.copy(
                                isLoading = false,
                                showLoadingView = false,
                                showErrorView = true,
                                teamMatchesRequestError = errDetail,
                            )
                        }
                    } else {
                        // An empty result leaves the list empty, so the next call to
                        // loadTeamMatchesList fetches again.
                        if (matchesMap.isEmpty()) {
                            _teamMatchesViewState.update {
                                it.copy(
                                    isLoading = false,
                                    showLoadingView = false,
                                    showEmptyView = true,
                                )
                            }
                        } else {
                            val matchesList = matchesMap.asMatchDisplayItemList()
                            // The list appears with both loading flags on. After 2 seconds
                            // showLoadingView turns off, and after 2 more seconds isLoading turns
                            // off, 4 seconds in total.
                            viewModelScope.launch(Dispatchers.Main) {
                                _teamMatchesViewState.update {
                                    it.copy(
                                        isLoading = true,
                                        showLoadingView = true,
                                        showErrorView = false,
                                        initialScrollPosition = matchesList.initialScrollPosition(),
                                        teamMatchesList = matchesList
                                    )
                                }
                                delay(2.seconds)
                                _teamMatchesViewState.update {
                                    it.copy(
                                        showLoadingView = false,
                                    )
                                }
                                delay(2.seconds)
                                _teamMatchesViewState.update {
                                    it.copy(
                                        isLoading = false,
                                    )
                                }
                                // Saving after both flags are cleared means a restored state has
                                // isLoading false.
                                saveState()
                            }
                        }
                    }
                }
            }.await()
        }
    }

    internal fun saveState() {
        // The value is read when this Main coroutine runs, not when saveState is called.
        viewModelScope.launch(Dispatchers.Main) {
            savedStateHandle[teamMatchesStateKey] = teamMatchesViewState.value
        }
    }

    private fun clearState() {
        savedStateHandle.remove<TeamMatchesViewState>(teamMatchesStateKey)
    }

    companion object {
        const val teamMatchesStateKeyPrefix = "teamMatches_"
    }
}
