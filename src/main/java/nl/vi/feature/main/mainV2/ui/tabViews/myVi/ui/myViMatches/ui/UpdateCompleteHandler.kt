/*
 * Callback that hides the loading view, then saves the update timestamp, and leaves
 * isUpdatingDatabase as it is.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViMatches.ui

import kotlinx.coroutines.flow.update

internal class UpdateCompleteHandler(
    private val viewModel: MyViMatchesViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.hideLoadingView()
        viewModel.saveUpdateTimeStamp()
    }
}
