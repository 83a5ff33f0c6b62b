/*
 * Lets callers receive a token response or authorization exception when a request completes.
 */
package nl.vi.shared.services

import net.openid.appauth.AuthorizationException
import net.openid.appauth.TokenResponse

interface TokenResponseCallback {

    fun onTokenRequestCompleted(response: TokenResponse?, exception: AuthorizationException?)
}
