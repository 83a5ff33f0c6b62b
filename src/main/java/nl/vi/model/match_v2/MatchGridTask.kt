/*
 * Pairs a widget ID string with a list of Match values.
 */
package nl.vi.model.match_v2

data class MatchGridTask(
        val widgetID: String,
        val matches: List<Match>
)
