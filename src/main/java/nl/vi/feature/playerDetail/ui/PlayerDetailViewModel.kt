/*
 * Loads one player's detail into an observable view state, or restores it from the saved state
 * handle when a snapshot for this player already exists. A load calls the repository on the IO
 * dispatcher, and its callback switches to the main dispatcher to write a loading, error, empty or
 * data state into the mutable flow. The UI reads that state through the read-only property. After
 * a successful load the state is saved under a key made from the prefix and the player ID. A
 * separate method removes the passport and career snapshots stored for the same player.
 */
package nl.vi.feature.playerDetail.ui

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
import nl.vi.feature.playerDetail.data.PlayerDetailViewState
import nl.vi.feature.playerDetail.ui.playerCareer.data.PlayerCareerViewState
import nl.vi.feature.playerDetail.ui.playerPassport.data.PlayerPassportViewState
import nl.vi.shared.module.api.models.ErrorResponseDetail
import repositories.ViRepositories

class PlayerDetailViewModel(
    internal val playerID: String,
    private val savedStateHandle: SavedStateHandle
) : ViewModel(), ViRepositories, AppLoggerModule {

    /**
     * Kept so a call made while a load is still active returns early instead of starting a second
     * fetch.
     */
    private var loadPlayerDetailDataJob: Job? = null

    /**
     * For example, ID "42" gives the key "player_42", so each player keeps its own snapshot.
     */
    private val playerDetailStateKey = playerDetailStateKeyPrefix+playerID
    /**
     * Starts from the saved snapshot when one exists, otherwise from a default state.
     */
    internal var _playerDetailViewState = MutableStateFlow(
        value = savedStateHandle[playerDetailStateKey] ?: PlayerDetailViewState()
    )

    /**
     * Fetches only when no snapshot exists, so a recreated view model shows the saved data without
     * a new request. The state flow is declared above this block, so it is already set when the
     * load runs.
     */
    init {
        if (!savedStateHandle.contains(playerDetailStateKey)) {
            loadPlayerDetailData()
        }
    }

    val playerDetailViewState: StateFlow<PlayerDetailViewState>
        get() = _playerDetailViewState.asStateFlow()

    fun loadPlayerDetailData() {
        // A blank ID skips the request and shows the error view at once.
        if(playerID.isBlank()) {
            _playerDetailViewState.update {
                it.copy(
                    isLoading = false,
                    showErrorView = true,
                    teamDetailRequestError = ErrorResponseDetail(code = "500", message = "invalid team id")
                )
            }
            return
        }

        if (loadPlayerDetailDataJob?.isActive == true) {
            return
        }

        // Resets to defaults before fetching, which drops any earlier data or error.
        _playerDetailViewState.update {
            PlayerDetailViewState()
        }

        loadPlayerDetailDataJob = viewModelScope.launch(context = Dispatchers.IO) {
            async {
                playerRepository.getPlayerDetail(
                    playerID = playerID,
                    response = { playerDetailResponse ->
                        // State updates happen on the main thread
                        viewModelScope.launch(context = Dispatchers.Main) {
                            // A failed request shows the error view and returns before saveState,
                            // so the next creation fetches again.
                            if(playerDetailResponse.requestFailed) {
                                _playerDetailViewState.update {
                                    it.copy(
                                        isLoading = false,
                                        showErrorView = true,
                                        teamDetailRequestError = playerDetailResponse.error
                                    )
                                }
                                return@launch
                            }

                            // A response without a player shows the empty view rather than the
                            // error view, and this state is not saved either.
                            if(playerDetailResponse.player.isEmpty()){
                                _playerDetailViewState.update {
                                    it.copy(
                                        isLoading = false,
                                        showErrorView = false,
                                        showEmptyView = true
                                    )
                                }
                                return@launch
                            }

                            // Data is shown while isLoading stays true for two seconds, then
                            // isLoading becomes false. Only this path saves the state.
                            _playerDetailViewState.update {
                                it.copy(
                                    isLoading = true,
                                    showErrorView = false,
                                    playerDetailData = playerDetailResponse,
                                    teamDetailRequestError = null
                                )
                            }
                            delay(2.seconds)
                            _playerDetailViewState.update {
                                it.copy(isLoading = false)
                            }
                            saveState()
                        }
                    }
                )
            }.await()
        }
    }

    /**
     * Stores the current value read through the public flow, under this player's key.
     */
    internal fun saveState() {
        savedStateHandle[playerDetailStateKey] = playerDetailViewState.value
    }

    /**
     * Removes the snapshots kept under "playerPassport_" and "playerCareer_" plus the ID, and logs
     * whether each one existed. The detail snapshot under this class's own key stays in place.
     */
    fun clearViewState(){
        if(playerID.isBlank())
            return

        savedStateHandle.remove<PlayerPassportViewState>("playerPassport_" + playerID).also {
            appLogger.log(message = "[${this::class.java.simpleName}] - ${it?.let {
                "saved state handler remove for player passport with ID: ${playerID} removed" } ?: "saved state handler did not found no player passport state matches player with ID: ${playerID}" }")
        }

        savedStateHandle.remove<PlayerCareerViewState>("playerCareer_" + playerID).also {
            appLogger.log(message = "[${this::class.java.simpleName}] - ${it?.let {
                "saved state handler remove for player career with ID: ${playerID} removed" } ?: "saved state handler did not found no player career state matches player with ID: ${playerID}" }")
        }
    }

    companion object {
        const val playerDetailStateKeyPrefix = "player_"
    }
}
