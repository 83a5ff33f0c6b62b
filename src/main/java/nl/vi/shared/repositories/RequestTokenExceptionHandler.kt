package nl.vi.shared.repositories

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Exception handler for token request operations that captures and processes errors.
 *
 * This handler extends [AbstractCoroutineContextElement] to integrate with Kotlin's coroutine
 * context system and implements [CoroutineExceptionHandler] to provide custom error handling
 * for token request operations.
 *
 * When an exception occurs:
 * - Logs the error with endpoint information
 * - Calls the result callback with an empty string on the main dispatcher
 *
 * @param key The coroutine context key for this exception handler.
 * @param apiEndpoint API endpoint name used in error logging.
 * @param result Callback to invoke with the result (empty string on error).
 *
 * @see CoroutineExceptionHandler
 */
class RequestTokenExceptionHandler(
    key: CoroutineContext.Key<CoroutineExceptionHandler>,
    private val apiEndpoint: String,
    private val result: (String) -> Unit
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Handles exceptions that occur during token request operations.
     *
     * This method is called automatically when an uncaught exception occurs in the
     * coroutine context. It logs the error with endpoint information and invokes the
     * result callback on the main dispatcher.
     *
     * @param context The coroutine context where the exception occurred.
     * @param exception The throwable representing the error.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A null exception message is logged as "null".
        KeyCloakRepository.log("${apiEndpoint} call failed with error message: " + exception.message)
        // handleException cannot suspend, so a coroutine is launched to run result on the main
        // dispatcher, matching the success path's withContext(Dispatchers.Main).
        CoroutineScope(Dispatchers.Main).launch {
            // This handler only ever passes an empty string, while success passes
            // token.accessToken.
            result("")
        }
    }
}
