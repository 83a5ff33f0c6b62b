/*
 * A callable action that starts ProMyInterestLaunchBlock in a new coroutine on the main dispatcher
 * each time it is invoked.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ProMyInterestLaunchAction(
    private val viewModel: ProMyInterestViewModel
) : () -> Unit {
    override fun invoke() {
        CoroutineScope(Dispatchers.Main).launch(block = ProMyInterestLaunchBlock(viewModel))
    }
}
