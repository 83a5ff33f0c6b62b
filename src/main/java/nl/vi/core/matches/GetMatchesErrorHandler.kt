package nl.vi.core.matches

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import nl.vi.extensions.extractErrorCode
import nl.vi.model.match_v2.MatchStateListResponse
import nl.vi.shared.module.api.models.ErrorResponseDetail

/**
 * The [MatchRepositoryV2.log] is setup to log the error message during the error and returns the [response] method.
 * @property apiEndpoint the key path that will be printed as a log info.
 * @property response the method that will be called when an error occurs.
 */
internal class GetMatchesErrorHandler(
    private val apiEndpoint: String,
    private val response: (MatchStateListResponse) -> Unit
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val errorResponse = MatchStateListResponse()
        // A null message becomes the text "null", so message is never null below.
        val message = exception.message.toString()
        // The error code is extracted from the same message for the log and again for the
        // response.
        MatchRepositoryV2.log("$apiEndpoint call failed with code ${message.extractErrorCode()} with error message: $message")
        errorResponse.error = ErrorResponseDetail(message.extractErrorCode(), message)
        // The callback gets a new response carrying only the error set here.
        response(errorResponse)
    }
}
