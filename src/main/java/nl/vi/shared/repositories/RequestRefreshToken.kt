package nl.vi.shared.repositories

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import nl.vi.model.token.KCAccessTokenRequestSucceed
import nl.vi.model.token.RefreshTokenResponse
import nl.vi.model.token.TokenResponseV2
import nl.vi.shared.network.ConnectionAvailabilityManager

/**
 * Fetches a new access token using the refresh token stored in the current token response.
 *
 * The implementation:
 *
 * - **Checks connectivity** — Verifies a device connection is available before attempting the
 *   network request.
 * - **Builds the refresh payload** — Stores a description of the `refresh_token` grant parameters
 *   for exception-handler logging.
 * - **Calls the refresh endpoint** — Sends the refresh token and receives a new [TokenResponseV2].
 * - **Persists the new tokens** — Saves the returned [TokenResponseV2] back into the
 *   keycloak handler so subsequent calls use the fresh credentials.
 * - **Resets the requesting flag** — Sets the requesting flag to `false`, so calls made from
 *   [result] on use the new token.
 * - **Reports the result** — Invokes [result] with the new [RefreshTokenResponse].
 * - **Emits a success state** — Publishes a [KCAccessTokenRequestSucceed] with the new access token.
 *
 * Errors thrown inside the coroutine are handled by [RefreshTokenExceptionHandler].
 *
 * @param tokenRefreshPayload Reference that receives the request payload description for logging.
 * @param response Reference that receives the [RefreshTokenResponse].
 * @param apiEndpoint The API endpoint name used for logging.
 * @param result Callback invoked with the [RefreshTokenResponse] containing the new token.
 *
 * @see RefreshTokenExceptionHandler
 */
internal suspend fun CoroutineScope.requestRefreshToken(
    tokenRefreshPayload: Ref.ObjectRef<String>,
    response: Ref.ObjectRef<RefreshTokenResponse>,
    apiEndpoint: String,
    result: suspend CoroutineScope.(
        refreshTokenResponse: RefreshTokenResponse
    ) -> Unit
) {
    // Runs before any token is read, so the payload description is not recorded if this check
    // throws. The exception handler then logs whatever the ref held before.
    ConnectionAvailabilityManager.checkIfDeviceIsConnected()
    val tknResponse: TokenResponseV2 = KeyCloakRepository.keycloakHandler.getTokenResponseAsync()
    // Recorded before the network call so RefreshTokenExceptionHandler can log it if the refresh
    // fails. The refresh token value is masked.
    tokenRefreshPayload.element =
        "scope: offline_access, client_id: YOUR_CLIENT_ID, grant_type: refresh_token, response_type: code, refresh_token: ***"
    val token: TokenResponseV2 = KeyCloakRepository.keyCloakModule.refreshToken(refreshToken = tknResponse.refreshToken)
    // Stored before result runs, so callbacks that read the handler already get the new tokens.
    KeyCloakRepository.keycloakHandler.setToken(token)
    // Replaced only after a successful refresh. On failure, the exception handler sets the error
    // on the previous value instead.
    response.element =
        RefreshTokenResponse(token)
    KeyCloakRepository.log("$apiEndpoint call succeed!")
    KeyCloakRepository.isRequestingToken = false
    result(response.element)
    KeyCloakRepository._accessToken.value =
        KCAccessTokenRequestSucceed(token.accessToken)
}
