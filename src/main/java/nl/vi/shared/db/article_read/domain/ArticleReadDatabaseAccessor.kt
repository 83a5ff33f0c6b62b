/*
 * Keeps an in-memory list of read articles mirrored to the articles_read table. init loads the
 * stored rows into the list on a background IO coroutine. add, delete and clearAll likewise change
 * both the table and the list under one mutex in launched IO coroutines, and they return before
 * that work runs. isArticleRead, getAll and getItem read only the list without the lock.
 */
package nl.vi.shared.db.article_read.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import nl.vi.shared.db.article_read.data.ArticleReadDataEntity
import nl.vi.shared.db.base.BaseViDatabaseAccessor

object ArticleReadDatabaseAccessor : BaseViDatabaseAccessor<ArticleReadDataEntity>() {

    /**
     * Serialises the launched blocks so that the duplicate check and insert in add, and each
     * paired table and list update, cannot interleave.
     */
    private val cacheMutex = Mutex()

    override fun init() {
        CoroutineScope(Dispatchers.IO).launch {
            cacheMutex.withLock {
                val storedList = articleReadDao?.getArticleReadList() ?: arrayListOf()
                // Skips stored rows whose articleID is already listed, such as an add that ran
                // before this load, so each articleID appears once.
                itemCacheList.addAll(storedList.filter { stored -> itemCacheList.none { it.articleID == stored.articleID } })
            }
        }
    }

    /**
     * Check if an article has been read.
     */
    fun isArticleRead(articleID: String): Boolean {
        return itemCacheList.any { articleReadItem -> articleReadItem.articleID == articleID }
    }

    override fun getAll(): List<ArticleReadDataEntity> {
        return itemCacheList.toList()
    }

    override fun getItem(id: String): ArticleReadDataEntity? {
        // The id argument is matched against articleID, not against the integer id.
        return itemCacheList.asSequence().filter { it.articleID == id }.firstOrNull()
    }

    override fun add(item: ArticleReadDataEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            cacheMutex.withLock {

            if (!getAll().asSequence().filter { it.articleID == item.articleID }
                    .any()) {

                // add item to the DB & in-memory cache list
                val entity = item.copy(dateCreated = System.currentTimeMillis())
                // With a null DAO the table write is skipped, but the list still gets the entry.
                articleReadDao?.insertArticleItem(entity)
                itemCacheList.add(entity)

                // This logs the integer id, not the articleID.
                log("article read with ID: ${item.id} added to DB!")
            }
            }
        }
    }

    override fun delete(item: ArticleReadDataEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            // delete item from the DB & in-memory cache list
            cacheMutex.withLock {
            articleReadDao?.deleteArticleReadEntity(item.articleID)
            // Cache removal and the DB delete both match only articleID.
            itemCacheList.removeAll { it.articleID == item.articleID }
            }

            // Logged after the lock is released, whether or not any entry matched.
            log("article read with ID: ${item.id} deleted!")
        }
    }

    override fun clearAll() {
        CoroutineScope(Dispatchers.IO).launch {
            // delete DB table & cache list
            cacheMutex.withLock {
            articleReadDao?.clearAll()
            itemCacheList.clear()
            }
            log("article read DB table clear all!")
        }
    }
}
