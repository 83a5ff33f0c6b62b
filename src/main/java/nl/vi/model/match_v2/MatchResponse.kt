/*
 * Holds a request ID and a mutable ArrayList of Match values, defaulting to zero and empty.
 */
package nl.vi.model.match_v2

import nl.vi.model.base.BaseResource

data class MatchResponse(
    val requestID: Int = 0,
    val response: ArrayList<Match> = arrayListOf()
) : BaseResource()
