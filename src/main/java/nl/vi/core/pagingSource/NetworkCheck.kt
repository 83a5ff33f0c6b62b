/*
 * Returns an "offline" paging load error when no network is available, and null otherwise, so
 * callers can return it early.
 */
package nl.vi.core.pagingSource

import androidx.paging.PagingSource
import nl.vi.feature.main.mainV2.data.RequestException
import nl.vi.shared.network.ConnectionAvailabilityManager

fun <K: Any, V: Any> checkIfNetworkIsAvailable(): PagingSource.LoadResult.Error<K, V>? {
    return if (!ConnectionAvailabilityManager.isNetworkAvailable()) {
        val exception = RequestException("offline", false)
        PagingSource.LoadResult.Error(exception)
    } else {
        null
    }
}
