/*
 * Events from a match list item: a request to show a match's favourite dialog, a match being
 * selected, or a bookmark being selected by ID.
 */
package nl.vi.compose.custom_cell.match_list.events

import nl.vi.model.match_v2.Match

sealed class MatchListItemEvent {
    data class ShowMatchFavoriteDialog(val match: Match) : MatchListItemEvent()
    data class BookmarkSelected(val id: String) : MatchListItemEvent()
    data class MatchSelected(val match: Match) : MatchListItemEvent()
}
