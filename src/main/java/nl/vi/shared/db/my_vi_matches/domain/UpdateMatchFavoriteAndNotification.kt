package nl.vi.shared.db.my_vi_matches.domain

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
