/*
 * Holds the rankings under a response field, defaulting to an empty list.
 */
package nl.vi.model.ranking

import nl.vi.model.base.BaseResource

data class RankingResponse(
    val response: ArrayList<Ranking> = arrayListOf()
) : BaseResource()
