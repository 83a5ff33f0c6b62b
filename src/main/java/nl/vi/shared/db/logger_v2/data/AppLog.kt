/*
 * Room entity for one stored log line, holding its generated key, capture time and message text.
 */
package nl.vi.shared.db.logger_v2.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A single stored application log entry. */
@Entity(tableName = "system_logs_v2")
class AppLog {
    /**
     * Zero lets Room assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true) var uuid: Int = 0

    @ColumnInfo(name = "TimeStamp") var timeStamp: Long = 0

    @ColumnInfo(name = "Message") var message: String? = null

}
