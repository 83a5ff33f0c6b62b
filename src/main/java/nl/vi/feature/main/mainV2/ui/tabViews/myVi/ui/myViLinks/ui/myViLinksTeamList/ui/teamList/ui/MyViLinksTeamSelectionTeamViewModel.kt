/*
 * Loads the team list for one tournament and exposes it as a read-only StateFlow of view state.
 * Each load resets the state to its defaults, asks the team repository for the tournament's teams,
 * and posts the reply on the main dispatcher. A generation counter shared with the callbacks lets
 * only the newest request write to the state.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui.myViLinksTeamList.ui.teamList.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.vi.core.constant.AppConstant
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui.myViLinksTeamList.ui.teamList.data.MyViLinksTeamSelectionViewState
import nl.vi.model.tournament.TournamentTeamResponse
import nl.vi.shared.repositories.callbacks.RepositoryCallback
import repositories.ViRepositories

class MyViLinksTeamSelectionTeamViewModel(val activeTournamentID: String): ViewModel(), ViRepositories  {
    private val _teamListViewState = MutableStateFlow(MyViLinksTeamSelectionViewState())
    val teamListViewState = _teamListViewState.asStateFlow()
    /**
     * Bumped on every load; each callback captures its own value and drops its result if a newer
     * load has started since.
     */
    private var requestGeneration = 0

    init {
        //Initialize
        loadTeamList()
    }

    fun loadTeamList() {
        //safeguard to reset
        if (_teamListViewState.value != MyViLinksTeamSelectionViewState()) {
            _teamListViewState.update {
                MyViLinksTeamSelectionViewState()
            }
        }

        //get team list
        val generation = ++requestGeneration
        teamRepository.getTournamentTeamsList(activeTournamentID, object : RepositoryCallback<TournamentTeamResponse> {
            override fun onResponse(response: TournamentTeamResponse) {
                super.onResponse(response)
                viewModelScope.launch(Dispatchers.Main) {
                    delay(AppConstant.taskDelayInMilli)
                    // Checked after the delay, so a load started during the wait still wins over
                    // this older reply.
                    if (generation != requestGeneration) return@launch
                    _teamListViewState.update {
                        // An empty team list sets showEmptyView to true and stores the empty list.
                        it.copy(
                            showEmptyView = response.teams.isEmpty(),
                            isLoading = false,
                            teamList = response.teams
                        )
                    }
                }
            }

            override fun onFailed(error: TournamentTeamResponse) {
                super.onFailed(error)
                // Failures skip the delay and keep the teamList set at the reset, adding only the
                // error.
                viewModelScope.launch(Dispatchers.Main) {
                    if (generation != requestGeneration) return@launch
                    _teamListViewState.update {
                        it.copy(
                            isLoading = false,
                            requestError = error.error
                        )
                    }
                }
            }
        })
    }
}
