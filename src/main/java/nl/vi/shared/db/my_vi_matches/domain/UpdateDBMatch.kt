/*
 * Runs an update task by finding the cached match with the task's id and writing the task's match
 * through the dao on a background coroutine, then advancing the shared queue.
 */
package nl.vi.shared.db.my_vi_matches.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import nl.vi.model.db.DatabaseTask
import nl.vi.shared.db.my_vi_matches.domain.MyViMatchesRoomDatabaseHandler.allMyViMatches
import nl.vi.shared.db.my_vi_matches.domain.MyViMatchesRoomDatabaseHandler.isPerformingTask
import nl.vi.shared.db.my_vi_matches.domain.MyViMatchesRoomDatabaseHandler.log
import nl.vi.shared.db.my_vi_matches.domain.MyViMatchesRoomDatabaseHandler.myViMatchesDao
import nl.vi.shared.db.my_vi_matches.domain.MyViMatchesRoomDatabaseHandler.performTask
import nl.vi.shared.db.my_vi_matches.domain.MyViMatchesRoomDatabaseHandler.taskList

internal fun updateDBMatch(databaseTask: DatabaseTask) {
    val match = allMyViMatches.asSequence().filter { it.id == databaseTask.match.id }.firstOrNull()

    match?.let {
        myViMatchesDao?.let {
            CoroutineScope(Dispatchers.Default).launch {
                // The task's match takes the uuid of the cached row with the same id before it is
                // written.
                databaseTask.match.uuid = match.uuid
                it.updateMyViMatch(databaseTask.match)

                log("my vi matches room database update task completed!")
                // isPerformingTask stays true until the write finishes here, so performTask cannot
                // start another task meanwhile.
                taskList.poll()
                log("pending tasks: ${taskList.size}")
                isPerformingTask = false
                performTask()
            }
            // Returns right after launching, so the fallback below does not also poll the queue.
            return@updateDBMatch
        }
    }

    // Reached when no cached match has this id or the dao is null; the queue is advanced at once.
    log("unknown task requested!")
    taskList.poll()
    isPerformingTask = false
    performTask()
}
