/*
 * Integer codes for Event.eventType; Event compares against these constants.
 */
package nl.vi.model.match_v2.event

object EventType {
    const val GOAL = 1
    const val SUBSTITUTION = 2
    const val PENALTY_MISSED = 3
    const val CARD = 4
    const val STAGE = 5
    const val EVENT_TYPE_SHOOT_OUT_PENALTY = 6
}
