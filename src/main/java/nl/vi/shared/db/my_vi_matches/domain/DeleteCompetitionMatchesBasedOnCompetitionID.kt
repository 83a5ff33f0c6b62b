/*
 * Runs a queued competition-removal task against the DAO, then removes the queue head, clears
 * isPerformingTask and calls performTask again so the next queued task can start.
 */
package nl.vi.shared.db.my_vi_matches.domain

import nl.vi.model.db.DatabaseTask

internal suspend fun deleteCompetitionMatchesBasedOnCompetitionID(databaseTask: DatabaseTask) {
    // When myViMatchesDao is null the three DAO calls are skipped, but the queue still advances.
    MyViMatchesRoomDatabaseHandler.myViMatchesDao?.also { dao ->
        val task = databaseTask
        dao.updateIsCompetitionFavoriteState(task.competitionID)
        dao.deleteCompetitionMatches(task.competitionID)
        dao.cleanTable()
    }
    MyViMatchesRoomDatabaseHandler.taskList.poll()
    MyViMatchesRoomDatabaseHandler.log("pending tasks: ${MyViMatchesRoomDatabaseHandler.taskList.size}")
    MyViMatchesRoomDatabaseHandler.isPerformingTask = false
    MyViMatchesRoomDatabaseHandler.performTask()
}
