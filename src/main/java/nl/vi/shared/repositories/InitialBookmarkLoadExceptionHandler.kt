/*
 * Logs a failed initial bookmark load and records it on the shared Ref holder by setting an
 * ErrorResponseDetail on its element, so code that reads the holder after the coroutine sees the
 * error rather than bookmark data.
 */
package nl.vi.shared.repositories

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import nl.vi.extensions.extractErrorCode
import nl.vi.model.bookmark.MyViBookmarkResponseList
import nl.vi.shared.module.api.models.ErrorResponseDetail

/**
 * Persist initial bookmark load failures onto the shared response holder.
 */
internal class InitialBookmarkLoadExceptionHandler(
    private val apiEndpoint: String,
    private val responseHolder: Ref.ObjectRef<MyViBookmarkResponseList>
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A null message turns into the text "null", so the message that is logged and stored is
        // never null.
        val errorMessage = exception.message.toString()
        BookmarkRepository.log("$apiEndpoint call failed with code ${errorMessage.extractErrorCode()} with error message: $errorMessage")
        responseHolder.element.error = ErrorResponseDetail(errorMessage.extractErrorCode(), errorMessage)
    }
}
