/*
 * Logs the user out on the server with the refresh token, then clears the local session and token.
 * It reports the result by filling the shared UserLogoutResponse and passing it to the callback.
 */
package nl.vi.shared.repositories

import nl.vi.model.user.UserLogoutResponse
import nl.vi.shared.network.ConnectionAvailabilityManager

class LogoutCoroutine(
    private val refreshToken: String,
    private val apiEndpoint: String,
    private val logoutResponse: UserLogoutResponse,
    private val requestResponse: (UserLogoutResponse) -> Unit,
) {
    suspend operator fun invoke() {
        // Runs first, so if it throws, no logout request is sent and nothing local is cleared.
        ConnectionAvailabilityManager.checkIfDeviceIsConnected()
        val response =
            KeyCloakRepository.keyCloakModule.logout(
                "vinl",
                refreshToken,
            )

        KeyCloakRepository.log("$apiEndpoint call succeed!")
        KeyCloakRepository.logoutUser()
        KeyCloakRepository.keycloakHandler.clearToken()
        logoutResponse.response = response
        requestResponse(logoutResponse)
    }
}
