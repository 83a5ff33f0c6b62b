/*
 * Callback that returns at once and starts DelayedUpdateFinish in viewModelScope on the main
 * dispatcher, so clearing the view model cancels the pending finish.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViMatches.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PostUpdateLaunch(
    private val viewModel: MyViMatchesViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            DelayedUpdateFinish(viewModel = viewModel).invoke()
        }
    }
}
