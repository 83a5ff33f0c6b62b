/*
 * Queues either an update or a removal task for a cached favorite match and then starts task
 * processing. If the DAO is null, or no cached favorite has that ID, it only logs.
 */
package nl.vi.shared.db.my_vi_matches.domain

import nl.vi.model.db.DatabaseTask

fun MyViMatchesRoomDatabaseHandler.removeFavoriteMatchInDb(matchID: String) {
    myViMatchesDao?.let {
        val removedMatch = allMyViMatches.firstOrNull {
            it.id == matchID && it.isFavorite
        }

        removedMatch?.let { match ->
            // A match still tied to a competition or a favorite team is kept and only unfavorited
            if (match.matchCompetitionID.isBlank().not()
                || match.awayTeamFavorite
                || match.homeTeamFavorite
            ) {
                // The flag is cleared on the cached object itself, so the queued update task
                // carries isFavorite set to false.
                match.isFavorite = false
                taskList.add(DatabaseTask(taskType = "update", match = match))
            } else {
                taskList.add(DatabaseTask(taskType = "remove", match = match))
            }
            performTask()
            // Returning here skips the not-found log below.
            return
        }

        log("Unable to remove match with ID: $matchID to my vi matches db, cause: match not found")
        return
    }
    log("Unable to remove match to my vi matches db, cause: My VI matches Dao is null")
}
