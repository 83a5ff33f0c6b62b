/*
 * Clears the given team as home and away favourite, runs cleanTable, then advances the shared task
 * queue.
 */
package nl.vi.shared.db.my_vi_matches.domain

import nl.vi.shared.db.my_vi_matches.domain.MyViMatchesRoomDatabaseHandler.isPerformingTask
import nl.vi.shared.db.my_vi_matches.domain.MyViMatchesRoomDatabaseHandler.myViMatchesDao
import nl.vi.shared.db.my_vi_matches.domain.MyViMatchesRoomDatabaseHandler.performTask
import nl.vi.shared.db.my_vi_matches.domain.MyViMatchesRoomDatabaseHandler.taskList

internal fun unFavoriteTeamFromDB(teamID: String) {
    myViMatchesDao?.let {
        it.unFavoriteHomeTeam(teamID)
        it.unFavoriteAwayTeam(teamID)
        it.cleanTable()
    }

    // Drops the queue head and clears isPerformingTask before performTask, so the next task can
    // start; this runs even when the dao is null, keeping the queue moving.
    taskList.poll()
    isPerformingTask = false
    performTask()
}
