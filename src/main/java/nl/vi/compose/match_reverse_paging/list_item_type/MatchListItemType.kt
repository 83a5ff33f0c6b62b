/*
 * Models the rows of a match list as either a titled header or a single match entry.
 */
package nl.vi.compose.match_reverse_paging.list_item_type

import nl.vi.model.match_v2.Match

sealed class MatchListItemType {
    data class MatchListHeader(
        val id: String,
        val title: String,
    ) : MatchListItemType()

    data class MatchListItem(
        val match: Match
    ) : MatchListItemType()
}
