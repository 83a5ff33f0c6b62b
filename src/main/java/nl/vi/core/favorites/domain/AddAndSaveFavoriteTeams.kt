/*
 * Adds a team to the stored team favorites or updates its two flags, showMatchesInVi and
 * alertMatches, then stores the whole favorite object again. A null read from FavoriteModule
 * starts a new single-item list. Otherwise TeamIdMatcher picks the first item whose teamID
 * matches.
 */
package nl.vi.core.favorites.domain

import nl.vi.model.favorites.TeamFavorite
import nl.vi.model.favorites.TeamFavoriteItem

internal suspend fun saveFavoriteTeam(teamID: String,
                                             showMatchesInMyVi: Boolean,
                                             showAlertMatches: Boolean,
                                             teamName: String) {

    // An existing team keeps its stored teamName, because teamName is passed only when a new
    // TeamFavoriteItem is created. After either the update or the add, the whole list is written
    // back.
    FavoriteModule.getStoredTeamFavorites()?.let { teamFavorite ->
        teamFavorite.favoriteItems.asSequence()
                .filter(TeamIdMatcher(teamID))
                .firstOrNull()?.let {
                    /* Team already in list */
                    it.showMatchesInVi = showMatchesInMyVi
                    it.alertMatches = showAlertMatches

                    FavoriteModule.storeFavoriteTeams(teamFavorite)
                } ?: kotlin.run {
                    /* Team does not exist in the list, so add it */
                    teamFavorite.favoriteItems.add(TeamFavoriteItem(teamID = teamID,
                            teamName = teamName,
                            showMatchesInVi = showMatchesInMyVi,
                            alertMatches = showAlertMatches))

                    FavoriteModule.storeFavoriteTeams(teamFavorite)
                }
    } ?: run {
        /* Create new list */
        val teamFavorite = TeamFavorite(arrayListOf(TeamFavoriteItem(teamID = teamID,
                teamName = teamName,
                showMatchesInVi = showMatchesInMyVi,
                alertMatches = showAlertMatches)))

        FavoriteModule.storeFavoriteTeams(teamFavorite)
    }
}
