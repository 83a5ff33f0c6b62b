package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RefreshDataLaunchReset(
    private val viewModel: ProMyInterestViewModel
) : () -> Unit {

    override fun invoke() {
        // The reset is posted to Main in the view model's scope, so it may run after invoke
        // returns.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            RefreshDataResetState(viewModel).invoke()
        }
    }
}
