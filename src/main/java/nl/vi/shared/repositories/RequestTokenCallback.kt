/*
 * Wraps a string callback and hands it an empty string when invoked.
 */
package nl.vi.shared.repositories

import kotlinx.coroutines.CoroutineScope

class RequestTokenCallback(private val result: (String) -> Unit) {

    suspend operator fun invoke(scope: CoroutineScope) {
        result("")
    }
}
