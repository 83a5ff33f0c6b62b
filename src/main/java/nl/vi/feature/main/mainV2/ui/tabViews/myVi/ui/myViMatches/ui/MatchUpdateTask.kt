/*
 * Applies one server match-state response to the view model. On success it writes the match list
 * to the database, and the completion callback then waits two seconds on the main thread before it
 * hides the loading view, clears isUpdatingDatabase and saves the update timestamp. On failure it
 * does the same cleanup at once, without the database write or delay.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViMatches.ui

import androidx.lifecycle.viewModelScope
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.vi.model.match_v2.MatchStateListResponse

class MatchUpdateTask(
    private val response: MatchStateListResponse, private val viewModel: MyViMatchesViewModel
) {
    fun run() {
        if (!response.requestFailed) {
            viewModel.myViDatabase.updateMatches(response.matchList) {
                // Once the database is updated, wait briefly before refreshing the view state on the main thread
                viewModel.viewModelScope.launch(Dispatchers.Main) {

                    delay(2.seconds)


                    viewModel.hideLoadingView();

                    viewModel.isUpdatingDatabase = false;

                    // The timestamp is saved only after a successful write; the failure branch
                    // calls saveState instead.
                    viewModel.saveUpdateTimeStamp();
                }
            }
        } else {
            viewModel.isUpdatingDatabase = false;
            viewModel.hideLoadingView();
            viewModel.saveState();
        }
    }
}
