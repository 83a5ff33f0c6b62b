/*
 * Carries a list of Match objects on top of ApiBaseResponse, defaulting to empty.
 */
package nl.vi.model.match_v2.live_match

import nl.vi.model.match_v2.Match
import nl.vi.shared.module.api.models.ApiBaseResponse

data class LiveMatchResponse(
        val response: List<Match> = ArrayList()
) : ApiBaseResponse()
