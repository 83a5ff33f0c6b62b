/*
 * Handles failures of the initial user-info request that KeyCloakRepository.getInitialUserInfo
 * launches on the IO dispatcher. When that request throws, it logs the failure, stores an error on
 * the response object it shares with the request, and passes that response to the caller's
 * callback on the main dispatcher.
 */
package nl.vi.shared.repositories

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.vi.extensions.extractErrorCode
import nl.vi.model.user.UserInfoResponse
import nl.vi.shared.module.api.models.ErrorResponseDetail

class InitialUserInfoExceptionHandler(private val apiEndpoint: String, private val response: UserInfoResponse, private val result: suspend (CoroutineScope, UserInfoResponse) -> Unit) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler{
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A null exception message becomes the text "null", so the log line and error detail are
        // never built from a null.
        val message = exception.message.toString()
        KeyCloakRepository.log("$apiEndpoint call failed with code ${message.extractErrorCode()} with error message: $message")
        // The same response instance the request coroutine was filling is reused, so any fields
        // already set stay alongside the error.
        response.error = ErrorResponseDetail(message.extractErrorCode(), message)
        // The callback is launched in a fresh Main scope, because the failing coroutine's job has
        // already failed and cannot run it.
        CoroutineScope(Dispatchers.Main).launch { forwardInitialUserInfo(result, response) }
    }

}
