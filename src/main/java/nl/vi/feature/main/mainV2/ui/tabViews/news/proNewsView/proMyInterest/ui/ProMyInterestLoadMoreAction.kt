package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.ui

internal class ProMyInterestLoadMoreAction(
    private val viewModel: ProMyInterestViewModel
) : () -> Unit {
    override fun invoke() {
        // Both callbacks only clear isRefreshing, so failure and success end alike.
        viewModel.loadProMyInterestArticles(
            ProMyInterestResetOnError(viewModel),
            ProMyInterestResetOnSucceed(viewModel)
        )
    }
}
