/*
 * Sealed root of the token-request states, so a when over them needs no else branch.
 */
package nl.vi.model.token

sealed class KCAccessTokenState
