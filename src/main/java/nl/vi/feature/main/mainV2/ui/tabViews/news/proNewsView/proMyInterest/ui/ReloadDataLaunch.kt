package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ReloadDataLaunch(
    private val viewModel: ProMyInterestViewModel
) : () -> Unit {

    override fun invoke() {
        // The delay runs in its own Main scope, so the caller is never suspended for two seconds.
        CoroutineScope(Dispatchers.Main).launch {
            ReloadDataDelayedReset(viewModel).invoke()
        }
    }

}
