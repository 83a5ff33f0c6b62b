/*
 * Deletes nothing itself; it only drops the queue head, clears isPerformingTask and restarts
 * performTask.
 */
package nl.vi.shared.db.my_vi_matches.domain

internal suspend fun deleteTeamMatches() {
    MyViMatchesRoomDatabaseHandler.taskList.poll()
    MyViMatchesRoomDatabaseHandler.log("pending tasks: ${MyViMatchesRoomDatabaseHandler.taskList.size}")
    MyViMatchesRoomDatabaseHandler.isPerformingTask = false
    MyViMatchesRoomDatabaseHandler.performTask()
}
