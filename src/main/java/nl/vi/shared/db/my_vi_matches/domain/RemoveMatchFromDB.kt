/*
 * Deletes the stored match by the id the task carries, silently doing nothing without a dao.
 */
package nl.vi.shared.db.my_vi_matches.domain

import nl.vi.model.db.DatabaseTask
import nl.vi.shared.db.my_vi_matches.domain.MyViMatchesRoomDatabaseHandler.myViMatchesDao

internal fun removeMatchFromDB(databaseTask: DatabaseTask) {
    myViMatchesDao?.deleteMatch(databaseTask.match.id)
}
