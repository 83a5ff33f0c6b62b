/*
 * Room database at schema version 2 holding only the AppLog table; logsDao supplies the DAO used
 * by LoggerDatabaseAccessor.
 */
package nl.vi.shared.db.logger_v2.domain

import androidx.room.Database
import androidx.room.RoomDatabase
import nl.vi.shared.db.logger_v2.data.AppLog

/** The main Logger ROOM Database class. */
@Database(
    entities = (arrayOf(AppLog::class)),
    version = 2,
    exportSchema = false
)
abstract class LogsDatabase : RoomDatabase() {
    abstract fun logsDao(): LogsDao
}
