/*
 * Holds a mutable ArrayList of Match values, empty by default.
 */
package nl.vi.model.match_v2

import nl.vi.model.base.BaseResource

data class TournamentMatchesResponse(
        val matchList: ArrayList<Match> = arrayListOf()
) : BaseResource()
