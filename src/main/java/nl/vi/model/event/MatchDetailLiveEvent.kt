/*
 * Tags a match or event payload with a type code, MATCH or EVENT, which every caller must supply.
 */
package nl.vi.model.event

import nl.vi.model.base.BaseResource
import nl.vi.model.match_v2.Match
import nl.vi.model.match_v2.event.Event

data class MatchDetailLiveEvent(
    val type: Int,
    val match: Match = Match(),
    val event: Event = Event()
) : BaseResource() {

    companion object {
        const val MATCH = 1
        const val EVENT = 2
    }
}
