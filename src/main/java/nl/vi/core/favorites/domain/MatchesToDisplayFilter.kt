/*
 * Keeps a match favorite when it is itself marked favorite or has a non-blank competitionID,
 * teamID or teamIDB.
 */
package nl.vi.core.favorites.domain

import nl.vi.shared.db.match_favorite.data.MatchFavoriteEntity

internal object MatchesToDisplayFilter : (MatchFavoriteEntity) -> Boolean {

    override fun invoke(matchEntity: MatchFavoriteEntity): Boolean {
        val isMatchesFavorite = matchEntity.matchFavorite

        val hasCompetitionWithNameNotBlank = matchEntity.competitionID.isNotBlank()
        val hasTeamA = matchEntity.teamID.isNotBlank()
        val hasTeamB = matchEntity.teamIDB.isNotBlank()

        val hasCompetition = hasCompetitionWithNameNotBlank || hasTeamA || hasTeamB

        // Exact complement of MatchesToRemovedFilter: every entity passes exactly one of the two.
        return isMatchesFavorite || hasCompetition
    }
}
