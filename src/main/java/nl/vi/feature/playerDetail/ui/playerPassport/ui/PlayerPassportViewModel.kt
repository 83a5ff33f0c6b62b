/*
 * Loads one player's passport into a StateFlow of view state and keeps the finished state in
 * SavedStateHandle, so a recreated view model can skip the request. Construction calls
 * loadPlayerPassportData. It returns early if the list is already filled or the id is blank.
 * Otherwise it resets the state, removes the saved entry and starts a single request job. The
 * repository callback switches to the main dispatcher and sets an error, empty or filled state.
 * For a filled state it turns the loading flags off over two delays and then saves.
 */
package nl.vi.feature.playerDetail.ui.playerPassport.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.time.DurationUnit
import kotlin.time.toDuration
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
import nl.vi.application.AppUtilities
import nl.vi.feature.playerDetail.ui.playerPassport.data.PlayerPassportViewState
import nl.vi.feature.playerDetail.ui.playerPassport.domain.PlayerPassportItemListDelegate
import nl.vi.shared.module.api.models.ErrorResponseDetail
import repositories.ViRepositories

class PlayerPassportViewModel(private val playerID: String, private val savedStateHandle: SavedStateHandle) : ViewModel(),
    ViRepositories, AppUtilities {

    /**
     * A new request starts only when this is null or no longer active, so calls made while a fetch
     * is running do not start a second one.
     */
    private var loadPlayerPassportDataJob: Job? = null

    /**
     * For example, playerID "42" gives the key "playerPassport_42", so saved states of different
     * players stay apart.
     */
    private val playerPassportStateKey = playerPassportStateKeyPrefix + playerID

    /**
     * A restored state with a non-empty list makes loadPlayerPassportData return at once, without
     * a request.
     */
    private val _playerPassportViewState = MutableStateFlow(
        savedStateHandle[playerPassportStateKey] ?: PlayerPassportViewState()
    )

    val playerPassportViewState: StateFlow<PlayerPassportViewState>
        get() = _playerPassportViewState.asStateFlow()

    init {
        loadPlayerPassportData()
    }

    fun loadPlayerPassportData() {

        // Already loaded (e.g. restored from saved state)
        if (playerPassportViewState.value.playerPassportDataList.isNotEmpty()) {
            return
        }

        // A blank id shows the error view with a fixed error detail and makes no request. The list
        // stays empty, so a later call reaches this branch again.
        if (playerID.isBlank()) {
            return _playerPassportViewState.update {
                it.copy(
                    isLoading = false,
                    showLoadingView = false,
                    showErrorView = true,
                    playerPassportRequestError = ErrorResponseDetail("500", "invalid team id")
                )
            }
        }

        if (loadPlayerPassportDataJob == null || loadPlayerPassportDataJob?.isActive == false) {
            // Resetting the state and removing the saved entry before fetching keeps old data from
            // showing or being restored while the load is in progress.
            _playerPassportViewState.update {
                PlayerPassportViewState()
            }
            clearState()
            loadPlayerPassportDataJob = viewModelScope.launch(Dispatchers.IO) {

                async {
                    playerRepository.getPlayerPassport(playerID) { response ->
                        viewModelScope.launch(Dispatchers.Main) {
                            // The failure and empty branches end here, so neither of those states
                            // is ever saved.
                            if (response.requestFailed) {
                                return@launch _playerPassportViewState.update {
                                    it.copy(
                                        isLoading = false,
                                        showLoadingView = false,
                                        showErrorView = true,
                                        playerPassportRequestError = response.error
                                    )
                                }
                            }

                            if (response.passport.isEmpty) {
                                return@launch _playerPassportViewState.update {
                                    it.copy(
                                        isLoading = false,
                                        showLoadingView = false,
                                        showEmptyView = true
                                    )
                                }
                            }

                            // itemList is read through the delegate built from the response's
                            // passport.
                            val itemList by PlayerPassportItemListDelegate(response.passport)

                            _playerPassportViewState.update {
                                it.copy(
                                    isLoading = true,
                                    showLoadingView = true,
                                    showErrorView = false,
                                    playerPassportDataList = itemList
                                )
                            }

                            // The view sees three states in order: the list with the loading view,
                            // then after two seconds without it, then after two more seconds with
                            // isLoading false. These steps run in viewModelScope, so clearing the
                            // view model stops them.
                            delay(2.toDuration(DurationUnit.SECONDS))

                            _playerPassportViewState.update {
                                it.copy(
                                    showLoadingView = false
                                )
                            }

                            delay(2.toDuration(DurationUnit.SECONDS))

                            _playerPassportViewState.update {
                                it.copy(
                                    isLoading = false
                                )
                            }

                            // Saving happens only after isLoading is false, so restored state
                            // holds the list with loading already finished.
                            saveState()
                        }

                    }
                }.await()
            }
        }
    }

    private fun saveState() {
        // The write runs in a new IO scope rather than viewModelScope, so it is not cancelled when
        // the view model is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            savedStateHandle[playerPassportStateKey] = playerPassportViewState.value
        }
    }

    private fun clearState() {
        savedStateHandle.remove<PlayerPassportViewState>(playerPassportStateKey)
    }

    companion object {
        const val playerPassportStateKeyPrefix = "playerPassport_"
    }

}
