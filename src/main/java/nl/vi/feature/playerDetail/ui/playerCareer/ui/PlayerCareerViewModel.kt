/*
 * Loads one player's career list through the repository and exposes it as a StateFlow of view
 * state. Any state previously saved in the SavedStateHandle under a per-player key is restored
 * first. Construction then calls loadPlayerCareerData, which skips the request when the restored
 * list is non-empty. Otherwise it clears the saved entry, requests on IO, and applies the
 * callback's result on Main as an error, empty or filled state, saving only the filled one.
 */
package nl.vi.feature.playerDetail.ui.playerCareer.ui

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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.vi.feature.playerDetail.ui.playerCareer.data.PlayerCareerViewState
import nl.vi.shared.module.api.models.ErrorResponseDetail
import repositories.ViRepositories

class PlayerCareerViewModel(val playerID: String,private val savedStateHandle: SavedStateHandle) : ViewModel(),
    ViRepositories {

    /**
     * Holds the running load so that a call made while it is active returns without starting a
     * duplicate request.
     */
    private var loadPlayerCareerDataJob: Job? = null

    companion object {
        const val playerCareerStateKeyPrefix = "playerCareer_"
    }

    /**
     * Example: playerID "42" gives the key "playerCareer_42", so each player's state is stored
     * separately.
     */
    private val playerCareerStateKey = "${playerCareerStateKeyPrefix}${playerID}"


    private val _playerCareerViewState: MutableStateFlow<PlayerCareerViewState>

    val playerCareerViewState: StateFlow<PlayerCareerViewState> get() = _playerCareerViewState.asStateFlow()

    init {
        val savedState = savedStateHandle.get<PlayerCareerViewState?>(playerCareerStateKey)

        _playerCareerViewState = MutableStateFlow(
            savedState ?:PlayerCareerViewState()
        )
        // Must come after the flow is assigned, since the load reads and updates it.
        loadPlayerCareerData()
    }




    fun loadPlayerCareerData() {
        // 1. If data already loaded, do nothing
        if (playerCareerViewState.value.playerCareerList.isNotEmpty()) return

        // 2. Validate input
        if (playerID.isBlank()) return _playerCareerViewState.update {
            // Sets the error flags directly, without starting a job or touching the saved entry.
            it.copy(
                isLoading = false,
                showLoadingView = false,
                showErrorView = true,
                playerCareerRequestError = ErrorResponseDetail("500", "invalid team id")
            )
        }

        // 3. If a previous load job is active, we don't launch another one
        if (loadPlayerCareerDataJob?.isActive == true) return

        // 4. Reset the state and launch a new load
        _playerCareerViewState.update { PlayerCareerViewState() }
        // After this, the entry is written again only at the end of the filled path, so error and
        // empty results leave nothing to restore.
        clearState()

        loadPlayerCareerDataJob = viewModelScope.launch(Dispatchers.IO) {
            // The callback runs its updates in a separate viewModelScope coroutine, not as a child
            // of this job, so this job can finish while the delayed updates are still pending.
            val playerCareerDeferred = async {
                playerRepository.getPlayerCareer(
                    playerID,
                    response = { playerCareerResponse ->
                        // Always ensure we run state updates on Main
                        viewModelScope.launch(Dispatchers.Main) {
                            // A failure takes precedence over any content, and the update's result
                            // ends the coroutine.
                            if (playerCareerResponse.requestFailed) {
                                return@launch _playerCareerViewState.update {
                                    it.copy(
                                        isLoading = false,
                                        showLoadingView = false,
                                        showErrorView = true,
                                        playerCareerRequestError = playerCareerResponse.error
                                    )
                                }
                            }
                            // The list stays empty here, so a later call to loadPlayerCareerData
                            // requests again.
                            if (playerCareerResponse.response.isEmpty()) {
                                _playerCareerViewState.update {
                                    it.copy(
                                        isLoading = false,
                                        showLoadingView = false,
                                        showEmptyView = true
                                    )
                                }

                                return@launch
                            }
                            // Sequence: at 0 s both flags are true and the list is set, at 2 s
                            // isLoading turns false, and at 4 s showLoadingView turns false and
                            // the state is saved.
                            _playerCareerViewState.update {
                                it.copy(
                                    isLoading = true,
                                    showLoadingView = true,
                                    showErrorView = false,
                                    playerCareerList = playerCareerResponse.response
                                )
                            }
                            // Reset the flags one after another, two seconds apart
                            delay(2.seconds)
                            _playerCareerViewState.update { it.copy(isLoading = false) }
                            delay(2.seconds)
                            _playerCareerViewState.update { it.copy(showLoadingView = false) }
                            saveState()
                        }
                    }
                )
            }
            playerCareerDeferred.await()
        }
    }

    private fun saveState() {
        CoroutineScope(Dispatchers.IO).launch {
            // Stores whatever value is current when this coroutine runs.
            savedStateHandle[playerCareerStateKey] = playerCareerViewState.value
        }
    }

    private fun clearState() {
        savedStateHandle.remove<PlayerCareerViewState?>(playerCareerStateKey)
    }


}
