/*
 * Checks connectivity, obtains an access token and requests a page of bookmarks. Success reaches
 * the callback on the main thread, and a blank token becomes a 401 failure response.
 */
package nl.vi.shared.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import nl.vi.model.bookmark.GridBlockListResponse
import nl.vi.shared.module.api.models.ErrorResponseDetail
import nl.vi.shared.network.ConnectionAvailabilityManager
import nl.vi.shared.repositories.callbacks.RepositoryCallback

internal suspend fun CoroutineScope.requestBookmarkList(
    endpoint: String,
    callback: RepositoryCallback<GridBlockListResponse>,
    page: Int
) {
    ConnectionAvailabilityManager.checkIfDeviceIsConnected()
    // The async is awaited at once, so this function suspends until retrieveAccessToken returns.
    async {
        BookmarkRepository.keyCloakRepository.retrieveAccessToken { scope, accessToken ->
            if (accessToken.isNotBlank()) {
                val resultResponse =
                    scope.async { BookmarkRepository.viMainModule.getBookmarksListAsync(page, 20, accessToken) }.await()
                BookmarkRepository.updateBookmarkArticles(resultResponse.gridBlocks)
                withContext(Dispatchers.Main) {
                    callback.onResponse(resultResponse)
                }
                BookmarkRepository.log("$endpoint call succeed!")
            } else {
                val response = GridBlockListResponse().apply {
                    // The 401 code is set directly here rather than extracted from a message.
                    error = ErrorResponseDetail("401", "$endpoint failed, cause: blank access token")
                }
                // Unlike onResponse, onFailed is not switched to Dispatchers.Main, so it runs in
                // whatever context retrieveAccessToken calls the lambda from.
                callback.onFailed(response)
            }
        }
    }.await()
}
