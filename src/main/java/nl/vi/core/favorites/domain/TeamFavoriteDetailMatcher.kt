/*
 * Predicate that is true when a team favorite's teamID equals the id of the team inside the given
 * detail response.
 */
package nl.vi.core.favorites.domain

import nl.vi.model.favorites.TeamFavoriteItem
import nl.vi.model.team.TeamDetailResponse

internal class TeamFavoriteDetailMatcher(
    private val teamDetailResponse: TeamDetailResponse
) : (TeamFavoriteItem) -> Boolean {

    override fun invoke(functionTeamFavoriteItem: TeamFavoriteItem) = functionTeamFavoriteItem.teamID == teamDetailResponse.team.id
}
