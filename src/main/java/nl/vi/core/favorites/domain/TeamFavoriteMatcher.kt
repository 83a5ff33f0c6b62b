/*
 * Predicate comparing a team favorite's teamID with the id of the Team given at construction.
 */
package nl.vi.core.favorites.domain

import nl.vi.model.favorites.TeamFavoriteItem
import nl.vi.model.team.Team

internal class TeamFavoriteMatcher(
    private val teamFound: Team
) : (TeamFavoriteItem) -> Boolean {

    override fun invoke(functionTeamFavoriteItem: TeamFavoriteItem) = functionTeamFavoriteItem.teamID == teamFound.id
}
