/*
 * Holds the detail screen state for one team as a read-only StateFlow, seeded from
 * SavedStateHandle under a key built from the team id. Loading starts in init and may be called
 * again. It resets the state, asks the team repository for the team on the IO dispatcher, and
 * handles the callback on Main, ending in an error, empty or loaded state. A loaded result keeps
 * isLoading true for two seconds, then clears it and writes the state back to SavedStateHandle.
 * clearViewState drops the saved matches and selection states stored for the same team id.
 */
package nl.vi.feature.teamDetail.ui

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
import nl.vi.application.AppLoggerModule
import nl.vi.feature.teamDetail.data.TeamDetailViewState
import nl.vi.feature.teamDetail.ui.teamMatches.data.TeamMatchesViewState
import nl.vi.feature.teamDetail.ui.teamSelection.data.TeamSelectionViewState
import nl.vi.shared.module.api.models.ErrorResponseDetail
import repositories.ViRepositories

internal class TeamDetailViewModel(
    private val teamID               : String,
    private val savedStateHandle     : SavedStateHandle
): ViewModel(),
    ViRepositories,
    AppLoggerModule
{
    companion object
    {
        const val teamDetailStateKeyPrefix = "team_"
    }

    // Uses the untrimmed id, so teamID "42" gives "team_42".
    private val teamDetailStateKey: String = teamDetailStateKeyPrefix + this.teamID

    // Starts from the restored state when one exists. For a non-blank id, the load in init
    // replaces it with a fresh default straight away.
    private val _teamDetailViewState: MutableStateFlow<TeamDetailViewState> =
        MutableStateFlow(
            this.savedStateHandle.get<TeamDetailViewState>(this.teamDetailStateKey)?: TeamDetailViewState()
        )

    // Checked before each load so that overlapping calls start only one request while this job is
    // active.
    private var loadTeamDetailDataJob: Job? = null

    public val teamDetailViewState: StateFlow<TeamDetailViewState> get() = this._teamDetailViewState.asStateFlow()

    init {

        this.loadTeamDetailData()
    }

    public fun loadTeamDetailData()
    {
        // Runs before trimming, so an id of only spaces counts as blank and ends in the error
        // state without any request.
        if(this.teamID.isBlank()) {
            // a blank team id cannot be loaded, report it as an error
            this._teamDetailViewState.update {
                it.copy(
                    isLoading = false,
                    showErrorView = true,
                    teamDetailRequestError = ErrorResponseDetail(
                        code = "500",
                        message = "invalid team id"
                    )
                )
            }
            return
        }

        if(this.loadTeamDetailDataJob?.isActive == true) return

        // An id of " 42 " is requested as "42", while the saved-state key keeps " 42 ".
        val teamIdToLoad  : String = this.teamID.trim()

        // Drops any earlier data, error or empty flags before the new request begins.
        this._teamDetailViewState.update {
            TeamDetailViewState()
        }


        this.loadTeamDetailDataJob = this.viewModelScope.launch(Dispatchers.IO) {

            async {

                this@TeamDetailViewModel.teamRepository.getTeamDetail(teamIdToLoad) { teamDetailResponse ->

                    this@TeamDetailViewModel.viewModelScope.launch(Dispatchers.Main) {

                        if(teamDetailResponse.requestFailed) {

                            this@TeamDetailViewModel._teamDetailViewState.update {
                                it.copy(

                                    isLoading = false,
                                    showErrorView = true,
                                    teamDetailRequestError = teamDetailResponse.error
                                )
                            }
                            return@launch
                        }

                        // Only reached when the request succeeded. The previous error, already
                        // cleared by the reset, stays null.
                        if(teamDetailResponse.team.isEmpty) {

                            this@TeamDetailViewModel._teamDetailViewState.update {
                                it.copy(

                                    isLoading = false,
                                    showErrorView = false,
                                    showEmptyView = true
                                )
                            }

                            return@launch
                        }

                        // Stores the response but keeps isLoading true, so the loading indicator
                        // stays until the delay below ends.
                        this@TeamDetailViewModel._teamDetailViewState.update {

                            it.copy(

                                isLoading = true,
                                showErrorView = false,
                                teamDetailRequestError = null,

                                teamDetailData = teamDetailResponse,
                            )
                        }

                        delay(2.seconds)

                        this@TeamDetailViewModel._teamDetailViewState.update {

                            it.copy(
                                isLoading = false
                            )
                        }
                        // Only the loaded path saves. The error and empty outcomes are never
                        // written to SavedStateHandle.
                        saveState()
                    }}
            }.await()
        }
    }

    internal fun saveState()
    {
        // Saves whatever the flow holds at call time under the per-team key.
        this.savedStateHandle[this.teamDetailStateKey] = this.teamDetailViewState.value
    }

    public fun clearViewState()
    {
        // A blank id has no per-team keys to clear, so nothing is removed or logged.
        if(this.teamID.isNotBlank())
        {
            // remove returns the stored value or null, and the log below uses that to report
            // whether an entry existed.
            val remove_team_matches_state: TeamMatchesViewState? =
                this.savedStateHandle.remove(
                    "teamMatches_" + this.teamID
                )

            this.appLogger.log(
                "[${this::class.java.simpleName}] - " + if(remove_team_matches_state != null) {
                    "saved state handler remove team matches for team: ${this.teamID} removed"
                }
                else {
                    "saved state handler did not found no state matches state for team: ${this.teamID}"
                }
            )


            // Same pattern with the "teamSelection_" prefix. For id "42" the key is
            // "teamSelection_42".
            val remove_team_selection_state: TeamSelectionViewState? =
                this.savedStateHandle.remove(
                    "teamSelection_" + this.teamID
                )

            this.appLogger.log(
                "[${this::class.java.simpleName}] - " + if(remove_team_selection_state != null) {
                    "saved state handler remove team selection for team: ${this.teamID} removed"
                }
                else {
                    "saved state handler did not found no state selection state for team: ${this.teamID}"
                }
            )
        }
    }
}
