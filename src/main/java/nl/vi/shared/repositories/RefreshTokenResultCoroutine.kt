/*
 * Delivers a prepared RefreshTokenResponse to a suspend callback, running that callback with the
 * given scope as receiver.
 */
package nl.vi.shared.repositories

import kotlinx.coroutines.CoroutineScope
import nl.vi.model.token.RefreshTokenResponse

class RefreshTokenResultCoroutine(
    private val result: suspend CoroutineScope.(RefreshTokenResponse) -> Unit,
    private val errorResponse: RefreshTokenResponse,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.result(errorResponse)
    }
}
