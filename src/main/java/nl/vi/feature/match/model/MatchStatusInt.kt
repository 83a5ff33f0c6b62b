/*
 * Integer codes for a match's status, with 0 for unknown and 1 to 6 for named states.
 */
package nl.vi.feature.match.model

object MatchStatusInt {
	const val STATUS_UNKNOWN = 0
	const val FIXTURE = 1
	const val PLAYED = 2
	const val PLAYING = 3
	const val CANCELLED = 4
	const val POSTPONED = 5
	const val SUSPENDED = 6
}
