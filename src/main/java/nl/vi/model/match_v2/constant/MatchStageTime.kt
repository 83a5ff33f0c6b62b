/*
 * Clock marks derived from the 90 full time: FIRST_HALF_TIME is 90 / 2 = 45, FIRST_EXTRA_HALF_TIME
 * is 90 + 15 = 105, and SECOND_EXTRA_HALF_TIME is 90 + 2 * 15 = 120.
 */
package nl.vi.model.match_v2.constant

const val EXTRA_TIME_PLAY_TIME = 15
const val REGULAR_PLAY_TIME = 45
const val MATCH_FULL_TIME = 90

const val FIRST_HALF_TIME = MATCH_FULL_TIME / 2
const val SECOND_EXTRA_HALF_TIME = MATCH_FULL_TIME + (2 * EXTRA_TIME_PLAY_TIME)
const val FIRST_EXTRA_HALF_TIME = MATCH_FULL_TIME + EXTRA_TIME_PLAY_TIME
