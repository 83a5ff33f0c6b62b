/*
 * Integer codes for a match's phase, with 0 for an unknown phase and 1 to 8 for named phases.
 */
package nl.vi.feature.match.model

object MatchPhase {
	const val PHASE_UNKNOWN = 0
	const val CALLED_OFF = 1
	const val STOPPED_DURING_GAME = 2
	const val DELAYED = 3
	const val PENALTIES = 4
	const val HALFTIME = 5
	const val AFTER_PENALTIES = 6
	const val AFTER_EXTRA_TIME = 7
	const val FULL_TIME = 8
}
