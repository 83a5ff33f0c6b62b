/*
 * Switches to the main dispatcher to run LoadedMatchesHandler, so callers on background threads
 * can deliver loaded matches; invoke returns once the handler finishes.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViMatches.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.vi.shared.db.my_vi_matches.data.MyViMatch

internal class MatchListLoader(
    private val viewModel: MyViMatchesViewModel
) {
    suspend operator fun invoke(myViMatchesList: List<MyViMatch>) {
        withContext(Dispatchers.Main) {
            LoadedMatchesHandler(
                myViMatchesList = myViMatchesList,
                viewModel = viewModel
            ).invoke()
        }
    }
}
