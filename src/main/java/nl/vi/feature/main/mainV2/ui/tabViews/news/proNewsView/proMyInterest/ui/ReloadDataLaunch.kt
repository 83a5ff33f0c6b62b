package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ReloadDataLaunch(
    private val viewModel: ProMyInterestViewModel
) : () -> Unit {

    override fun invoke() {
        // The delay runs on Main in the view model's scope, so the caller is never suspended for
        // two seconds.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            ReloadDataDelayedReset(viewModel).invoke()
        }
    }

}
