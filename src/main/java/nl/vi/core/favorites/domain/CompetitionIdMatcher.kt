/*
 * Predicate used with filter to find a stored competition favorite by exact, case-sensitive ID
 * equality.
 */
package nl.vi.core.favorites.domain

import nl.vi.model.favorites.CompetitionFavoriteItem

internal class CompetitionIdMatcher(private val competitionID: String) :
        (CompetitionFavoriteItem) -> Boolean {
    override fun invoke(item: CompetitionFavoriteItem) : Boolean {
        return item.competitionID == competitionID
    }
}
