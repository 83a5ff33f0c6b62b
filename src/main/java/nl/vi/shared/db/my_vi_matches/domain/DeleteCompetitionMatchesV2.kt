/*
 * Queues a remove_competition_matches task that carries competitionID next to a default MyViMatch,
 * then calls performTask.
 */
package nl.vi.shared.db.my_vi_matches.domain

import nl.vi.model.db.DatabaseTask
import nl.vi.shared.db.my_vi_matches.data.MyViMatch

internal suspend fun deleteCompetitionMatchesV2(competitionID: String) {
    MyViMatchesRoomDatabaseHandler.taskList
        .add(DatabaseTask("remove_competition_matches", MyViMatch(), competitionID))
    MyViMatchesRoomDatabaseHandler.performTask()
}
