/*
 * Coroutine exception handler for bookmark removal: it logs the endpoint with the extracted error
 * code and message, then passes onFailed a fresh PersonsalisationStatus whose error holds that
 * code and message, so a failure reaches the callback instead of staying a thrown exception.
 */
package nl.vi.shared.repositories

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import nl.vi.extensions.extractErrorCode
import nl.vi.model.personalisation.PersonsalisationStatus
import nl.vi.shared.module.api.models.ErrorResponseDetail
import nl.vi.shared.repositories.callbacks.RepositoryCallback

/**
 * Return bookmark removal failures through the repository callback.
 */
internal class RemoveBookmarkExceptionHandler(
    private val apiEndpoint: String,
    private val callback: RepositoryCallback<PersonsalisationStatus>
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A null message becomes the text "null".
        val errorMessage = exception.message.toString()
        BookmarkRepository.log("$apiEndpoint call failed with code ${errorMessage.extractErrorCode()} with error message: $errorMessage")
        callback.onFailed(
            PersonsalisationStatus().apply {
                error = ErrorResponseDetail(errorMessage.extractErrorCode(), errorMessage)
            }
        )
    }
}
