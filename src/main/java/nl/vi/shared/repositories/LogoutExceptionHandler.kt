/*
 * Exception handler for the logout coroutine. It turns an uncaught failure into an error on the
 * shared UserLogoutResponse and reports it through the same kind of callback LogoutCoroutine uses
 * on success.
 */
package nl.vi.shared.repositories

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import nl.vi.extensions.extractErrorCode
import nl.vi.model.user.UserLogoutResponse
import nl.vi.shared.module.api.models.ErrorResponseDetail

class LogoutExceptionHandler(
    private val apiEndpoint: String,
    private val logoutResponse: UserLogoutResponse,
    private val requestResponse: (UserLogoutResponse) -> Unit,
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        // A null message becomes the text "null" here, so the log line and the error detail always
        // get a string.
        val msg = exception.message.toString()
        KeyCloakRepository.log("$apiEndpoint call failed with code ${msg.extractErrorCode()} with error message: $msg")
        logoutResponse.error = ErrorResponseDetail(msg.extractErrorCode(), msg)
        requestResponse(logoutResponse)
    }
}
