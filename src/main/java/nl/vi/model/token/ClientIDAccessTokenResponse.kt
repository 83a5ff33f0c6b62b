/*
 * Pairs an access token with a client ID, both defaulting to empty strings.
 */
package nl.vi.model.token

import nl.vi.model.base.BaseResource

data class ClientIDAccessTokenResponse(
    val accessToken: String = "",
    val clientID: String = ""
) : BaseResource()
