/*
 * Launches a block on a new scope over the dispatcher, passing uncaught failures to a callback.
 */
package nl.vi.shared.util

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun TryCatchCoroutine(
    dispatcher: CoroutineDispatcher,
    executeBlock: suspend CoroutineScope.() -> Unit,
    exceptionBlock: (context: CoroutineContext, throwable: Throwable) -> Unit,
) {

    // The scope and its job are not returned, so callers cannot cancel the work.
    CoroutineScope(
        dispatcher
    ).launch(
        CoroutineExceptionHandler { context, exception ->
            exceptionBlock(context, exception)
        }
    ) {
        executeBlock()
    }
}
