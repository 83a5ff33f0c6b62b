/*
 * Singleton token-request state that carries neither a token nor an error message.
 */
package nl.vi.model.token

object KCAccessTokenRequestDefault : KCAccessTokenState()
