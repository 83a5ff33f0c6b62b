/*
 * Maps string keys to MatchStateFlow lists alongside a request ID, defaulting to zero and an empty
 * map.
 */
package nl.vi.model.match_v2

import nl.vi.model.base.BaseResource
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

data class MatchStateResponse(
        val requestID: Int = 0,
        val matchMap: Map<String, List<MatchStateFlow>> = mapOf()
): BaseResource()
