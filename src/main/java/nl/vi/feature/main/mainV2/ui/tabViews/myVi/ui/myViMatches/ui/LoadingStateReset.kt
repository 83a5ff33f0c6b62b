/*
 * Replaces the whole view state with a fresh MyViMatchesViewState marked loading, so any earlier
 * fields fall back to the constructor defaults.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViMatches.ui

import kotlinx.coroutines.flow.update
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViMatches.data.MyViMatchesViewState

internal class LoadingStateReset(
    private val viewModel: MyViMatchesViewModel
) {
    fun invoke() {
        viewModel._myViMatchesViewState.update {
            MyViMatchesViewState(
                isLoading = true
            )
        }
    }
}
