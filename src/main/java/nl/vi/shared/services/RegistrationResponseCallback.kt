package nl.vi.shared.services

import net.openid.appauth.AuthorizationException
import net.openid.appauth.RegistrationResponse

/**
 * Both arguments are nullable: AppAuth passes a response on success and an exception on failure.
 */
interface RegistrationResponseCallback {
    /**
     * Callback interface for receiving requested response from registration request.
     * @see net.openid.appauth.RegistrationRequest
     */
    fun onRegistrationRequestCompleted(
        response: RegistrationResponse?,
        authorizationException: AuthorizationException?
    )
}
