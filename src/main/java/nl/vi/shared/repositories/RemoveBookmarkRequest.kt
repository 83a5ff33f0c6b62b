/*
 * Deletes the bookmark on the server, then deletes the local row keyed by the article uuid, and
 * only after both return sends a "Succeed" status to the callback and logs success.
 */
package nl.vi.shared.repositories

import nl.vi.model.personalisation.PersonsalisationStatus
import nl.vi.shared.db.bookmark.data.BookmarkDataEntity
import nl.vi.shared.repositories.callbacks.RepositoryCallback

/**
 * Remove the bookmark remotely and locally, then report success to the caller.
 */
internal suspend fun removeBookmarkRequest(
    articleId: String,
    accessToken: String,
    callback: RepositoryCallback<PersonsalisationStatus>,
    apiEndpoint: String
) {
    BookmarkRepository.viMainModule.removeBookmark(articleId, accessToken)
    // If the server call throws, this line is not reached and the local row is kept.
    BookmarkRepository.viDatabaseHandler.deleteBookmark(BookmarkDataEntity(uuid = articleId))

    callback.onResponse(PersonsalisationStatus("Succeed"))
    BookmarkRepository.log("$apiEndpoint call succeed!")
}
