/*
 * Changes a cached match's favourite flag and queues an "update" task carrying that match for
 * performTask to run.
 */
package nl.vi.shared.db.my_vi_matches.domain

import nl.vi.model.db.DatabaseTask
import nl.vi.shared.db.my_vi_matches.domain.MyViMatchesRoomDatabaseHandler.allMyViMatches
import nl.vi.shared.db.my_vi_matches.domain.MyViMatchesRoomDatabaseHandler.log
import nl.vi.shared.db.my_vi_matches.domain.MyViMatchesRoomDatabaseHandler.myViMatchesDao
import nl.vi.shared.db.my_vi_matches.domain.MyViMatchesRoomDatabaseHandler.performTask
import nl.vi.shared.db.my_vi_matches.domain.MyViMatchesRoomDatabaseHandler.taskList

internal fun updateMatchFavorite(matchID: String, isFavorite: Boolean) {
    if (myViMatchesDao != null) {
        val match = allMyViMatches.asSequence().filter { it.id == matchID }.firstOrNull()
        // Sets the flag on the object held in allMyViMatches itself, so the in-memory list changes
        // before the queued write runs.
        match?.isFavorite = isFavorite
        // If no cached match has this id, nothing is queued and nothing is logged.
        match?.let {
            val task = DatabaseTask("update", it)
            taskList.add(task)

            performTask()
        }
    } else {
        log("Unable to update match favorite to my vi matches db, cause: myviMatchesDao instance is null")
    }
}
