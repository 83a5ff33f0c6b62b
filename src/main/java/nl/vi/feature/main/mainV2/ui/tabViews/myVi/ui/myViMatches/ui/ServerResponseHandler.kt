package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViMatches.ui

import androidx.lifecycle.viewModelScope
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.vi.model.match_v2.MatchStateListResponse

/**
 * Implements the function type (MatchStateListResponse) -> Unit, so an instance can be passed
 * wherever a response callback of that shape is expected.
 */
internal class ServerResponseHandler(
    private val viewModel: MyViMatchesViewModel
) : (MatchStateListResponse) -> Unit {
    override fun invoke(response: MatchStateListResponse) {
        viewModel.log("Server response: $response")

        // Runs off the main thread and is cancelled together with viewModelScope.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            if (!response.requestFailed) {
                viewModel.myViDatabase.updateMatches(response.matchList){
                    // Once the database is updated, wait briefly before refreshing the view state on the main thread
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        delay(2.seconds)
                        viewModel._myViMatchesViewState.update { current -> current.copy(
                            isError = true
                        ) }
                        viewModel.hideLoadingView()
                        // Cleared only after the 2-second delay, so isUpdatingDatabase stays true
                        // for that time after the database write completes.
                        viewModel.isUpdatingDatabase = false
                        viewModel.saveUpdateTimeStamp()
                    }
                }
            } else {
                // A failed request never calls updateMatches or saveUpdateTimeStamp; the flag is
                // cleared at once and the state is saved instead.
                viewModel.isUpdatingDatabase = false
                viewModel.hideLoadingView()
                viewModel.saveState()
            }
        }

        CoroutineScope(Dispatchers.IO).launch {
            if (!response.requestFailed) {
                viewModel.myViDatabase.updateMatches(response.matchList){
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        delay(2.seconds)
                        viewModel._myViMatchesViewState.update { current -> current.copy(
                            isError = true
                        ) }
                        viewModel.hideLoadingView()
                        viewModel.isUpdatingDatabase = false
                        viewModel.saveUpdateTimeStamp()
                    }
                }
            } else {
                viewModel.isUpdatingDatabase = false
                viewModel.hideLoadingView()
                viewModel.saveState()
            }
        }
    }
}
