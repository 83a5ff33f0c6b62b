/*
 * Delivers an access token to the callback. If the stored token has expired, it is refreshed
 * through KeyCloakRepository, and otherwise it is read from the current token response.
 */
package nl.vi.shared.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class RetrieveAccessTokenRunner(private val result: suspend CoroutineScope.(String) -> Unit) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val keycloakHandler = KeyCloakRepository.keycloakHandler
        if (keycloakHandler.accessTokenHasExpired()) {
            // Because the async child is awaited, invoke returns only after refreshToken returns.
            val task = scope.async {
                KeyCloakRepository.refreshToken { response ->
                     if (!response.requestFailed) {
                        // A successful response with no refresh response or access token still
                        // yields an empty string.
                        result(response.refreshTokenResponse?.accessToken ?: "")
                    } else {
                        result("")
                    }
                }
             }
            task.await()
        } else {
            val response = KeyCloakRepository.keycloakHandler.getTokenResponseAsync()
            val accessToken = response.accessToken
            scope.result(response.accessToken)
        }
    }
}
