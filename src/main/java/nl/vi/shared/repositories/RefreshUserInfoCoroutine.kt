/*
 * Starts a token refresh, handing KeyCloakRepository.refreshToken a RefreshedUserInfoCoroutine
 * bound to the endpoint name and the UserInfoResponse to fill.
 */
package nl.vi.shared.repositories

import kotlinx.coroutines.CoroutineScope
import nl.vi.model.user.UserInfoResponse

class RefreshUserInfoCoroutine(
    private val apiEndpoint: String,
    private val userInfoResponse: UserInfoResponse,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        KeyCloakRepository.refreshToken(RefreshedUserInfoCoroutine(apiEndpoint, userInfoResponse)::invoke)
    }
}
