package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.ui

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ReloadDataAction(private val viewModel: ProMyInterestViewModel) : () -> Unit {
    override fun invoke() {
        CoroutineScope(Dispatchers.Main).launch  {
            viewModel._proMyInterestViewState.update { it.copy(isRefreshing = false) }
            // The refresh indicator is cleared at once; the loading view stays for two more seconds
            // before it is hidden.
            delay(2.seconds)
            viewModel._proMyInterestViewState.update { it.copy(showLoadingView = false) }
        }
    }
}
