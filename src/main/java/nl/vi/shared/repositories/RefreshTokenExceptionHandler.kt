package nl.vi.shared.repositories

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.vi.extensions.extractErrorCode
import nl.vi.extensions.isUnAuthorizedResponse
import nl.vi.model.token.KCAccessTokenRequestFailed
import nl.vi.model.token.RefreshTokenResponse
import nl.vi.shared.module.api.models.ErrorResponseDetail

/**
 * Exception handler for token refresh operations that captures and processes errors.
 *
 * This handler extends [AbstractCoroutineContextElement] to integrate with Kotlin's coroutine
 * context system and implements [CoroutineExceptionHandler] to provide custom error handling
 * for refresh token requests.
 *
 * When an exception occurs:
 * - Logs the error with endpoint and payload information
 * - Detects unauthorized responses and triggers local logout
 * - Updates the response with error details
 * - Emits a failed token request state
 * - Clears the requesting flag before reporting the error
 *
 * Error Handling Flow:
 * ```
 * 1. Log exception details (endpoint, error code, message)
 * 2. Log request payload
 * 3. Check if error is an unauthorized response
 *    - If yes, log the user out locally
 * 4. Update response with error details
 * 5. Reset the requesting flag
 * 6. Call result callback with error response on the main dispatcher
 * 7. Emit failed access token state
 * ```
 *
 * @param key The coroutine context key for this exception handler.
 * @param apiEndpoint The endpoint name used in error logging.
 * @param tokenRefreshPayload Reference to the request payload description used for logging.
 * @param response Reference to the response object for error details.
 * @param result Callback to invoke with error response.
 *
 * @see CoroutineExceptionHandler
 * @see KeyCloakHandler.logUserOutLocally
 */
class RefreshTokenExceptionHandler(
    key: CoroutineContext.Key<CoroutineExceptionHandler>,
    private val apiEndpoint: String,
    private val tokenRefreshPayload: Ref.ObjectRef<String>,
    private val response: Ref.ObjectRef<RefreshTokenResponse>,
    private val result: suspend CoroutineScope.(
        refreshTokenResponse: RefreshTokenResponse
    ) -> Unit
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Handles exceptions that occur during refresh token operations.
     *
     * Logs the error, logs the user out locally on an unauthorized response, stores the
     * error in the response, reports it to the result callback and emits the failed state.
     *
     * @param context The coroutine context where the exception occurred.
     * @param exception The throwable representing the error.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A null exception message becomes the text "null", so every step below works on a
        // non-null string.
        val error = exception.message.toString()
        KeyCloakRepository.log("${apiEndpoint} call failed with code ${error.extractErrorCode()} with error message: " + error)
        KeyCloakRepository.log("${apiEndpoint} - payload: ${tokenRefreshPayload.element}")
        // This logout runs before the callback and the failed state, so both are delivered after
        // it has been called.
        if (error.extractErrorCode().isUnAuthorizedResponse()) {
            KeyCloakRepository.keycloakHandler.logUserOutLocally()
        }
        // The error is set on whatever the ref holds. That is the caller's initial object if the
        // refresh failed before requestRefreshToken replaced it.
        response.element.error = ErrorResponseDetail(error.extractErrorCode(), error)
        // handleException is not a suspend function, so a new coroutine on the main dispatcher
        // runs the suspend callback. It belongs to a fresh scope, independent of the
        // coroutine that failed.
        KeyCloakRepository.isRequestingToken = false
        CoroutineScope(Dispatchers.Main).launch {
            result(response.element)
            KeyCloakRepository._accessToken.value = KCAccessTokenRequestFailed(error)
        }
    }
}
