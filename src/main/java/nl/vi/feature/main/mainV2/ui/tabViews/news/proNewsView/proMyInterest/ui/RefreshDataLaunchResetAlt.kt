package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RefreshDataLaunchResetAlt(
    private val viewModel: ProMyInterestViewModel
) : () -> Unit {

    override fun invoke() {
        // The reset is posted to Main in a new scope, so it may run after invoke returns.
        CoroutineScope(Dispatchers.Main).launch {
            RefreshDataResetStateAlt(viewModel).invoke()
        }
    }
}
