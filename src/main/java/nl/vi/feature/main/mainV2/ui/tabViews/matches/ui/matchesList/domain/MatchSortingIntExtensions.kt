/*
 * Converts an integer code into its MatchSorting. 2 gives Descending, 1 gives Ascending, and any
 * other value, including 3, gives Standard.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesList.domain

import nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesList.data.MatchSorting

internal fun Int.asMatchSorting(): MatchSorting {
    return when {
        this == MatchSorting.Descending.value ->
            MatchSorting.Descending

        this == MatchSorting.Ascending.value ->
            MatchSorting.Ascending

        else -> MatchSorting.Standard
    }
}
