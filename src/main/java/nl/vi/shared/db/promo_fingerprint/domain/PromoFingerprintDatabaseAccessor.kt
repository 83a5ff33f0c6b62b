/*
 * A process-wide store keeps promo fingerprints in an in-memory cache that mirrors the database
 * table. The DAO and itemCacheList come from the base accessor. Each write runs on an IO coroutine
 * and takes one mutex, so it returns before the work is done. getAll reads the cache at once, so a
 * fingerprint added just before may not show yet.
 */
package nl.vi.shared.db.promo_fingerprint.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import nl.vi.shared.db.base.BaseViDatabaseAccessor
import nl.vi.shared.db.promo_fingerprint.data.PromoFingerprintDataEntity

object PromoFingerprintDatabaseAccessor :
    BaseViDatabaseAccessor<PromoFingerprintDataEntity>() {

    private val cacheMutex = Mutex()

    /**
     * Callers must hold cacheMutex. If the table is empty, the cache stays empty and the table is
     * queried again on the next call.
     */
    private suspend fun loadCacheIfEmpty() {
        if (itemCacheList.isEmpty()) {
            val promoFingerprintList = promoFingerprintDao?.getPromoFingerprintList() ?: arrayListOf()
            itemCacheList.addAll(promoFingerprintList)
        }
    }

    /**
     * This does not wait for the load, so getAll called right after init may return an empty list.
     */
    override fun init() {
        CoroutineScope(Dispatchers.IO).launch {
            cacheMutex.withLock { loadCacheIfEmpty() }
        }
    }

    /**
     * Returns a copy, taken without the lock, so callers can iterate over it while writes change
     * the cache.
     */
    override fun getAll(): List<PromoFingerprintDataEntity> = itemCacheList.toList()

    override fun add(item: PromoFingerprintDataEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            cacheMutex.withLock {
            // The duplicate check reads the cache, so the table is loaded first if the cache is empty.
            loadCacheIfEmpty()
            // Duplicates are found by fingerprint, not by id, so adding "abc" twice stores a
            // single row.
            val exist = getAll().asSequence()
                .filter { it.fingerPrint == item.fingerPrint }
                .firstOrNull()
            if (exist == null) {
                promoFingerprintDao?.insertPromoFingerprintItem(item)
                // The cached item keeps the id it was passed in with, because insert returns
                // nothing and the generated key is never read back.
                itemCacheList.add(item)
                log("promo fingerprint: ${item.fingerPrint} added to DB!")
            }
            }
        }
    }

    override fun delete(item: PromoFingerprintDataEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            cacheMutex.withLock {
            promoFingerprintDao?.deletePromoFingerprintEntity(item.fingerPrint)
            // Every cached entry with this fingerprint is removed, whatever its id, the same way
            // the DAO deletes rows.
            itemCacheList.removeAll { it.fingerPrint == item.fingerPrint }
            log("finger print: ${item.fingerPrint} deleted!")
            }
        }
    }

    /**
     * After this, the next add reloads the cache from the table, which is now empty.
     */
    override fun clearAll() {
        CoroutineScope(Dispatchers.IO).launch {
            cacheMutex.withLock {
            promoFingerprintDao?.clearAll()
            itemCacheList.clear()
            log("promo fingerprint DB table clear all!")
            }
        }
    }
}
