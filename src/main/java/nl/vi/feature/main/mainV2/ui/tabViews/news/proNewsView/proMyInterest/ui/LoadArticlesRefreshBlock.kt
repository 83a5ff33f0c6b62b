/*
 * Wraps the My Interest page load in a suspend function object that takes a scope and a user, so
 * it can be passed wherever such a block is expected.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.ui

import kotlinx.coroutines.CoroutineScope
import nl.vi.model.user.UserInfoResponse

/**
 * Loads the next page filtered by the refreshed user's favourites.
 */
internal class LoadArticlesRefreshBlock(
    private val viewModel: ProMyInterestViewModel,
    private val onError: (() -> Unit),
    private val onSucceed: (() -> Unit)
) : suspend (CoroutineScope, UserInfoResponse) -> Unit {
    /**
     * Forwards the view model and both callbacks unchanged to loadProMyInterestPage on the given
     * scope.
     */
    override suspend fun invoke(scope: CoroutineScope, user: UserInfoResponse) {
        scope.loadProMyInterestPage(
            viewModel = viewModel,
            user = user,
            onError = onError,
            onSucceed = onSucceed
        )
    }
}
