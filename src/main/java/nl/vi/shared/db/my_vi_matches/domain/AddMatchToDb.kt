/*
 * Queues one MyViMatch as an insert on the shared handler and calls performTask, unless its id is
 * blank; a null DAO only logs.
 */
package nl.vi.shared.db.my_vi_matches.domain

import nl.vi.model.db.DatabaseTask
import nl.vi.shared.db.my_vi_matches.data.MyViMatch

fun addMatchToDb(match: MyViMatch) {
    MyViMatchesRoomDatabaseHandler.myViMatchesDao.let {
        if (it != null) {
            // Blank ids are dropped without a log entry.
            if (match.id.isNotBlank()){
                MyViMatchesRoomDatabaseHandler.taskList.add(DatabaseTask("insert", match))
                MyViMatchesRoomDatabaseHandler.performTask()
            }
        }
        else {
            MyViMatchesRoomDatabaseHandler.log("Unable to add match to my vi matches db, cause: match ID is null")
        }
    }
}
