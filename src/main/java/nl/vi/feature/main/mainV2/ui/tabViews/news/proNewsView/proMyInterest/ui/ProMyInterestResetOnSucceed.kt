package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.ui

import kotlinx.coroutines.flow.update

internal class ProMyInterestResetOnSucceed(
    private val viewModel: ProMyInterestViewModel
) : () -> Unit {
    override fun invoke() {
        // Runs after a successful page; only isRefreshing is cleared.
        viewModel._proMyInterestViewState.update {
            it.copy(isRefreshing = false)
        }
    }
}
