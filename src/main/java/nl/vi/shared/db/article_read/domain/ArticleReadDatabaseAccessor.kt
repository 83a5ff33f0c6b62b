package nl.vi.shared.db.article_read.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.vi.shared.db.article_read.data.ArticleReadDataEntity
import nl.vi.shared.db.base.BaseViDatabaseAccessor

object ArticleReadDatabaseAccessor : BaseViDatabaseAccessor<ArticleReadDataEntity>() {

    override fun init() {
        // Loads asynchronously. Until it finishes, lookups see an empty cache and report articles
        // as unread.
        CoroutineScope(Dispatchers.IO).launch {
            if (itemCacheList.isEmpty()) {
                itemCacheList.addAll(articleReadDao?.getArticleReadList() ?: arrayListOf())
            }
        }
    }

    /**
     * Check if an article has been read.
     */
    fun isArticleRead(articleID: String): Boolean {
        // Reads only the in-memory cache, never the DB.
        return itemCacheList.any { articleReadItem -> articleReadItem.articleID == articleID }
    }

    override fun getAll(): List<ArticleReadDataEntity> {
        // Returns a snapshot copy so callers can iterate while the cache changes.
        return itemCacheList.toList()
    }

    override fun getItem(id: String): ArticleReadDataEntity? {
        return itemCacheList.asSequence().filter { it.articleID == id }.firstOrNull()
    }

    override fun add(item: ArticleReadDataEntity) {
        CoroutineScope(Dispatchers.IO).launch {

            // Skips items whose articleID is already cached. dateCreated is replaced with the
            // current time.
            if (!getAll().asSequence().filter { it.articleID == item.articleID }
                    .any()) {

                // add item to the DB & in-memory cache list
                val entity = item.copy(dateCreated = System.currentTimeMillis())
                articleReadDao?.insertArticleItem(entity)
                itemCacheList.add(entity)

                log("article read with ID: ${item.id} added to DB!")
            }
        }
    }

    override fun delete(item: ArticleReadDataEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            // delete item from the DB & in-memory cache list
            articleReadDao?.deleteArticleReadEntity(item.articleID)
            // Cache removal matches every field, including dateCreated, while the DB delete
            // matches only articleID.
            itemCacheList.remove(item)

            log("article read with ID: ${item.id} deleted!")
        }
    }

    override fun clearAll() {
        CoroutineScope(Dispatchers.IO).launch {
            // delete DB table & cache list
            articleReadDao?.clearAll()
            itemCacheList.clear()
            log("article read DB table clear all!")
        }
    }
}
