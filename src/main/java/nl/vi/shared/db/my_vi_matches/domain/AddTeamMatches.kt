/*
 * Merges a team's matches into the stored list by queueing one update or insert task per match on
 * MyViMatchesRoomDatabaseHandler.taskList, then calls performTask once for the whole batch.
 */
package nl.vi.shared.db.my_vi_matches.domain

import nl.vi.extensions.toMyViMatchDBObject
import nl.vi.model.db.DatabaseTask
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

internal suspend fun addTeamMatches(
    matches: List<MatchStateFlow>,
    teamID: String,
    alertMatch: Boolean,
) {
    for (match in matches) {
        // Linear search by id over every stored match; the first hit wins.
        val storedMatch = MyViMatchesRoomDatabaseHandler.allMyViMatches.asSequence()
            .filter { it.id == match.id }
            .firstOrNull()
        if (storedMatch != null) {
            // Favorite flags are only ever set to true here, so a flag already set for another
            // team is kept.
            if (storedMatch.homeTeamID == teamID) {
                storedMatch.homeTeamFavorite = true
            }

            if (storedMatch.awayTeamID == teamID) {
                storedMatch.awayTeamFavorite = true
            }

            storedMatch.isNotificationsEnabled = alertMatch
            MyViMatchesRoomDatabaseHandler.taskList.add(DatabaseTask("update", storedMatch))
        } else if (match.id.isNotBlank()) {
            val dbMatch = match.toMyViMatchDBObject()
            if (dbMatch.homeTeamID == teamID) {
                dbMatch.homeTeamFavorite = true
            }

            if (dbMatch.awayTeamID == teamID) {
                dbMatch.awayTeamFavorite = true
            }

            dbMatch.isNotificationsEnabled = alertMatch
            MyViMatchesRoomDatabaseHandler.taskList.add(DatabaseTask("insert", dbMatch))
        }
    }

    // Runs even when matches is empty.
    MyViMatchesRoomDatabaseHandler.performTask()
}
