/*
 * Token-request state that carries the access token string that was obtained.
 */
package nl.vi.model.token

data class KCAccessTokenRequestSucceed(val accessToken: String) : KCAccessTokenState()
