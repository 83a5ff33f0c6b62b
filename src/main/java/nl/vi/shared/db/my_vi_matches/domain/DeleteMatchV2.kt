/*
 * Like deleteMatch, but queues the task under the delete_match action name and sets the id through
 * apply instead of the constructor.
 */
package nl.vi.shared.db.my_vi_matches.domain

import nl.vi.model.db.DatabaseTask
import nl.vi.shared.db.my_vi_matches.data.MyViMatch

internal suspend fun deleteMatchV2(matchID: String) {
    MyViMatchesRoomDatabaseHandler.taskList.add(
        DatabaseTask(
            "delete_match",
            MyViMatch().apply { id = matchID },
        ),
    )
    MyViMatchesRoomDatabaseHandler.performTask()
}
