/*
 * Room queries for the log table: insert ignoring key conflicts, read all newest first, count,
 * fetch a newest-first subset, and delete.
 */
package nl.vi.shared.db.logger_v2.domain

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nl.vi.shared.db.logger_v2.data.AppLog

/** The Logger ROOM Data Access Object (DAO) interface. */
@Dao
interface LogsDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE) fun insertLog(vararg logs: AppLog)

    @Query("SELECT * FROM system_logs_v2 ORDER BY TimeStamp DESC") fun getLogs(): List<AppLog>

    /**
     * The inner query picks the uuids of the itemCount rows with the latest TimeStamp; the outer
     * one returns those rows in no set order.
     */
    @Query(
        "SELECT * FROM system_logs_v2 WHERE uuid IN (SELECT uuid FROM system_logs_v2 ORDER BY TimeStamp DESC LIMIT :itemCount)"
    )
    fun getLastItem(itemCount: Int): List<AppLog>

    @Query("DELETE FROM system_logs_v2") fun clearAll()

    @Delete fun deleteLog(vararg logs: AppLog)

    @Query("SELECT COUNT(*) FROM system_logs_v2") fun getLogCount(): Int
}
