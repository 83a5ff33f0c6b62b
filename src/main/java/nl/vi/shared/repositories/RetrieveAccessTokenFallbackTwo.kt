/*
 * When invoked, calls the suspending callback with an empty string in the given scope.
 */
package nl.vi.shared.repositories

import kotlinx.coroutines.CoroutineScope

class RetrieveAccessTokenFallbackTwo(private val result: suspend CoroutineScope.(String) -> Unit) {

    suspend operator fun invoke(scope: CoroutineScope) {
        scope.result("")
    }
}
