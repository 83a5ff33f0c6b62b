/*
 * Supplies a suspend block that, when run, performs ReloadDataDelayedReset on the view model.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.ui

import kotlinx.coroutines.CoroutineScope

internal class ProMyInterestLaunchBlock(
    private val viewModel: ProMyInterestViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ReloadDataDelayedReset(viewModel).invoke()
    }
}
