/*
 * Loads the competition list through a repository callback and exposes the result as a read-only
 * StateFlow of view state. Construction triggers the first load, and a refresh marks isRefreshing
 * and flushes the repository cache. A successful response is parsed and published on the main
 * dispatcher. Each failure path replaces the state with one that carries an error and an empty
 * list.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui.myViLinksCompetitionList.ui

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import nl.vi.feature.main.mainV2.data.RequestException
import nl.vi.feature.main.mainV2.ui.tabViews.competitions.domain.CompetitionListParserDelegate
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui.myViLinksCompetitionList.data.MyViLinksCompetitionListViewState
import nl.vi.model.competition.CompetitionListResponse
import nl.vi.shared.repositories.callbacks.RepositoryCallback

import repositories.ViRepositories

class MyViLinksCompetitionsViewModel : ViewModel(), ViRepositories {

    private val _competitionListViewState =
        MutableStateFlow(MyViLinksCompetitionListViewState())
    /**
     * Each access returns a read-only wrapper of the same flow, so collectors cannot write to it.
     */
    val competitionViewState: StateFlow<MyViLinksCompetitionListViewState>
        get() = _competitionListViewState.asStateFlow()

    init {
        loadCompetitionList()
    }


    fun loadCompetitionList() {
        // Proceeds only while the state equals a default instance. Once any response has replaced
        // it, with isLoading false, later calls return early.
        if (competitionViewState.value != MyViLinksCompetitionListViewState()) return
        _competitionListViewState.value = MyViLinksCompetitionListViewState()
        loadCompetitions()

    }

    fun refreshCompetitionList() {
        // Keeps the current list visible while it marks the refresh. The whole state is replaced
        // when the response arrives, which resets isRefreshing to false.
        _competitionListViewState.update { viewState ->
            viewState.copy(
                isRefreshing = true
            )
        }
        // Passing true makes the repository flush its cache instead of serving cached data.
        loadCompetitions(true)
    }

    private fun loadCompetitions(flushCache: Boolean = false) {

        competitionRepository.getCompetitionsAsync(
            flushCache,
            object : RepositoryCallback<CompetitionListResponse> {

                override fun onResponse(response: CompetitionListResponse) {
                    super.onResponse(response)
                    val parsedCompetitionList by CompetitionListParserDelegate(response.response, true)
                    // Parsing happens lazily when the delegated list is read on the main dispatcher
                    CoroutineScope(Dispatchers.Main).launch {
                        // Builds a new state from the defaults, so isRefreshing goes back to false
                        // and any earlier requestError is dropped. An empty parsed list turns on
                        // the empty view.
                        _competitionListViewState.value = MyViLinksCompetitionListViewState(
                            isLoading = false,
                            showLoadingView = false,
                            showEmptyView = parsedCompetitionList.isEmpty(),
                            competitionList = parsedCompetitionList
                        )
                    }
                }

                override fun onRequestFailed(error: RequestException) {
                    super.onRequestFailed(error)
                    // Set on the callback's thread, unlike the success path. The default empty
                    // list clears any competitions shown before.
                    _competitionListViewState.value = MyViLinksCompetitionListViewState(
                        isLoading = false, showLoadingView = false, requestError = error
                    )
                }

                override fun onFailed(error: CompetitionListResponse) {
                    super.onFailed(error)
                    // Wraps the failed response's error message in a RequestException so the view
                    // handles both failure paths alike. A null error or message becomes an empty
                    // message.
                    _competitionListViewState.value = MyViLinksCompetitionListViewState(
                        isLoading = false, showLoadingView = false, requestError = RequestException(
                            error.error?.message ?: "", false
                        )
                    )
                }
            }
        )
    }
}
