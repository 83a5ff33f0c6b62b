/*
 * Handles an uncaught failure from fetchMatch by logging it and setting the error on the Ref's
 * current response in place, so data stored before the failure stays next to the error. The same
 * object then goes to result on the main thread.
 */
package nl.vi.core.matches

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.vi.extensions.extractErrorCode
import nl.vi.model.match_v2.detail.MatchDetailResponse
import nl.vi.shared.module.api.models.ErrorResponseDetail

// Sets the error on the shared response and delivers it on the main thread.
class MatchExceptionHandler(
    private val apiEndpoint: String,
    private val response: Ref.ObjectRef<MatchDetailResponse>,
    private val result: (MatchDetailResponse) -> Unit,
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val errorMessage = exception.message.toString()
        MatchRepositoryV2.log("$apiEndpoint call failed with code ${errorMessage.extractErrorCode()} with error message: $errorMessage")
        response.element.error = ErrorResponseDetail(errorMessage.extractErrorCode(), errorMessage)
        // A new scope with no parent job means the delivery is not cancelled along with the failed
        // coroutine; handleException returns before result runs.
        CoroutineScope(Dispatchers.Main).launch {
            result(response.element)
        }
    }

}
