/*
 * Fetches the bookmark list and passes its grid blocks to updateBookmarkArticles, or logs the
 * error code and message when the fetch fails.
 */
package nl.vi.shared.repositories

import nl.vi.model.bookmark.GridBlockListResponse
import nl.vi.shared.repositories.callbacks.RepositoryCallback

fun syncBookmarkDataIfNeeded() {
    BookmarkRepository.bookmarkRepository.getBookmarkListAsync(
        0, object : RepositoryCallback<GridBlockListResponse> {
            override fun onResponse(response: GridBlockListResponse) {
                BookmarkRepository.updateBookmarkArticles(response.gridBlocks)
            }

            override fun onFailed(error: GridBlockListResponse) {
                // Both error fields are read null-safely, so a missing error writes "null" for the
                // code and the message.
                BookmarkRepository.appLogger.log("unable to sync bookmark data, cause -> code: ${error.error?.code} message: ${error.error?.message}")
            }
        })
}
