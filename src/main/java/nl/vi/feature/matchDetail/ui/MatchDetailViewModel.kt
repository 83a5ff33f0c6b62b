/*
 * Holds the view state for one match detail screen, built from the match detail repository and
 * kept in the SavedStateHandle under a per-match key. The flow starts from any saved state, and
 * init then calls loadMatchDetailData, which stops early when a response is already there, so a
 * restored screen does not fetch again. Repository callbacks switch to the main dispatcher before
 * updating the flow, and non-empty responses are stored with saveState. While the match is
 * Playing, live stream events with state 4 call refreshDetailData.
 */
package nl.vi.feature.matchDetail.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.vi.feature.matchDetail.data.MatchDetailViewState
import nl.vi.model.match_v2.match_state_flow.match_status.MatchStatus
import nl.vi.shared.module.api.models.ErrorResponseDetail
import repositories.ViRepositories

class MatchDetailViewModel(
    private val matchID: String,
    private val savedStateHandle: SavedStateHandle
) : ViewModel(), ViRepositories {
    /**
     * Holds the load in progress, so a second call while it is active returns without starting
     * another request.
     */
    private var loadMatchDetailJob: Job? = null


    /**
     * For example, match ID "123" gives the key "matchDetail_123", so the states of different
     * matches stay apart in the same handle.
     */
    private val matchDetailStateKey = matchDetailStateKeyPrefix + matchID
    /**
     * Initializers and init blocks run in declaration order, so this must stay above init or
     * loadMatchDetailData would read an uninitialised flow.
     */
    private val _matchDetailViewState = MutableStateFlow(getSavedViewState())
    init {
        loadMatchDetailData()
    }
    val matchDetailViewState: StateFlow<MatchDetailViewState>
        get() = _matchDetailViewState.asStateFlow()

    fun loadMatchDetailData() {
        // A response restored from saved state or loaded earlier ends the call here; only
        // refreshDetailData replaces it.
        if (matchDetailViewState.value.matchDetailResponse != null) {
            return
        }

        // A blank ID shows the error view with a local error and makes no request.
        if (matchID.isBlank()) {
            _matchDetailViewState.update {
                it.copy(
                    isLoading = false,
                    showLoadingView = false,
                    showErrorView = true,
                    matchDetailRequestError = ErrorResponseDetail(code = "500", message = "invalid match id")
                )
            }
            return
        }

        if (loadMatchDetailJob?.isActive == true) {
            return
        }

        // Replaces the whole state with a default one, clearing any earlier error or empty flags
        // before the fetch.
        _matchDetailViewState.update {
            MatchDetailViewState()
        }
        loadMatchDetailJob = viewModelScope.launch(Dispatchers.IO) {
            async {
                // The job counts as active only while getMatchDetailData runs, not while the
                // coroutines posted to Main run.
                matchDetailRepository.getMatchDetailData(matchID) { matchDetailResponse ->
                    viewModelScope.launch(Dispatchers.Main) {
                        // A failed news request alone is enough to show the error view, even when
                        // the match detail itself loaded.
                        if (matchDetailResponse.matchDetailResponse.error != null ||
                            matchDetailResponse.newsResponse.requestFailed
                        ) {
                            _matchDetailViewState.update {
                                it.copy(
                                    isLoading = false,
                                    showLoadingView = false,
                                    showErrorView = true,
                                    matchDetailRequestError = ErrorResponseDetail(
                                        code = "500",
                                        message = "Error loading match detail",
                                    )
                                )
                            }
                            return@launch
                        }

                        // On content, the loading view goes first, while isLoading stays set for
                        // two more seconds; saving after that stores isLoading as false.
                        if (!matchDetailResponse.matchDetailResponse.isEmpty()) {
                            _matchDetailViewState.update {
                                it.copy(
                                    showLoadingView = false,
                                    matchDetailResponse = matchDetailResponse
                                )
                            }
                            delay(2.seconds)
                            _matchDetailViewState.update {
                                it.copy(
                                    isLoading = false
                                )
                            }

                            saveState()

                            return@launch
                        }

                        // An empty response shows the empty view with the same two-second delay,
                        // but it is not saved.
                        _matchDetailViewState.update {
                            it.copy(
                                showLoadingView = false,
                                showEmptyView = true
                            )
                        }

                        delay(2.seconds)
                        _matchDetailViewState.update {
                            it.copy(
                                isLoading = false
                            )
                        }
                    }
                }
            }.await()
        }
    }


    /**
     * Unlike the first load, this drops failed responses silently and changes only the response
     * field, leaving the loading, error and empty flags as they are.
     */
    private fun refreshDetailData() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                matchDetailRepository.getMatchDetailData(matchID) { matchDetailDataResponse ->
                    if (matchDetailDataResponse.requestFailed) {
                        return@getMatchDetailData
                    }
                    CoroutineScope(Dispatchers.Main).launch {
                        _matchDetailViewState.update {
                            it.copy(
                                matchDetailResponse = matchDetailDataResponse
                            )
                        }
                        saveState()
                    }
                }
            }
        }
    }

    fun openMatchLiveDataStream() {
        // The stream opens only when every step of this chain is non-null and the status is
        // Playing.
        if (matchDetailViewState.value.matchDetailResponse?.matchDetailResponse?.match?.matchStatus?.value is MatchStatus.Playing) {
            // This scope is not tied to viewModelScope, so collection runs until the repository's
            // flow ends.
            CoroutineScope(Dispatchers.IO).launch {
                liveDataStreamRepository.openMatchLiveDataConnection(matchID)
                    .collectLatest { matchLiveDataEvent ->
                        when (matchLiveDataEvent.state) {
                            // state 4 triggers a reload of the match detail data
                            4 -> {
                                refreshDetailData()
                            }

                            else -> {
                                // ignore other states
                            }
                        }
                    }
            }
        }
    }

    fun closeMatchLiveDataStream() {
        viewModelScope.launch {
            liveDataStreamRepository.closeMatchLiveDataConnection()
        }
    }

    /**
     * The value is read when the coroutine runs, so it stores the state as it is at that moment.
     */
    private fun saveState() {
        CoroutineScope(Dispatchers.IO).launch {
            savedStateHandle[matchDetailStateKey] = matchDetailViewState.value
        }
    }

    /**
     * Returns the state saved for this match's key, or a default state when none is stored.
     */
    private fun getSavedViewState(): MatchDetailViewState {
        return savedStateHandle[matchDetailStateKey] ?: MatchDetailViewState()
    }

    companion object {
        const val matchDetailStateKeyPrefix = "matchDetail_"
    }
}
