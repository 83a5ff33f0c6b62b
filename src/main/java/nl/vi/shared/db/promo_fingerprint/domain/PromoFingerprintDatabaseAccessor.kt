package nl.vi.shared.db.promo_fingerprint.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import nl.vi.shared.db.base.BaseViDatabaseAccessor
import nl.vi.shared.db.promo_fingerprint.data.PromoFingerprintDataEntity

/**
 * Mirrors the promo_fingerprint table in memory; writes run on Dispatchers.IO, so they return
 * before the table or cache changes.
 */
object PromoFingerprintDatabaseAccessor :
    BaseViDatabaseAccessor<PromoFingerprintDataEntity>() {

    override fun init() {
        CoroutineScope(Dispatchers.IO).launch {
            // Loads only into an empty cache, so repeated init calls add no duplicates.
            if (itemCacheList.isEmpty()) {
                val promoFingerprintList = promoFingerprintDao?.getPromoFingerprintList() ?: arrayListOf()
                itemCacheList.addAll(promoFingerprintList)
            }
        }
    }

    override fun getAll(): List<PromoFingerprintDataEntity> = itemCacheList.toList()

    override fun add(item: PromoFingerprintDataEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            // The duplicate check reads the cache, so it relies on init having loaded the table.
            val exist = getAll().asSequence()
                .filter { it.fingerPrint == item.fingerPrint }
                .firstOrNull()
            if (exist == null) {
                promoFingerprintDao?.insertPromoFingerprintItem(item)
                itemCacheList.add(item)
                log("promo fingerprint: ${item.fingerPrint} added to DB!")
            }
        }
    }

    override fun delete(item: PromoFingerprintDataEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            promoFingerprintDao?.deletePromoFingerprintEntity(item.fingerPrint)
            // Matches on fingerprint, like the DAO delete, not on id.
            itemCacheList.removeAll { it.fingerPrint == item.fingerPrint }
            log("finger print: ${item.fingerPrint} deleted!")
        }
    }

    override fun clearAll() {
        CoroutineScope(Dispatchers.IO).launch {
            promoFingerprintDao?.clearAll()
            itemCacheList.clear()
            log("promo fingerprint DB table clear all!")
        }
    }
}
