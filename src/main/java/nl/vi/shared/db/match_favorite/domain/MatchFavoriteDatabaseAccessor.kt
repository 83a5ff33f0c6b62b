/*
 * Keeps an in-memory cache of match favorites, itemCacheList from the base class, alongside a DAO:
 * reads come from the cache, and writes go to the DAO and usually to the cache too. init fills the
 * cache from the DAO on an IO coroutine. Add paths check by matchID before inserting. Every write
 * launches a new IO coroutine and returns at once, so a read right after a call may not see its
 * effect yet. When matchFavoriteDao is null, the DAO calls are skipped, but the cache is still
 * changed.
 */
package nl.vi.shared.db.match_favorite.domain

import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import nl.vi.shared.db.base.BaseViDatabaseAccessor
import nl.vi.shared.db.match_favorite.data.MatchFavoriteEntity

object MatchFavoriteDatabaseAccessor : BaseViDatabaseAccessor<MatchFavoriteEntity>() {
    override fun init() {
        CoroutineScope(Dispatchers.IO).launch {
            // The empty check stops a repeated init from appending the stored rows a second time.
            // Because loading is asynchronous, the cache can still be empty just after init
            // returns.
            if(itemCacheList.isEmpty()){
                itemCacheList.addAll(matchFavoriteDao?.getAllMatchFavorites() ?: mutableListOf())
            }
        }
    }

    /**
     * Returns a copy, so callers iterate a snapshot while coroutines add to or remove from the
     * cache.
     */
    override fun getAll(): List<MatchFavoriteEntity> =
        itemCacheList.toList()

    /**
     * Reads the DAO directly rather than the cache, and yields null when no DAO is set.
     */
    fun allFavoriteMatchesFlow(): Flow<List<MatchFavoriteEntity>>? {
        return matchFavoriteDao?.getAllFavoritesMatchesFlow()
    }

    val allNotification: List<MatchFavoriteEntity>
        get() = itemCacheList.asSequence().filter{
            it.notification
        }.toList()

    override fun add(item: MatchFavoriteEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            // A matchID already in the cache makes this a no-op, so an existing entry is never
            // replaced here.
            if(getAll().any { it.matchID == item.matchID }.not()){
                matchFavoriteDao?.insertFavoriteMatch(item)
                itemCacheList.add(item)
            }
        }

    }

    fun addMatches(items: List<MatchFavoriteEntity>) {
        CoroutineScope(Dispatchers.IO).launch {
            val filterList = ConcurrentLinkedQueue<MatchFavoriteEntity>()
            // For example, with A and B cached and items holding B and C, only C is inserted into
            // the DAO and the cache.
            val cachedIDs = getAll().map { it.matchID }.toSet()
            filterList.addAll(items.filter { it.matchID !in cachedIDs })
            matchFavoriteDao?.insertFavoriteMatches(filterList.toMutableList())
            itemCacheList.addAll(filterList.toMutableList())
        }

    }

    /**
     * Only the database row changes; the cached entry keeps its old showInMyVi value.
     */
    fun updateShowInMyVi(item: MatchFavoriteEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            matchFavoriteDao?.updateShowInMyVi(item.showInMyVi, item.matchID)
        }

    }

    /**
     * The cache is left untouched, so getAll and getItem return the entry as it was before the
     * update.
     */
    override fun update(item: MatchFavoriteEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            matchFavoriteDao?.updateMatchFavorite(item)
        }
    }

    fun deleteTeamID(item: MatchFavoriteEntity) {
        // A blank teamID returns before any coroutine is launched.
        if(item.teamID.isBlank()){
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            matchFavoriteDao?.removeTeamIDFromMatch(item.teamID)
        }
    }

    fun deleteTeamIDB(item: MatchFavoriteEntity) {
        if(item.teamIDB.isBlank()){
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            matchFavoriteDao?.removeTeamIDBFromMatch(item.teamIDB)
        }
    }

    /**
     * An unknown match is inserted as given; a known match gets its notification flag set to true
     * in the DAO, and the cached object is changed in place.
     */
    fun addNotification(item: MatchFavoriteEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            if(getAll().any { it.matchID == item.matchID }.not()){
                matchFavoriteDao?.insertFavoriteMatch(item)
                itemCacheList.add(item)
            }else{
                matchFavoriteDao?.updateMatchNotification(true, item.matchID)
                itemCacheList.asSequence().filter{
                    it.matchID == item.matchID
                }.firstOrNull()?.apply {
                    notification = true
                }
            }
        }
    }

    fun updateMatchSnsState(item: MatchFavoriteEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            // Matches that are not cached are ignored even if a database row exists.
            if(getAll().any { it.matchID == item.matchID }){
                matchFavoriteDao?.updateMatchNotificationSnsState(item.sns_subscription, item.matchID)
                itemCacheList.asSequence().filter{
                    it.matchID == item.matchID
                }.firstOrNull()?.apply {
                    sns_subscription = item.sns_subscription
                }
            }
        }
    }

    fun removeNotification(item: MatchFavoriteEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            if(getAll().any { it.matchID == item.matchID }){
                matchFavoriteDao?.updateMatchNotification(false, item.matchID)
                itemCacheList.asSequence().filter{
                    it.matchID == item.matchID
                }.firstOrNull()?.apply {
                    notification = false
                }
            }
        }
    }

    /**
     * Looks only at the cache and returns null when the id is absent.
     */
    override fun getItem(id: String): MatchFavoriteEntity? {
        return itemCacheList.asSequence().filter{
            it.matchID == id
        }.firstOrNull()
    }

    override fun delete(item: MatchFavoriteEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            matchFavoriteDao?.deleteMatchFavorite(item.matchID)
            itemCacheList.asSequence().filter{
                it.matchID == item.matchID
            }.firstOrNull()?.let {
                itemCacheList.remove(it)
            }
        }
    }

    fun deleteCompetitionFavoriteMatches(item: MatchFavoriteEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            matchFavoriteDao?.deleteCompetitionFavoriteMatches(item.competitionID)
            // filter builds a separate list first, so removing from itemCacheList does not disturb
            // the loop.
            itemCacheList.filter { it.competitionID == item.competitionID }.forEach {
                itemCacheList.remove(it)
            }
        }
    }

    override fun clearAll() {
        CoroutineScope(Dispatchers.IO).launch {
            matchFavoriteDao?.clearAll()
            itemCacheList.clear()
        }
    }

    fun clearAllNotification() {
        CoroutineScope(Dispatchers.IO).launch {
            getAll().forEach {
                matchFavoriteDao?.updateMatchNotification(false, it.matchID)
            }
            // Clearing before init lets its empty check pass, so the cache is reloaded with the
            // reset flags from the DAO.
            itemCacheList.clear()
            init()
        }
    }
}
