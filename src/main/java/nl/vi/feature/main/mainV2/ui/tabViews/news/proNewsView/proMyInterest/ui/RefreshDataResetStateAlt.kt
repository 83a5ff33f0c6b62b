/*
 * Sets isRefreshing to false in the shared view state, the same change as RefreshDataResetState.
 * RefreshDataLoadArticles passes it as the second load callback.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.ui

import kotlinx.coroutines.flow.update

internal class RefreshDataResetStateAlt(
    private val viewModel: ProMyInterestViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel._proMyInterestViewState.update { value ->
            value.copy(
                isRefreshing = false
            )
        }
    }

}
