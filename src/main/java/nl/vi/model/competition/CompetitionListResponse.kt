/*
 * Wraps the competition sections of a list response, which are empty by default.
 */
package nl.vi.model.competition

import nl.vi.model.base.BaseResource

data class CompetitionListResponse(
        val response: ArrayList<CompetitionSection> = arrayListOf()
) : BaseResource()
