/*
 * Mirrors the bookmark table in the inherited itemCacheList. init loads rows into the cache once
 * and getAll reads only the cache. add, delete and clearAll each launch an IO coroutine that calls
 * bookmarkDao and then updates the cache, so callers return before the write lands.
 */
package nl.vi.shared.db.bookmark.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.vi.compose.util.authentication
import nl.vi.shared.db.base.BaseViDatabaseAccessor
import nl.vi.shared.db.bookmark.data.BookmarkDataEntity

/**
 * accessor class to read from and write to database implementations of [BaseViDatabaseAccessor]
 */
object BookmarkDatabaseAccessor : BaseViDatabaseAccessor<BookmarkDataEntity>() {

    override fun init() {
        // Non-pro users never load the cache, and the load runs asynchronously, so getAll can
        // briefly miss stored rows.
        if (authentication.isPro()) CoroutineScope(Dispatchers.IO).launch {
            // fill the cache from the DB only when it is still empty
            if (itemCacheList.isEmpty()) {
                val list = bookmarkDao?.getBookmarkList()
                itemCacheList.also {
                    it.addAll(list ?: mutableListOf())
                }
            }
        }
    }

    override fun getAll(): List<BookmarkDataEntity> {
        // toList returns a copy, so callers never change the cache; non-pro users get an empty
        // list.
        return if (authentication.isPro()) itemCacheList.toList()
        else mutableListOf()
    }

    override fun add(item: BookmarkDataEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (authentication.isPro()) {
                    // Skips the insert if any cached bookmark has the same uuid, so adding uuid
                    // "a" twice keeps one row.
                    if (!getAll().any {
                            it.uuid == item.uuid
                        }) {
                        bookmarkDao?.insertBookmark(item)
                        itemCacheList.add(item)

                        "bookmark with UUID: ${item.uuid} inserted!"
                            .log()
                    }
                }
            } catch (e: NoSuchElementException) {
                "Error inserting bookmark entity, cause: ${e.message}"
                    .log()
            }
        }
    }

    override fun delete(item: BookmarkDataEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            bookmarkDao?.deleteBookmarkItem(item.uuid)
            // remove uses data-class equality, so the cached entry goes only when both id and uuid
            // match.
            itemCacheList.remove(item)
            "bookmark with UUID: ${item.uuid} deleted!".log()
        }
    }

    /**
     * clear entire database table
     */
    override fun clearAll() {
        CoroutineScope(Dispatchers.IO).launch {
            bookmarkDao?.clearAll()
            itemCacheList.clear()
            "bookmark DB table clear all!".log()
        }
    }
}
