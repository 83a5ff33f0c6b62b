package nl.vi.shared.db.migrator

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlin.reflect.KProperty
import nl.vi.shared.db.promo_fingerprint.data.PromoFingerprintDataEntity
import nl.vi.shared.module.delegate_type.ReadOnlyProperty

/**
 * Loads the fingerprint value of every promo_fingerprint row into PromoFingerprintDataEntity
 * objects on first property access and reuses that cached list afterwards.
 */
class PromoFingerDataRetrievalDelegate(private val database: SupportSQLiteDatabase) : ReadOnlyProperty<Any?, List<PromoFingerprintDataEntity>> {
    private val promoFingerPrintBackupData = ArrayList<PromoFingerprintDataEntity>()
    override fun getValue(thisRef: Any?, property: KProperty<*>): List<PromoFingerprintDataEntity> {
        if (promoFingerPrintBackupData.isNotEmpty()) return promoFingerPrintBackupData
        val promoFingerprintQuery = "SELECT * FROM promo_fingerprint;"
        val promoFingerprintCursor: Cursor = database.query(promoFingerprintQuery)

        while (promoFingerprintCursor.moveToNext()) {
            // The column is looked up by name, unlike the other delegates, so its position in the
            // table does not matter.
            val promoFingerprint =
                promoFingerprintCursor.getColumnIndex("fingerprint")

            // getColumnIndex returns -1 when the column is absent; then every row is skipped and
            // the result stays empty.
            if (promoFingerprint != -1) {
                val fingerprintId = promoFingerprintCursor.getString(promoFingerprint)

                promoFingerPrintBackupData.add(
                    PromoFingerprintDataEntity(
                        fingerPrint = fingerprintId
                    )
                )
            }
        }

        // Close the cursor
        promoFingerprintCursor.close()
        return promoFingerPrintBackupData
    }
}
