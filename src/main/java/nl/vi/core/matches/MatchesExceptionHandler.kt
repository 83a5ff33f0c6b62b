/*
 * Handles an uncaught failure of a matches request for one date by logging the endpoint, date and
 * extracted error code, putting the error on a new MatchStateResponse and passing it to
 * requestResponse on the main thread.
 */
package nl.vi.core.matches

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.vi.extensions.extractErrorCode
import nl.vi.model.match_v2.MatchStateResponse
import nl.vi.shared.module.api.models.ErrorResponseDetail

// Reports a failed matches call as an empty response carrying the error, on the main thread.
class MatchesExceptionHandler(
    private val apiEndpoint: String,
    private val selectedDate: String,
    private val requestResponse: (MatchStateResponse) -> Unit
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A fresh response means no partial data from the failed call reaches the caller, only the
        // error.
        val response = MatchStateResponse()
        val errorMessage = exception.message.toString()
        MatchRepositoryV2.log("$apiEndpoint with start date: $selectedDate and end date: $selectedDate failed with code: ${errorMessage.extractErrorCode()} and error message: $errorMessage ")
        response.error = ErrorResponseDetail(
            errorMessage.extractErrorCode(),
            errorMessage
        )
        // Launched in a standalone Main scope, so the callback runs later on the main thread and
        // is not tied to the job of the coroutine that failed.
        CoroutineScope(Dispatchers.Main).launch {
            requestResponse(response)
        }
    }

}
