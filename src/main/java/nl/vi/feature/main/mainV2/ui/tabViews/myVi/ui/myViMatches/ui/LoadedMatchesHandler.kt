/*
 * Maps loaded MyViMatch rows to display items and hands that one list to the view model, first to
 * show it and then to check it for updates.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViMatches.ui

import nl.vi.core.matches.data.MatchListDisplayItem
import nl.vi.extensions.asMatchDisplayItemList
import nl.vi.shared.db.my_vi_matches.data.MyViMatch

internal class LoadedMatchesHandler(
    private val myViMatchesList: List<MyViMatch>,
    private val viewModel: MyViMatchesViewModel
) {
    fun invoke() {
        // An empty list resets the view state to loading, so nothing is mapped or checked.
        if (myViMatchesList.isEmpty()) {
            LoadingStateReset(viewModel = viewModel).invoke()
            return
        }

        val mappedMatches: List<MatchListDisplayItem> = myViMatchesList.asMatchDisplayItemList()
        viewModel.updateMatchList(matchDisplayItems = mappedMatches)
        viewModel.checkForUpdates(matchDisplayItems = mappedMatches)
    }
}
