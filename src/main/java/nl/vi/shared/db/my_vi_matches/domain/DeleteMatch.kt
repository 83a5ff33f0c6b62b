/*
 * Queues a remove task for a MyViMatch built from matchID alone, then calls performTask.
 */
package nl.vi.shared.db.my_vi_matches.domain

import nl.vi.model.db.DatabaseTask
import nl.vi.shared.db.my_vi_matches.data.MyViMatch

internal suspend fun deleteMatch(matchID: String) {
    MyViMatchesRoomDatabaseHandler.taskList
        .add(DatabaseTask("remove", MyViMatch(id = matchID)))
    MyViMatchesRoomDatabaseHandler.performTask()
}
