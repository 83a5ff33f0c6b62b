/*
 * Fetches one page of 20 bookmarks, replaces the shared response's data with the mapped grid items
 * and passes the raw blocks to updateBookmarkArticles. A failed request is thrown, not recorded,
 * so a handler such as BookmarkExceptionHandler must fill in the error.
 */
package nl.vi.shared.repositories

import nl.vi.extensions.asGridItemList
import nl.vi.model.bookmark.MyViBookmarkResponseList
import nl.vi.shared.network.ConnectionAvailabilityManager

internal suspend fun fetchBookmarkGridItems(
    page: Int,
    accessToken: String,
    response: MyViBookmarkResponseList,
    endpoint: String
) {
    ConnectionAvailabilityManager.checkIfDeviceIsConnected()
    val serverResponse = BookmarkRepository.viMainModule.getBookmarksListAsync(page, 20, accessToken)
    when (serverResponse.requestFailed) {
        true -> throw Exception(serverResponse.error?.message)
        false -> {
            val mappedListOfGridItems = serverResponse.gridBlocks.asGridItemList()
            response.data.apply {
                // Clearing first makes each page replace the earlier items rather than append to
                // them.
                clear()
                addAll(mappedListOfGridItems)
            }
            BookmarkRepository.updateBookmarkArticles(serverResponse.gridBlocks)
            BookmarkRepository.log("$endpoint call succeed!")
        }
    }
}
