/*
 * Keeps bookmaker logo entries in a list mirrored to the database through the DAO. Reads come from
 * the list alone. Each write starts its own IO coroutine, so a call returns before its DAO work
 * and list change finish.
 */
package nl.vi.shared.db.bookmaker_logo.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import nl.vi.shared.db.base.BaseViDatabaseAccessor
import nl.vi.shared.db.bookmaker_logo.data.BookmakerDataEntity

object BookMakerDataDatabaseAccessor : BaseViDatabaseAccessor<BookmakerDataEntity>() {
    /**
     * Fill the cache from DB when it is empty
     */
    override fun init() {
        CoroutineScope(Dispatchers.IO).launch {
            if (itemCacheList.isEmpty()) {
                // A null DAO or null result leaves the list empty. A repeat init after loading
                // does nothing.
                itemCacheList.addAll(bookmakerLogoDao?.getBookmakerLogoList()?.toMutableList() ?: mutableListOf())
            }
        }
    }

    /**
     * Get all saved items to DB
     */
    override fun getAll(): List<BookmakerDataEntity> {
        return itemCacheList.toList()
    }

    /**
     * Get item logo by ID
     */
    override fun getItem(id: String): BookmakerDataEntity? {
        return itemCacheList.firstOrNull {
            it.bookmakerID == id
        }
    }

    /**
     * Add logo item to DB or update
     */
    override fun add(item: BookmakerDataEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            // Matches by bookmakerID, since the incoming item may not carry a row id yet.
            val dbItem = getAll().firstOrNull {
                it.bookmakerID == item.bookmakerID
            }

            if (dbItem != null) {
                // If dark logo, light logo and url are all unchanged, nothing is written or
                // logged.
                if (
                    dbItem.bookmakerLogoDark != item.bookmakerLogoDark ||
                    dbItem.bookmakerLogoLight != item.bookmakerLogoLight ||
                    dbItem.url != item.url
                ) {
                    // Copying the stored id lets the update address the existing row.
                    item.id = dbItem.id
                    bookmakerLogoDao?.updateBookmakerLogoItem(item)
                    // The cached entry is replaced, keeping one entry per bookmakerID.
                    itemCacheList.remove(dbItem)
                    itemCacheList.add(item)

                    log("bookmaker with ID: ${item.id} updated!")
                }
            } else {

                bookmakerLogoDao?.insertBookmakerLogoItem(item)
                // Rereads the table to learn the id the inserted row got. If nothing matches, the
                // item keeps its own id.
                bookmakerLogoDao?.getBookmakerLogoList()?.firstOrNull {
                    it.bookmakerID == item.bookmakerID
                }?.let { item.id = it.id }

                itemCacheList.add(item)
                log("bookmaker with ID: ${item.id} added to DB!")
            }
        }
    }

    /**
     * Remove bookmaker by item
     */
    override fun delete(item: BookmakerDataEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            bookmakerLogoDao?.deleteBookmakerLogoItem(item.bookmakerID)

            // The DB delete goes by bookmakerID, but this removal uses the item's equality.
            itemCacheList.remove(item)
            log("bookmaker with ID: ${item.id} deleted!")
        }
    }

    /**
     * Clear DB
     */
    override fun clearAll() {
        CoroutineScope(Dispatchers.IO).launch {
            bookmakerLogoDao?.clearAll()
            itemCacheList.clear()
            log("bookmaker DB table clear all!")
        }
    }
}
