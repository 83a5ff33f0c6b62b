/*
 * Event type for match detail, with one case that carries the chosen team's ID.
 */
package nl.vi.compose.custom_cell.match_list.events

sealed class MatchDetailEvent {
    data class TeamSelected(val teamID: String) : MatchDetailEvent()
}
