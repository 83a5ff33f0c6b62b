/*
 * Predicate for calls such as filter or find: true when a competition's id equals the captured
 * favorite's competitionID.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViMatches.ui

import nl.vi.model.competition.CompetitionItem
import nl.vi.model.favorites.CompetitionFavoriteItem

internal class CompetitionIdMatcher(
    private val favoriteCompetitionItemFound: CompetitionFavoriteItem
) : (CompetitionItem) -> Boolean {
    override fun invoke(it: CompetitionItem): Boolean =
        it.id == favoriteCompetitionItemFound.competitionID
}
