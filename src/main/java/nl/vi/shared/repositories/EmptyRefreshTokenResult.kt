/*
 * Passes a default-constructed RefreshTokenResponse to the caller's callback, the same suspend
 * callback type that requestRefreshToken takes.
 */
package nl.vi.shared.repositories

import kotlinx.coroutines.CoroutineScope
import nl.vi.model.token.RefreshTokenResponse

internal suspend fun CoroutineScope.emptyRefreshTokenResult(
    result: suspend CoroutineScope.(
        refreshTokenResponse: RefreshTokenResponse
    ) -> Unit
) {
    val response = RefreshTokenResponse()
    result(response)
}
