/*
 * Fetches one page of favourite-filtered pro items, applies it to the view state and reports
 * through exactly one callback. A failure while the list is still empty stores the error in state,
 * and a failure after items are shown only logs. On success the page is appended and the timestamp
 * cursor advances for the next request.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import nl.vi.extensions.asGridItemList
import nl.vi.model.user.UserInfoResponse

suspend fun CoroutineScope.loadProMyInterestPage(
    viewModel: ProMyInterestViewModel,
    user: UserInfoResponse,
    onError: () -> Unit,
    onSucceed: () -> Unit
) {
    // Awaiting at once makes this a plain sequential call, so nothing runs alongside the fetch.
    val proList = async { fetchProMyInterestList(viewModel, user) }.await()

    when {
        proList.requestFailed && viewModel.proMyInterestViewState.value.proItemList.isEmpty() -> {
            viewModel._proMyInterestViewState.update {
                it.copy(requestException = proList.error)
            }
            onError()
        }
        proList.requestFailed -> {
            //Just show log with error and send onError action
            viewModel.log(
                "Error loading pro my interest list, cause: " +
                        "code - ${proList.error?.code} - message: ${proList.error?.message}"
            )
            onError()
        }
        else -> {
            //Success response from API
            val itemList = ArrayList(proList.gridBlocks)
            val items = itemList.asGridItemList().toList()

            viewModel._proMyInterestViewState.update { state ->
                val proItemList = ArrayList(state.proItemList)
                proItemList.addAll(items)
                state.copy(
                    pagingEndReached = items.isEmpty(),
                    lastRequestedTimeStamp = items.lastOrNull()?.date ?: 0L,
                    proItemList = proItemList
                )
            }
            onSucceed()
        }
    }
}
