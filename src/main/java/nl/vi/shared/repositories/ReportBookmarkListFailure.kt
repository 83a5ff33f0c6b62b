/*
 * Reports a bookmark list failure by passing onFailed a new GridBlockListResponse whose error
 * holds the code extracted from the raw text and the text itself; refreshBookmarkList calls it on
 * the main dispatcher.
 */
package nl.vi.shared.repositories

import nl.vi.extensions.extractErrorCode
import nl.vi.model.bookmark.GridBlockListResponse
import nl.vi.shared.module.api.models.ErrorResponseDetail
import nl.vi.shared.repositories.callbacks.RepositoryCallback

/**
 * Surface a bookmark list failure to the callback.
 */
fun reportBookmarkListFailure(
    callback: RepositoryCallback<GridBlockListResponse>,
    rawErrorMessage: String
) {
    callback.onFailed(
        GridBlockListResponse().apply {
            error = ErrorResponseDetail(rawErrorMessage.extractErrorCode(), rawErrorMessage)
        }
    )
}
