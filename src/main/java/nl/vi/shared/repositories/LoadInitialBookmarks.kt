/*
 * Checks connectivity, fetches bookmarks with the arguments 0 and 3, passes the raw grid blocks to
 * the repository's article update, and then replaces the holder's element with a new list built
 * from those blocks as grid items.
 */
package nl.vi.shared.repositories

import kotlin.jvm.internal.Ref
import nl.vi.extensions.asGridItemList
import nl.vi.extensions.toArrayList
import nl.vi.model.bookmark.MyViBookmarkResponseList
import nl.vi.shared.network.ConnectionAvailabilityManager

/**
 * Request the first bookmarks and store up to three of them as grid items.
 */
internal suspend fun loadInitialBookmarks(
    accessToken: String,
    apiEndpoint: String,
    responseHolder: Ref.ObjectRef<MyViBookmarkResponseList>
) {
    ConnectionAvailabilityManager.checkIfDeviceIsConnected()

    val response = BookmarkRepository.viMainModule.getBookmarksListAsync(
        0,
        3,
        accessToken
    )
    BookmarkRepository.log("$apiEndpoint call succeed!")
    BookmarkRepository.updateBookmarkArticles(response.gridBlocks)

    // take(3) caps the stored list at three items, and the holder changes only after the calls
    // above return.
    responseHolder.element = MyViBookmarkResponseList(
        response.gridBlocks
            .asGridItemList()
            .take(3)
            .toArrayList()
    )
}
