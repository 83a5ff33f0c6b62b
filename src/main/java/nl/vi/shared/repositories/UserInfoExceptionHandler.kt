/*
 * Acts as a coroutine exception handler for user info calls, turning a failure into an error on
 * the shared response. It logs the failure and marks the access token for a forced refresh on a
 * 401 code. It then attaches an ErrorResponseDetail built from the exception message and delivers
 * the response to the result callback in a new main-dispatcher coroutine.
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

class UserInfoExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val apiEndpoint: String,
    private val response: UserInfoResponse,
    private val result: suspend CoroutineScope.(UserInfoResponse) -> Unit
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A null message becomes the text "null", so extractErrorCode always receives a string.
        val exceptionMessage = exception.message.toString()
        val errorCode = exceptionMessage.extractErrorCode()

        KeyCloakRepository.log(
            "$apiEndpoint call failed with code ${
                exceptionMessage.extractErrorCode()
            } with error message: $exceptionMessage"
        )

        // An unauthorized response forces the access token to be refreshed on the next call
        if (errorCode == "401") {
            KeyCloakRepository.appPrefDataStore.storeBoolean("force_refresh_access_token", true)
            KeyCloakRepository.log("$apiEndpoint call force refresh token state set to 'true'")
        }

        response.apply {
            this.error = ErrorResponseDetail(
                code = exceptionMessage.extractErrorCode(), message = exceptionMessage
            )
        }.run {
            // handleException is not suspending, so the callback runs in a separately launched
            // coroutine instead of being awaited.
            CoroutineScope(Dispatchers.Main).launch {
                result(this@run)
            }
        }
    }
}
