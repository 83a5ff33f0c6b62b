/*
 * Ends a reload in two steps: isLoading is cleared at once, then showLoadingView is cleared after
 * a two-second suspension. It must be called from a coroutine.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

internal class ReloadDataDelayedReset(
    private val viewModel: ProMyInterestViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel._proMyInterestViewState.update { value ->
            value.copy(
                isLoading = false
            )
        }
        // isLoading clears at once, but showLoadingView stays true for at least two
        // more seconds.
        delay(2.seconds)
        // If the coroutine is cancelled during the delay, this step never runs and showLoadingView
        // stays true.
        viewModel._proMyInterestViewState.update { value ->
            value.copy(
                showLoadingView = false
            )
        }
    }

}
