/*
 * Handles a failed article load by storing the error message in the view state, but only while no
 * articles are listed, then always calls onError.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.ui

import kotlinx.coroutines.flow.update
import nl.vi.shared.module.api.models.ErrorResponseDetail

internal class LoadArticlesOnError(
    private val viewModel: ProMyInterestViewModel,
    private val onError: (() -> Unit)
) : (Throwable) -> Unit {

    override fun invoke(requestError: Throwable) {
        // With articles already listed, the error is not stored and the list stays as it is.
        if (viewModel.proMyInterestViewState.value.proItemList.isEmpty()) {
            viewModel._proMyInterestViewState.update { value ->
                value.copy(
                    requestException = ErrorResponseDetail("", requestError.message.orEmpty())
                )
            }
        }
        onError.invoke()
    }
}
