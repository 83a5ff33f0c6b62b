/*
 * Loads articles into the shared view state and must be called from a coroutine. When user options
 * are known, it hands off to keycloakHandler.refreshUserAsync with a LoadArticlesRefreshBlock
 * holding the callbacks. Otherwise it fetches the list through fetchAllProMyInterestList, appends
 * the items to the current list and calls onSucceed.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import nl.vi.compose.util.keycloakHandler
import nl.vi.extensions.asGridItemList
import nl.vi.model.bookmark.GridBlockListResponse

internal class LoadArticlesRefreshAndFetch(
    private val viewModel: ProMyInterestViewModel,
    private val onError: (() -> Unit),
    private val onSucceed: (() -> Unit)
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With known user options the user is refreshed first; otherwise the articles are fetched and appended
        when (viewModel.proMyInterestViewState.value.userInfoOptions != null) {
            true -> keycloakHandler.refreshUserAsync(
                LoadArticlesRefreshBlock(
                    viewModel = viewModel,
                    onError = onError,
                    onSucceed = onSucceed
                )
            )
            false -> {
                // The async result is awaited at once, so the steps run in order. A fetch failure
                // is thrown at await, and onSucceed is then not called.
                val result = scope.async {
                    fetchAllProMyInterestList(viewModel)
                }
                val response: GridBlockListResponse = result.await()
                val proItemList = ArrayList(response.gridBlocks).asGridItemList().toList()

                // Items are added to a new ArrayList copied from the current list, so the previous
                // state value is not changed.
                viewModel._proMyInterestViewState.update { value ->
                    val newList = ArrayList(value.proItemList).apply {
                        addAll(proItemList)
                    }
                    // An empty page sets pagingEndReached and resets lastRequestedTimeStamp to 0.
                    // For example, items dated 30, 20 and 10 set it to 10, the date of the last
                    // item.
                    value.copy(
                        pagingEndReached = proItemList.isEmpty(),
                        lastRequestedTimeStamp = proItemList.lastOrNull()?.date ?: 0L,
                        proItemList = newList
                    )
                }
                onSucceed.invoke()
            }
        }
    }
}
