/*
 * Wraps the list of available dates; its nullable backing field falls back to a new empty list on
 * each read.
 */
package nl.vi.model.match_v2.match_date

import nl.vi.model.base.BaseResource

data class MatchDatesResponse(
    private val _availableDates: ArrayList<Long>? = arrayListOf()
) : BaseResource() {
    val availableDates: ArrayList<Long>
        get() = _availableDates ?: arrayListOf()
}
