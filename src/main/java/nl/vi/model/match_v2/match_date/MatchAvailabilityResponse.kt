/*
 * Carries a mutable list of Long date values from an availability response.
 */
package nl.vi.model.match_v2.match_date

import nl.vi.model.base.BaseResource

data class MatchAvailabilityResponse(
    var dateList: ArrayList<Long> = arrayListOf()
) : BaseResource()
