/*
 * Room queries over the promo_fingerprint table: read every row, insert rows, delete rows by
 * fingerprint value, or empty the table.
 */
package nl.vi.shared.db.promo_fingerprint.domain

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import nl.vi.shared.db.promo_fingerprint.data.PromoFingerprintDataEntity

@Dao
interface PromoFingerprintDao {

    @Query("SELECT * FROM promo_fingerprint")
    fun getPromoFingerprintList(): List<PromoFingerprintDataEntity>

    /**
     * No conflict strategy is given, and only id is a key, so nothing here stops two rows having
     * the same fingerprint.
     */
    @Insert
    fun insertPromoFingerprintItem(vararg promoFingerprintDataEntity: PromoFingerprintDataEntity)

    /**
     * This matches on the fingerprint column, not id, so it removes every row holding that value.
     */
    @Query("DELETE FROM promo_fingerprint WHERE fingerPrint = :fingerprint")
    fun deletePromoFingerprintEntity(fingerprint: String)

    @Query("DELETE FROM promo_fingerprint")
    fun clearAll()
}
