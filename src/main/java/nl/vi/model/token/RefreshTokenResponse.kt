/*
 * Wraps a nullable TokenResponseV2 that defaults to an empty instance rather than null.
 */
package nl.vi.model.token

import nl.vi.model.base.BaseResource

data class RefreshTokenResponse(
    val refreshTokenResponse: TokenResponseV2? = TokenResponseV2()
) : BaseResource()
