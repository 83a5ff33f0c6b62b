package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.ui

import kotlinx.coroutines.flow.update

internal class ProMyInterestResetOnError(
    private val viewModel: ProMyInterestViewModel
) : () -> Unit {
    override fun invoke() {
        // Only isRefreshing changes; every other state field is kept.
        viewModel._proMyInterestViewState.update {
            it.copy(isRefreshing = false)
        }
    }
}
