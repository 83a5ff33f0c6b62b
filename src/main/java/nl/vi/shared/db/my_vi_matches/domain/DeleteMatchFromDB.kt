/*
 * Deletes by the task's match id; does nothing while myViMatchesDao is null, and leaves taskList
 * untouched.
 */
package nl.vi.shared.db.my_vi_matches.domain

import nl.vi.model.db.DatabaseTask

internal suspend fun deleteMatchFromDB(databaseTask: DatabaseTask) {
    MyViMatchesRoomDatabaseHandler.myViMatchesDao?.deleteMatch(databaseTask.match.id)
}
