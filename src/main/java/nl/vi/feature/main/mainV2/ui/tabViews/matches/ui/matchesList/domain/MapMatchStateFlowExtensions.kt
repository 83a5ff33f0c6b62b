/*
 * Flattens a map of grouped matches into one display list. For each entry, in the map's iteration
 * order, it adds a header and then one item per match in that entry.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesList.domain

import nl.vi.compose.util.viBrandingManager
import nl.vi.core.matches.data.MatchListDisplayItem
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

internal fun Map<String, List<MatchStateFlow>>.asMatchDisplayItemList(): List<MatchListDisplayItem> {

    val matchDisplayItems: MutableList<MatchListDisplayItem> = mutableListOf()
    // Counts groups, not display rows. With two entries of three matches each, the headers get 0
    // and 1 while the list holds eight items.
    var index = 0

    this.forEach { entry ->
        val competitionId = entry.value.firstOrNull()?.matchCompetition?.id.orEmpty()
        val competitionName = entry.value.firstOrNull()?.matchCompetition?.id.orEmpty()
        val matchCompetitionCountryName =
            entry.value.firstOrNull()?.matchCompetition?.country.orEmpty()
        val matchCompetitionBranding =
            viBrandingManager.getCompetitionBranding(competitionId)

        // Header arguments: index, map key, competition id, country, branding
        matchDisplayItems.add(
            MatchListDisplayItem.Header(
                index,
                entry.key,
                competitionName,
                matchCompetitionCountryName,
                matchCompetitionBranding
            )
        )
        entry.value.forEach {
            matchDisplayItems.add(
                MatchListDisplayItem.MatchItem(
                    match = it
                )
            )
        }
        index++
    }
    return matchDisplayItems
}
