package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui.myViLinksTeamList.ui.teamList.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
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
        teamRepository.getTournamentTeamsList(activeTournamentID, object : RepositoryCallback<TournamentTeamResponse> {
            override fun onResponse(response: TournamentTeamResponse) {
                super.onResponse(response)
                // Updates are posted to Dispatchers.Main rather than applied on the callback's
                // thread.
                CoroutineScope(Dispatchers.Main).launch {
                    // Success is published only after AppConstant.taskDelayInMilli. Failure is
                    // published without this delay.
                    delay(AppConstant.taskDelayInMilli)
                    _teamListViewState.update {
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
                CoroutineScope(Dispatchers.Main).launch {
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
