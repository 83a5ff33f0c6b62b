/*
 * Turns an uncaught coroutine failure into a log line and an ErrorResponseDetail stored on the
 * shared bookmark response, so callers read the error from that object instead of catching it.
 */
package nl.vi.shared.repositories

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import nl.vi.extensions.extractErrorCode
import nl.vi.model.bookmark.MyViBookmarkResponseList
import nl.vi.shared.module.api.models.ErrorResponseDetail

internal class BookmarkExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val apiEndpoint: String,
    private val response: MyViBookmarkResponseList
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A null exception message becomes the text "null", which is then logged and parsed for an
        // error code.
        val errorMessage = exception.message.toString()
        BookmarkRepository.log("$apiEndpoint call failed with code ${errorMessage.extractErrorCode()} " + "with error message: $errorMessage")
        response.error = ErrorResponseDetail(errorMessage.extractErrorCode(), errorMessage)
    }
}
