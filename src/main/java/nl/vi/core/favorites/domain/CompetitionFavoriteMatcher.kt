/*
 * Predicate that is true when a competition favorite's competitionID equals the id of the
 * competition given at construction.
 */
package nl.vi.core.favorites.domain

import nl.vi.model.competition.CompetitionItem
import nl.vi.model.favorites.CompetitionFavoriteItem

internal class CompetitionFavoriteMatcher(
    private val competitionItem: CompetitionItem
) : (CompetitionFavoriteItem) -> Boolean {

    override fun invoke(item: CompetitionFavoriteItem): Boolean {
        return item.competitionID == competitionItem.id
    }
}
