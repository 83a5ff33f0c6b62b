/*
 * A function object that logs each match-state response, then runs UpdateMatchesAction on the view
 * model's scope with the IO dispatcher, so the work leaves the caller's thread.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViMatches.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.vi.model.match_v2.MatchStateListResponse

internal class ServerResponseHandler(
    private val viewModel: MyViMatchesViewModel
) : (MatchStateListResponse) -> Unit {
    override fun invoke(response: MatchStateListResponse) {
        viewModel.log("Server response: $response")
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            UpdateMatchesAction(response, viewModel).invoke()
        }
    }
}
