/*
 * Int codes for goal kinds, numbered 0 to 3, with NO_GOAL as the last.
 */
package nl.vi.model.match_v2.constant

object GoalType {
    const val REGULAR = 0
    const val OWN_GOAL = 1
    const val PENALTY_GOAL = 2
    const val NO_GOAL = 3
}
