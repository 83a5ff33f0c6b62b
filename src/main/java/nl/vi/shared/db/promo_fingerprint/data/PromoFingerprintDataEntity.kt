package nl.vi.shared.db.promo_fingerprint.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Id is generated on insert; fingerPrint has no unique constraint here.
 */
@Entity(tableName = "promo_fingerprint")
data class PromoFingerprintDataEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0,
    @ColumnInfo(name = "fingerPrint")
    val fingerPrint: String = ""
)
