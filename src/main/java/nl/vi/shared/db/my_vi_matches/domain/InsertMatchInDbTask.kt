package nl.vi.shared.db.my_vi_matches.domain

import nl.vi.model.db.DatabaseTask

fun MyViMatchesRoomDatabaseHandler.insertMatchInDbTask(databaseTask: DatabaseTask) {
    // Does nothing when the dao is null. The existing-match lookup reads the in-memory cache, so
    // it is only as current as that cache.
    myViMatchesDao?.let { myViMatchesDao ->
        var addNewRow = true
        // An already stored match keeps its uuid and is updated instead of inserted again
        allMyViMatches.firstOrNull { it.id == databaseTask.match.id }?.let {
            databaseTask.match.uuid = it.uuid
            myViMatchesDao.updateMyViMatch(databaseTask.match)
            addNewRow = false
        }

        if (addNewRow) {
            myViMatchesDao.insertMatch(databaseTask.match)
        }
    }
}
