/*
 * Selects match favorites to remove: those not marked favorite whose competitionID, teamID and
 * teamIDB are all blank.
 */
package nl.vi.core.favorites.domain

import nl.vi.shared.db.match_favorite.data.MatchFavoriteEntity

internal object MatchesToRemovedFilter : (MatchFavoriteEntity) -> Boolean {

    override fun invoke(matchFavoriteEntity: MatchFavoriteEntity): Boolean {
        val isFavorite = matchFavoriteEntity.matchFavorite

        // hasCompetition is true only when all three IDs are blank.
        val hasCompetition = matchFavoriteEntity.competitionID.isBlank() &&
            matchFavoriteEntity.teamID.isBlank() &&
            matchFavoriteEntity.teamIDB.isBlank()

        return !isFavorite && hasCompetition
    }
}
