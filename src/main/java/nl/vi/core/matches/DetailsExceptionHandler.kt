/*
 * Acts as a coroutine exception handler for match detail requests: an uncaught failure is logged
 * with the endpoint and the code taken from the message, wrapped in an ErrorResponseDetail on a
 * new MatchDetailResponse and passed to onResponse. The callback runs on whichever thread
 * handleException is called on, with no dispatcher switch.
 */
package nl.vi.core.matches

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import nl.vi.extensions.extractErrorCode
import nl.vi.model.match_v2.detail.MatchDetailResponse
import nl.vi.shared.module.api.models.ErrorResponseDetail

// Reports a failed detail call as an empty response carrying the error.
class DetailsExceptionHandler(
    private val apiEndpoint: String,
    private val onResponse: (MatchDetailResponse) -> Unit,
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val response = MatchDetailResponse()
        // A null message becomes the text "null" here, so the log and the error detail always get
        // a string.
        val errorMessage = exception.message.toString()
        MatchRepositoryV2.log("$apiEndpoint call failed with code ${errorMessage.extractErrorCode()} with error message: $errorMessage")
        response.error = ErrorResponseDetail(errorMessage.extractErrorCode(), errorMessage)
        onResponse(response)
    }
}
