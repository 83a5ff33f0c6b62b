package nl.vi.shared.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.vi.model.bookmark.GridBlockListResponse
import nl.vi.shared.repositories.callbacks.RepositoryCallback

/**
 * Refresh the access token and retry the bookmark list call, or report the failure
 * on the main thread when the refresh fails.
 */
suspend fun refreshBookmarkList(
    offset: Int,
    callback: RepositoryCallback<GridBlockListResponse>,
    rawErrorMessage: String
) {
    BookmarkRepository.keyCloakRepository.refreshToken { response ->
        if (response.requestFailed) {
            // The failure report runs on Dispatchers.Main in a new scope not tied to the caller,
            // so cancelling the caller does not cancel it.
            CoroutineScope(Dispatchers.Main).launch {
                reportBookmarkListFailure(callback, rawErrorMessage)
            }
        } else {
            // Waits 400 ms, then retries with the same offset and callback.
            delay(400)
            BookmarkRepository.getBookmarkListAsync(offset, callback)
        }
    }
}
