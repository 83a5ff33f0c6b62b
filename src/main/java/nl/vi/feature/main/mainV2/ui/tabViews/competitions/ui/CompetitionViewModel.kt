/*
 * Holds the competitions tab's view state in a StateFlow that is first filled from the
 * SavedStateHandle, so a restored screen starts from its last saved state. Loads run through the
 * competition repository's callback: a successful response is parsed into a list and published,
 * and failures either show an error or keep the list already shown. Refresh forces the repository
 * cache to be flushed. Scroll position changes are written back to the handle straight away, along
 * with the rest of the state.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.competitions.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import nl.vi.feature.main.mainV2.data.RequestException
import nl.vi.feature.main.mainV2.ui.tabViews.competitions.data.CompetitionViewState
import nl.vi.feature.main.mainV2.ui.tabViews.competitions.domain.CompetitionListParserDelegate
import nl.vi.model.competition.CompetitionListResponse
import nl.vi.shared.repositories.callbacks.RepositoryCallback

import repositories.ViRepositories

class CompetitionViewModel(
    private val saveStateHandle :SavedStateHandle
    ): ViewModel(), ViRepositories{
    private val competitionViewModelStateHandleKey = "competitions"
    /**
     * The initial value is the state saved under the handle key if there is one, otherwise a
     * default state.
     */
    private val _competitionViewState :MutableStateFlow<CompetitionViewState> = MutableStateFlow(
        saveStateHandle.get<CompetitionViewState>(competitionViewModelStateHandleKey) ?: CompetitionViewState()
    )
    val competitionViewState: StateFlow<CompetitionViewState>
        get() = _competitionViewState.asStateFlow()

    fun loadCompetitionList(){
        // A load starts only while the state still equals a fresh default, so a restored or
        // already loaded state is not fetched again.
        if(competitionViewState.value == CompetitionViewState()){
            _competitionViewState.value = CompetitionViewState()
            loadCompetitions()
        }
    }

    /**
     * Sets isRefreshing before loading with the cache flushed; the success or failure path then
     * clears the flag.
     */
    fun refreshCompetitionList(){
        _competitionViewState.update {
            it.copy(
                isRefreshing = true
            )
        }
        loadCompetitions(true)
    }

    private fun loadCompetitions(flushCache :Boolean = false){
        competitionRepository.getCompetitionsAsync(
            flushCache,
            object : RepositoryCallback<CompetitionListResponse>{
                override fun onResponse(response: CompetitionListResponse) {
                    super.onResponse(response)
                    // The repository reports a failed network load here, with an empty list.
                    if (response.requestFailed) return onRequestFailed(RequestException(response.error?.message ?: "", response.isServiceUnavailable))
                    // The list comes from the parser delegate's getValue on the raw response.
                    val parsedCompetitionList by CompetitionListParserDelegate(response.response)
                    CoroutineScope(Dispatchers.Main).launch {
                        // This builds a new state, so any field not passed, such as isRefreshing
                        // or the scroll position, takes its constructor default.
                        _competitionViewState.value = CompetitionViewState(
                            isLoading = false,
                            competitionList = parsedCompetitionList
                        )
                    }
                }

                override fun onRequestFailed(error: RequestException) {
                    super.onRequestFailed(error)
                    _competitionViewState.update {
                        // If no list has loaded yet, the whole state becomes an error state;
                        // otherwise the current list stays and only the loading flags are cleared.
                        if (it.competitionList == CompetitionViewState().competitionList) {
                            CompetitionViewState(
                                isLoading = false,
                                requestError = error
                            )
                        } else {
                            it.copy(
                                isLoading = false,
                                isRefreshing = false
                            )
                        }
                    }
                }

                override fun onFailed(error: CompetitionListResponse) {
                    super.onFailed(error)
                    // A failed callback is handled as a request error, with the
                    // service-unavailable flag always set to false.
                    onRequestFailed(RequestException(error.error?.message ?: "", false))
                }
            }
        )
    }

    fun updateScrollPosition(firstVisibleIndex: Int, firstVisibleOffset: Int){
        _competitionViewState.update {
            it.copy(
                firstVisibleIndex = firstVisibleIndex,
                firstVisibleOffset = firstVisibleOffset
            )
        }
        // The state is saved on every scroll update, so the position survives a recreation.
        saveViewState()
    }

    /**
     * This stores the current state under the "competitions" key, so CompetitionViewState must be
     * a type the SavedStateHandle can store.
     */
    internal fun saveViewState(){
        saveStateHandle[competitionViewModelStateHandleKey] = competitionViewState.value
    }
}
