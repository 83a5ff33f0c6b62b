/*
 * Handles an uncaught coroutine failure by passing the endpoint, the exception and the error
 * callback to reportPersonalOptionsFailure on the Main dispatcher.
 */
package nl.vi.shared.repositories

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class UpdatePersonalOptionsExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val apiEndpoint: String,
    private val updateError: (Throwable) -> Unit
) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A new scope is used here rather than the failed coroutine's context, so the report still
        // runs after that coroutine has ended.
        CoroutineScope(Dispatchers.Main).launch {
            reportPersonalOptionsFailure(apiEndpoint, exception, updateError)
        }
    }
}
