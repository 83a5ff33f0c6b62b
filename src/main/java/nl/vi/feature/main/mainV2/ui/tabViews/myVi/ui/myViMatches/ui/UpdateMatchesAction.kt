/*
 * Applies a match-state response: a successful one writes its match list to the database and
 * passes PostUpdateLaunch as the completion callback.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViMatches.ui

import nl.vi.model.match_v2.MatchStateListResponse

internal class UpdateMatchesAction(
    private val response: MatchStateListResponse,
    private val viewModel: MyViMatchesViewModel
) {
    fun invoke() {
        if (!response.requestFailed) {
            viewModel.myViDatabase.updateMatches(
                matches = response.matchList,
                onTaskCompleted = PostUpdateLaunch(viewModel = viewModel)
            )
        } else {
            // A failed request skips the database and ends the update at once, saving state but no
            // timestamp.
            viewModel.isUpdatingDatabase = false
            viewModel.hideLoadingView()
            viewModel.saveState()
        }
    }
}
