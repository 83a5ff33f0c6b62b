/*
 * Sets the notification flag of the stored match with the given ID through the DAO.
 */
package nl.vi.shared.db.my_vi_matches.domain

suspend fun updateMatchNotification(
    isNotificationsEnabled: Boolean,
    matchID: String
) {
    // Without a DAO nothing is written; the call only logs.
    val dao = MyViMatchesRoomDatabaseHandler.myViMatchesDao ?: run {
        MyViMatchesRoomDatabaseHandler.log("Unable to update match notification to my vi matches db, cause: myviMatchesDao instance is null")
        return
    }
    dao.updateMatchNotification(isNotificationsEnabled, matchID)
}
