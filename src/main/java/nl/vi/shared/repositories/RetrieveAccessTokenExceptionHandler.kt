/*
 * Acts as a coroutine exception handler. For any exception it is asked to handle, it reports an
 * empty string through the suspending callback.
 */
package nl.vi.shared.repositories

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RetrieveAccessTokenExceptionHandler(private val result: suspend CoroutineScope.(String) -> Unit) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // handleException cannot suspend, so the callback runs in a new coroutine launched on the
        // main dispatcher.
        CoroutineScope(Dispatchers.Main).launch { result("") }
    }

}
