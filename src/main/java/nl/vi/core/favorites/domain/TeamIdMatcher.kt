/*
 * Predicate for filter that selects stored team favorites whose teamID equals the given ID.
 */
package nl.vi.core.favorites.domain

import nl.vi.model.favorites.TeamFavoriteItem

internal class TeamIdMatcher(private val teamID: String) :
        (TeamFavoriteItem) -> Boolean {
    override fun invoke(item: TeamFavoriteItem) : Boolean {
        return item.teamID == teamID
    }
}
