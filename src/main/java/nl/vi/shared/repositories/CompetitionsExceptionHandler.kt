/*
 * Handles failures in coroutines that load the competition list. It logs the failure, writes an
 * error detail into the shared response holder, then notifies the repository callback on the main
 * dispatcher. The holder is the same reference the fetch code fills, so the error is set on
 * whatever response object it holds when the failure happens.
 */
package nl.vi.shared.repositories

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.vi.extensions.extractErrorCode
import nl.vi.feature.main.mainV2.data.RequestException
import nl.vi.model.competition.CompetitionListResponse
import nl.vi.shared.module.api.models.ErrorResponseDetail
import nl.vi.shared.repositories.callbacks.RepositoryCallback

class CompetitionsExceptionHandler(private val apiEndpoint: String,
                                   private val response: Ref.ObjectRef<CompetitionListResponse>,
                                   private val callback: RepositoryCallback<CompetitionListResponse>) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A null exception message becomes the text "null", and the error code is then taken from
        // that text.
        val message = exception.message.toString()
        CompetitionRepository.log("$apiEndpoint call failed with code ${message.extractErrorCode()} with error message: $message")
        response.element.error = ErrorResponseDetail(message.extractErrorCode(), message)

        // Request exceptions go to onRequestFailed, and all others go to onFailed with the
        // response that now carries the error.
        CoroutineScope(Dispatchers.Main).launch {
            if (exception is RequestException) {
                callback.onRequestFailed(exception)
            } else {
                callback.onFailed(response.element)
            }
        }
    }
}
