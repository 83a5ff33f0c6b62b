/*
 * Removes a competition from favorites and tidies the favorite match entries in the queue that
 * belong to it. Matches held only through the competition are deleted and unsubscribed from
 * alerts, while the rest lose their competition link. The repository is told last.
 */
package nl.vi.core.favorites.domain

import java.util.concurrent.ConcurrentLinkedQueue
import nl.vi.shared.db.match_favorite.data.MatchFavoriteEntity

suspend fun removeCompetitionMatches(
    competitionID: String,
    tempFavoriteMatchesList: ConcurrentLinkedQueue<MatchFavoriteEntity>
) {
    FavoriteModule.removeAndSaveFavoriteCompetition(competitionID)
    // Copies the matching entries into a list before any database work starts.
    val competitionMatches = tempFavoriteMatchesList.asSequence()
        .filter { it.competitionID == competitionID }
        .toList()
    competitionMatches
        .forEach { entity ->
            FavoriteModule.viDatabaseHandler.let { dbHandler ->
                if (!entity.matchFavorite && entity.teamID.isBlank() && entity.teamIDB.isBlank()) {
                    dbHandler.removeFavoriteMatch(entity)
                    FavoriteModule.snsHandler.unSubscribeFromMatchAlerts(entity.matchID)
                } else {
                    // Clearing the link keeps a match that is still favorited by itself or by
                    // team.
                    entity.competitionID = ""
                    dbHandler.updateMatchFavorite(entity)
                }
            }
        }
    FavoriteModule.myViRepositoryV2.removeCompetitionMatches(competitionID)
}
