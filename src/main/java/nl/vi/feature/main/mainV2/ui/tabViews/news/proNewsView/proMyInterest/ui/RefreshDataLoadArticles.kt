package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.ui

internal class RefreshDataLoadArticles(
    private val viewModel: ProMyInterestViewModel
) : () -> Unit {

    override fun invoke() {
        // Both callbacks clear isRefreshing, so refresh ends whichever one is called.
        viewModel.loadProMyInterestArticles(
            RefreshDataLaunchReset(viewModel),
            RefreshDataLaunchResetAlt(viewModel)
        )
    }
}
