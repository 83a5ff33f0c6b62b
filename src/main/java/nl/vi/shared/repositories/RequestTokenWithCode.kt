package nl.vi.shared.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.vi.shared.network.ConnectionAvailabilityManager

/**
 * Exchanges an authorization code for an access token.
 *
 * ## Implementation Details
 *
 * - **Checks connectivity** — Verifies a device connection is available before calling the
 *   network.
 * - **Calls the token endpoint** — Sends the authorization code and receives a token response
 *   containing the access token, refresh token, and token metadata.
 * - **Persists locally** — Saves the returned token response via the keycloak handler.
 * - **Invokes callback on main thread** — Calls [result] on [Dispatchers.Main] with the
 *   access token string.
 *
 * @param authorizationCode The authorization code received after the user logs in.
 * @param apiEndpoint The API endpoint name. Used for logging only.
 * @param result Callback invoked with the access token string on the main thread.
 *
 * @see RequestTokenExceptionHandler
 */
internal suspend fun CoroutineScope.requestTokenWithCode(
    authorizationCode: String,
    apiEndpoint: String,
    result: ((String) -> Unit)
) {
    // Failures here and in the calls below are not caught locally. They propagate to the enclosing
    // scope's exception handler.
    ConnectionAvailabilityManager.checkIfDeviceIsConnected()
    val token = KeyCloakRepository.keyCloakModule.requestToken(authorizationCode)
    // Persisted before the callback, so result runs only after the token has been stored.
    KeyCloakRepository.keycloakHandler.setToken(token)
    KeyCloakRepository.log("$apiEndpoint call succeed!")
    // The callback always runs on the main dispatcher, whatever dispatcher this function was
    // called from.
    withContext(Dispatchers.Main) {
        result(token.accessToken)
    }
}
