/*
 * Integer codes 1 to 4 that name the kinds of match item layout.
 */
package nl.vi.feature.match.model

object MatchItemLayout {
	const val REGULAR = 1
	const val MY_MATCHES = 2
	const val STATS = 3
	const val MATCH_HEADER = 4
}
