/*
 * Copies the team name from a detail response onto the first team favorite with the same teamID,
 * then stores the whole TeamFavorite through the given module.
 */
package nl.vi.core.favorites.domain

import nl.vi.model.favorites.TeamFavorite
import nl.vi.model.team.TeamDetailResponse

internal class TeamFavoriteNameUpdater(
    private val favoriteTeams: TeamFavorite,
    private val module: FavoriteModule
) : (TeamDetailResponse) -> Unit {

    /**
     * When no favorite matches, nothing is renamed or stored.
     */
    override fun invoke(teamDetailResponse: TeamDetailResponse) {

        val teamFavoriteItem = favoriteTeams.favoriteItems
            .asSequence()
            .filter(TeamFavoriteDetailMatcher(teamDetailResponse))
            .firstOrNull()

        teamFavoriteItem?.let {

            val teamFavorite = favoriteTeams

            it.teamName = teamDetailResponse.team.name

            module.storeFavoriteTeams(teamFavorite)
        }
    }
}
