/*
 * Converts one MatchStateFlow into a database object and queues it as an insert on the shared
 * handler before calling performTask; a null DAO only logs.
 */
package nl.vi.shared.db.my_vi_matches.domain

import nl.vi.extensions.toMyViMatchDBObject
import nl.vi.model.db.DatabaseTask
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

internal fun addMatchStateFlowToDb(flow: MatchStateFlow) {

    MyViMatchesRoomDatabaseHandler.myViMatchesDao.let {
        if (it != null) {
            // A blank id (empty or whitespace only) queues nothing and logs nothing.
            if (flow.id.isNotBlank()) {
                MyViMatchesRoomDatabaseHandler.taskList.add(DatabaseTask("insert", flow.toMyViMatchDBObject()))
                MyViMatchesRoomDatabaseHandler.performTask()
            }
        }
        else {
            MyViMatchesRoomDatabaseHandler.log("Unable to add match to my vi matches db, cause: match ID is null")
        }
    }
}
