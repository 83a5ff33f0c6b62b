/*
 * Fetches user info for an initial login and passes it to the result callback. After the
 * connectivity check, the token goes out as a Bearer header. The returned user updates
 * personalisation data and is stored on response, and then the callback runs on the main
 * dispatcher.
 */
package nl.vi.shared.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import nl.vi.model.user.UserInfoResponse
import nl.vi.shared.network.ConnectionAvailabilityManager

internal suspend fun initialUserInfoTryCatchCoroutine(
    token: String,
    apiEndpoint: String,
    response: UserInfoResponse,
    result: suspend CoroutineScope.(UserInfoResponse) -> Unit
) {
    ConnectionAvailabilityManager.checkIfDeviceIsConnected()

    coroutineScope {
        val authorizationHeader = "Bearer $token"
        KeyCloakRepository.keyCloakModule.getUserInfo(authorizationHeader).run {
            KeyCloakRepository.log("$apiEndpoint call succeed!")
            KeyCloakRepository.personalisationRepository.updateUserData(this, initialLogin = true)

            response.apply {
                // this@run is the fetched user info, not response.
                this.user = this@run
            }

            withContext(Dispatchers.Main) {
                forwardInitialUserInfo(result, response)
            }
        }
    }
}
