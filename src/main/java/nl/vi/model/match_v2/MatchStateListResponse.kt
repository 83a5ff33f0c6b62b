/*
 * Carries a request ID and a flat MatchStateFlow list, defaulting to zero and empty.
 */
package nl.vi.model.match_v2

import nl.vi.model.base.BaseResource
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

data class MatchStateListResponse(
        val requestID: Int = 0,
        val matchList: List<MatchStateFlow> = emptyList()): BaseResource()
