/*
 * Loads pages of grid block articles through Android Paging, keyed by 0 at first and then by the
 * last item's date. Each load checks the network, fetches a page from the pro repository for the
 * optional user, and calls onCompleted with an empty-or-failed flag and any RequestException.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.domain

import androidx.paging.PagingSource
import androidx.paging.PagingState

import nl.vi.application.AppUtilities
import nl.vi.core.pagingSource.checkIfNetworkIsAvailable
import nl.vi.feature.main.mainV2.data.RequestException
import nl.vi.model.gridblock.GridBlockItem
import nl.vi.model.user.User

import repositories.ViRepositories

class ProMyInterestPagingSource(
    val user: User? = null,
    val onCompleted: (Boolean, RequestException?) -> Unit = { _, _ -> }
) : PagingSource<Long, GridBlockItem>(), ViRepositories, AppUtilities {

    // True stops the paging library from failing when two loads use the same date key.
    override val keyReuseSupported: Boolean
        get() = true

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, GridBlockItem> {
        return try {
            // check network
            checkIfNetworkIsAvailable<Long, GridBlockItem>()?.let {
                onCompleted(
                    true,
                    RequestException(
                        message = it.throwable.message.toString(),
                        serverUnavailable = false
                    )
                )
                // The network check's error result is returned without calling the repository.
                return@load it
            }

            // A null key means the first load, which starts at 0.
            val page = params.key ?: 0L
            val response = proRepository.getMyInterestProArticleList(page, user)
            if (response.requestFailed)
                throw RequestException(
                    message = response.error?.message ?: "",
                    serverUnavailable = response.isServiceUnavailable
                )

            // The next key is the last item's date; an empty page yields null, which ends
            // paging.
            val nextKey = response.data.lastOrNull()
            onCompleted(response.data.isEmpty(), null)
            // prevKey repeats the current key, so only page 0 has no previous key.
            LoadResult.Page(
                data = response.data,
                prevKey = if (page == 0L) null else page,
                nextKey = nextKey?.date
            )
        } catch (exception: RequestException) {
            onCompleted(true, exception)
            LoadResult.Error(exception)
        }
    }


    // Refresh always restarts from key 0, whatever the scroll position.
    override fun getRefreshKey(state: PagingState<Long, GridBlockItem>): Long? {
        return 0
    }
}
