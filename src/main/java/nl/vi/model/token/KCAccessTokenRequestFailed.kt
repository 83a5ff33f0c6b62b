/*
 * Token-request state that carries an error message instead of a token.
 */
package nl.vi.model.token

data class KCAccessTokenRequestFailed(val errorMessage: String) : KCAccessTokenState()
