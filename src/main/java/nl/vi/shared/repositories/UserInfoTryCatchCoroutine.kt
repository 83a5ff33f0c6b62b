/*
 * Fetches the current user's info and passes the response to the result callback on the main
 * dispatcher. After the connectivity check, an expired access token hands the work to
 * RefreshUserInfoCoroutine, which is awaited before continuing. Otherwise the user is fetched with
 * the current token, applied to the logged-in state and stored on response.
 */
package nl.vi.shared.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import nl.vi.model.user.UserInfoResponse
import nl.vi.shared.network.ConnectionAvailabilityManager

internal suspend fun CoroutineScope.userInfoTryCatchCoroutine(
    apiEndpoint: String,
    response: UserInfoResponse,
    result: suspend CoroutineScope.(UserInfoResponse) -> Unit
) {
    ConnectionAvailabilityManager.checkIfDeviceIsConnected()

    val keyCloakHandler = KeyCloakRepository.keycloakHandler

    if (keyCloakHandler.accessTokenHasExpired()) {
        async {
            RefreshUserInfoCoroutine(apiEndpoint, response)(this)
        }.await()
    } else {
        keyCloakHandler.getTokenResponseAsync().apply {
            // The header takes its prefix from the token response's type rather than a fixed
            // Bearer prefix.
            val authorizationHeader = "${getTokenType()} $accessToken"

            KeyCloakRepository.keyCloakModule.getUserInfo(
                authorizationHeader
            ).run {
                // The logged-in user and the GalveRen login are updated before response.user is
                // set.
                KeyCloakRepository.keycloakHandler.updateLoggedInUser(this)

                KeyCloakRepository.galveRenAuthHandler.loginToDorvoLiaIfNeeded(this.galveRenSessionID)

                KeyCloakRepository.log("$apiEndpoint call succeed!")

                response.apply {
                    this.user = this@run
                }
            }
        }
    }

    // This runs after either branch, so the callback gets whatever response holds at that point.
    withContext(Dispatchers.Main) {
        forwardUserInfo(result, response)
    }
}
