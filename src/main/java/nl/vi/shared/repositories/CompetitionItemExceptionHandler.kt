/*
 * Coroutine exception handler that turns an uncaught failure into a CompetitionItemResponse
 * carrying an error. It logs the failure and passes the response to the same callback the success
 * paths use, so the caller receives a response on failure too.
 */
package nl.vi.shared.repositories

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import nl.vi.extensions.extractErrorCode
import nl.vi.model.competition.CompetitionItemResponse
import nl.vi.shared.module.api.models.ErrorResponseDetail

class CompetitionItemExceptionHandler(
  key: CoroutineExceptionHandler.Key,
  private val apiEndpoint: String,
  private val requestResponse: (response: CompetitionItemResponse) -> Unit
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    val response = CompetitionItemResponse()
    // A null message becomes the text "null" through toString, and both the error code and the
    // logged message are taken from that text.
    val messageError = exception.message.toString()
    CompetitionRepository.log("$apiEndpoint call failed with code ${messageError.extractErrorCode()} with error message: $messageError")
    response.error = ErrorResponseDetail(messageError.extractErrorCode(), messageError)
    requestResponse.invoke(response)
  }
}
