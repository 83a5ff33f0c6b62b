/*
 * After a two-second pause, hides the loading view, clears the view model's isUpdatingDatabase
 * flag and saves the update timestamp, in that order.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViMatches.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

internal class DelayedUpdateFinish(
    private val viewModel: MyViMatchesViewModel
) {
    suspend fun invoke() {
        delay(2.seconds)
        viewModel.hideLoadingView()
        viewModel.isUpdatingDatabase = false
        viewModel.saveUpdateTimeStamp()
    }
}
