/*
 * Bundles a live-update state code with match, event and standing payloads, each defaulting to an
 * empty instance.
 */
package nl.vi.model.event

import nl.vi.model.base.BaseResource
import nl.vi.model.match_v2.Match
import nl.vi.model.match_v2.event.Event
import nl.vi.model.standing.StandingResponse

data class LiveDataEvent(
    val state: Int = -1,
    val match: Match = Match(),
    val event: Event = Event(),
    val standing: StandingResponse = StandingResponse()
): BaseResource() {

    companion object {
        const val OPEN = 1
        const val MESSAGE = 3
        const val EVENT_RECEIVED = 4
        const val FAILURE = 5
        const val CLOSED = 2
    }

    fun isEmpty(): Boolean {
        // Data-class equality compares all four properties, so only state -1 with default payloads
        // counts as empty.
        return this == LiveDataEvent()
    }

}
