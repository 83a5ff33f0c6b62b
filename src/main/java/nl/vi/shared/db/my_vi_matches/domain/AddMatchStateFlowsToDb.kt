/*
 * Maps a list of MatchStateFlow values into insert tasks through matchStateFlowToDbTask, queues
 * them together on the shared handler and calls performTask once for the batch.
 */
package nl.vi.shared.db.my_vi_matches.domain

import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

fun addMatchStateFlowsToDb(matches: List<MatchStateFlow>) {
    MyViMatchesRoomDatabaseHandler.myViMatchesDao.let {
        if (it != null) {
            val tasks = matches.asSequence().map(matchStateFlowToDbTask()).toList()

            // An empty input list gives no tasks, so performTask is skipped.
            if (tasks.isNotEmpty()) {
                MyViMatchesRoomDatabaseHandler.taskList.addAll(tasks)
                MyViMatchesRoomDatabaseHandler.performTask()
            }
        }
        else {
            MyViMatchesRoomDatabaseHandler.log("Unable to add new match to my vi matches db, cause: myviMatchesDao instance is null")
        }
    }
}
