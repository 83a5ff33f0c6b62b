package nl.vi.shared.db.my_vi_matches.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.vi.model.match_v2.Match

/**
 * Writes straight through the given DAO without queueing a task.
 */
internal fun updateMatchFavoriteAndNotification(myViMatchesDao: MyViMatchesDao, match: Match, matchID: String) {
    myViMatchesDao.updateMatchNotificationAndFavorite(
        match.isNotificationsEnabled,
        match.isFavorite,
        matchID
    )
}

fun updateMatchFavoriteAndNotification(
    match: Match
) = CoroutineScope(Dispatchers.Default).launch {
    val dao = MyViMatchesRoomDatabaseHandler.myViMatchesDao

    if (dao == null) {
        MyViMatchesRoomDatabaseHandler.log("Unable to update match notification and favorite to my vi matches db, cause: myviMatchesDao instance is null")
        return@launch
    }

    val matchID = match.id ?: run {
        MyViMatchesRoomDatabaseHandler.log("Unable to update match notification and favorite to my vi matches db, cause: match ID is null")
        return@launch
    }

    // Launched in a new scope, so joining or cancelling the Job returned above neither waits for
    // nor stops this database work.
    CoroutineScope(Dispatchers.IO).launch {
        val matchInDb = dao.getMyViMatch(matchID)

        if (matchInDb == null) {
            // Match is not in DB so add it to db.
            updateMatchFavoriteAndNotification(dao, match, matchID)
            return@launch
        }

        // A stored row is deleted only when both new flags are cleared and no team or competition
        // favorite keeps it; otherwise it is updated like a new match.
        if (!match.isFavorite && !match.isNotificationsEnabled && !matchInDb.homeTeamFavorite &&
            !matchInDb.awayTeamFavorite && !matchInDb.isCompetitionFavorite) {
            dao.deleteMatch(matchID)
            return@launch
        }
        updateMatchFavoriteAndNotification(dao, match, matchID)
    }
}
