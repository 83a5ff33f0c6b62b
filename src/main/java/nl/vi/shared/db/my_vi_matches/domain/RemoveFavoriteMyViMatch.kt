/*
 * Queues removal of a favourite match: when the dao exists, a MyViMatch carrying only the given id
 * is wrapped in a "removeFavoriteMatch" task, appended to the shared task list and processed
 * through performTask; otherwise only a log line is written.
 */
package nl.vi.shared.db.my_vi_matches.domain

import nl.vi.model.db.DatabaseTask
import nl.vi.shared.db.my_vi_matches.data.MyViMatch
import nl.vi.shared.db.my_vi_matches.domain.MyViMatchesRoomDatabaseHandler.log
import nl.vi.shared.db.my_vi_matches.domain.MyViMatchesRoomDatabaseHandler.myViMatchesDao
import nl.vi.shared.db.my_vi_matches.domain.MyViMatchesRoomDatabaseHandler.performTask
import nl.vi.shared.db.my_vi_matches.domain.MyViMatchesRoomDatabaseHandler.taskList

internal fun removeFavoriteMyViMatch(matchID: String) {
    if (myViMatchesDao != null) {
        // Only the id is set, since the queued task needs nothing else to identify the match.
        val match = MyViMatch()
        match.id = matchID
        val task = DatabaseTask("removeFavoriteMatch", match)
        taskList.add(task)

        performTask()
    } else {
        log("Unable to remove match to my vi matches db, cause: My VI matches Dao is null")
    }
}
