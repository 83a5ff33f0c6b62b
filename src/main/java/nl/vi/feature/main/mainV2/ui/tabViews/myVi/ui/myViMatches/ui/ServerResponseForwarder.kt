/*
 * Callback for a match-state response: logs it, then launches UpdateMatchesAction on the IO
 * dispatcher in viewModelScope, so invoke returns before the database work runs.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViMatches.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.vi.model.match_v2.MatchStateListResponse

internal class ServerResponseForwarder(
    private val viewModel: MyViMatchesViewModel
) : (MatchStateListResponse) -> Unit {
    override fun invoke(response: MatchStateListResponse) {
        viewModel.log("Server response: $response")
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            UpdateMatchesAction(response = response, viewModel = viewModel).invoke()
        }
    }
}
