/*
 * Handles a token refresh result by filling the shared UserInfoResponse instead of returning a
 * value. On failure it copies the error; otherwise it fetches user info with an authorization
 * header and stores the user in the handler, the personalisation data and the response.
 */
package nl.vi.shared.repositories

import kotlinx.coroutines.CoroutineScope
import nl.vi.model.token.RefreshTokenResponse
import nl.vi.model.user.UserInfoResponse

class RefreshedUserInfoCoroutine(
    private val apiEndpoint: String,
    private val userInfoResponse: UserInfoResponse,
) {
    suspend operator fun invoke(
        scope: CoroutineScope,
        response: RefreshTokenResponse,
    ) {
        KeyCloakRepository.log("refresh token request failed: ${response.requestFailed}")
        // Returning early leaves the user unset, so the caller sees only the error.
        if (response.requestFailed) {
            userInfoResponse.error = response.error
            return
        }

        KeyCloakRepository.log("/userinfo refresh token received: ${response.refreshTokenResponse != null}")

        // Without a refreshed token, fall back to the stored token response
        val authorization =
            response.refreshTokenResponse?.run {
                "${getTokenType()} ${response.refreshTokenResponse?.accessToken}"
            } ?: KeyCloakRepository.keycloakHandler.getTokenResponseAsync().run {
                "${getTokenType()} ${accessToken}"
            }

        KeyCloakRepository.log("authorization header set")

        // Sends the header built above, which joins the token type and access token with one
        // space, so type Bearer and token abc give "Bearer abc".
        val user =
            KeyCloakRepository.keyCloakModule.getUserInfo(
                authorization,
            )

        KeyCloakRepository.keycloakHandler.updateLoggedInUser(user)
        KeyCloakRepository.log("$apiEndpoint call succeed!")
        KeyCloakRepository.personalisationRepository.updateUserData(user)

        userInfoResponse.user = user
    }
}
