/*
 * Hands clearing straight to the passed DAO, without using the task queue.
 */
package nl.vi.shared.db.my_vi_matches.domain

internal suspend fun clearAllMatches(myViMatchesDao: MyViMatchesDao) {
    myViMatchesDao.clearAll()
}
