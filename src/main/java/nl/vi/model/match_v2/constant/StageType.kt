/*
 * Int codes for match stages: periods use 1 to 5, breaks use 10 to 13, then FINISHED is 14 and
 * NOT_STARTED is 16, so the range has gaps.
 */
package nl.vi.model.match_v2.constant

object StageType {
    const val FIRST_HALF = 1
    const val SECOND_HALF = 2
    const val FIRST_EXTRA_HALF = 3
    const val SECOND_EXTRA_HALF = 4
    const val PENALTIES = 5
    const val FIRST_BREAK = 10
    const val SECOND_BREAK = 11
    const val THIRD_BREAK = 12
    const val FOURTH_BREAK = 13
    const val FINISHED = 14
    const val NOT_STARTED = 16
}
