/*
 * Maps a list of Match values through matchToDbTask into insert tasks, queues them together on the
 * shared handler and calls performTask once; an empty list queues nothing.
 */
package nl.vi.shared.db.my_vi_matches.domain

import nl.vi.model.match_v2.Match

fun addMatchesToDb(matches: List<Match>) {
    MyViMatchesRoomDatabaseHandler.myViMatchesDao.let {
        if (it != null) {
            val tasks = matches.asSequence().map(matchToDbTask()).toList()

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
