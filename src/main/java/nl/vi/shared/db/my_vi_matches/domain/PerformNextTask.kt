package nl.vi.shared.db.my_vi_matches.domain

fun MyViMatchesRoomDatabaseHandler.performNextTask() {
    // Only one task runs at a time. While isPerformingTask is set, further calls return without
    // taking anything from the queue.
    if (isPerformingTask || taskList.isEmpty()) {
        return
    }

    // This is set before the head is taken, so a call made while this task runs returns early. The
    // head stays queued until its handler polls it.
    isPerformingTask = true
    taskList.peek()?.let { databaseTask ->
        when (databaseTask.taskType) {
            "insert" -> {
                insertMatchInDB(databaseTask)
            }
            "update" -> {
                updateDBMatch(databaseTask)
            }
            "delete_match" -> {
                deleteMatchFromDB(databaseTask)
            }
            "updateMatchFavoriteState" -> {
                updateDBMatchFavoriteState(databaseTask.match.id, databaseTask.match.isFavorite)
            }
            "removeFavoriteMatch" -> {
                removeFavoriteMatchFromDB(databaseTask.match.id)
            }
            "remove" -> {
                removeMatchFromDB(databaseTask)
            }
            "unfavorite_team" -> {
                unFavoriteTeamFromDB(databaseTask.match.homeTeamID)
            }
            "remove_team_matches" -> {
                deleteTeamMatches()
            }
            "remove_competition_matches" -> {
                deleteCompetitionMatchesBasedOnCompetitionID(databaseTask)
            }
        }
    }
}
