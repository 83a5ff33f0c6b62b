/*
 * Queues an insert task for a favorite MyViMatch on the shared handler, then calls performTask;
 * when the handler's DAO is null it only logs and queues nothing.
 */
package nl.vi.shared.db.my_vi_matches.domain

import nl.vi.model.db.DatabaseTask
import nl.vi.shared.db.my_vi_matches.data.MyViMatch

internal fun addFavoriteMatchToDb(match: MyViMatch) {
    MyViMatchesRoomDatabaseHandler.myViMatchesDao.let {
        if (it != null) {
            MyViMatchesRoomDatabaseHandler.taskList.add(DatabaseTask("insert", match))
            MyViMatchesRoomDatabaseHandler.performTask()
        }
        else {
            MyViMatchesRoomDatabaseHandler.log("Unable to add match to my vi matches db, cause: match ID is null")
        }
    }
}
