/*
 * Combines a MatchResponse and an optional Promo; the defaults allow construction with no
 * arguments.
 */
package nl.vi.model.match_v2

import nl.vi.model.base.BaseResource
import nl.vi.model.betting.Promo

data class MatchListResponse(
        val matchResponse: MatchResponse = MatchResponse(),
        val promo: Promo? = null) : BaseResource()
