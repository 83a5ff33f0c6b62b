/*
 * Reports a failure by wrapping the raw message in a fresh GridBlockListResponse, with the error
 * code extracted from that message, and handing it to onFailed.
 */
package nl.vi.shared.repositories

import nl.vi.extensions.extractErrorCode
import nl.vi.model.bookmark.GridBlockListResponse
import nl.vi.shared.module.api.models.ErrorResponseDetail
import nl.vi.shared.repositories.callbacks.RepositoryCallback

internal fun reportBookmarkFailure(
    callback: RepositoryCallback<GridBlockListResponse>,
    rawErrorMessage: String
) {
    val response = GridBlockListResponse().apply {
        error = ErrorResponseDetail(rawErrorMessage.extractErrorCode(), rawErrorMessage)
    }
    callback.onFailed(response)
}
