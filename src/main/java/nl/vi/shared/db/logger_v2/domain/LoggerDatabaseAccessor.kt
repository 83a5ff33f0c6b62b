/*
 * Holds one Room database and its DAO for app logs; init builds them and must run first, or reads
 * return an empty list and writes do nothing. Each write runs in a new coroutine on the IO
 * dispatcher, and addLogs also drops a repeat of the last stored message and trims the table once
 * it reaches MAX_RECORDS.
 */
package nl.vi.shared.db.logger_v2.domain

import androidx.room.Room
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.vi.application.AppGlobalContext
import nl.vi.shared.db.logger_v2.data.AppLog

/** The Logger ROOM Database helper class. */
object LoggerDatabaseAccessor : AppGlobalContext {
    private var logsDatabase: LogsDatabase? = null
    private var logsDao: LogsDao? = null
    private var lastMessageAdded: String? = ""

    const val MAX_RECORDS = 1500
    const val MAX_RECORDS_ADDITIONAL_RECORD_THRESHOLD = 600

    fun init() {
        logsDatabase =
            Room.databaseBuilder(
                    appContext,
                    LogsDatabase::class.java,
                    "system-logs-database"
                )
                .fallbackToDestructiveMigration()
                .build()

        logsDatabase?.let { logsDao = it.logsDao() }
    }

    fun getLogs(): List<AppLog> {
        logsDao?.getLogs()?.let {
            return it
        }
        return ArrayList()
    }

    fun addLogs(log: AppLog) {
        CoroutineScope(Dispatchers.IO).launch {
            // Serializes concurrent addLogs calls so the duplicate check, count, trim and insert
            // don't interleave.
            synchronized(this@LoggerDatabaseAccessor) {
            // if log has same message as the last message added, discard the new message
            if (log.message == lastMessageAdded)
                return@launch

            try {
                logsDao?.let {
                    val logCount: Int = it.getLogCount()
                    // At 1500 rows it takes 1500 - (1500 - 600) = 600 rows from getLastItem,
                    // deletes them, then inserts, leaving 901.
                    if (logCount >= MAX_RECORDS) {
                        // trim the table so that the threshold number of records remains
                        val logsToDelete =
                            it.getLastItem(logCount - (MAX_RECORDS - MAX_RECORDS_ADDITIONAL_RECORD_THRESHOLD))
                                ?: arrayListOf()

                        it.deleteLog(*logsToDelete.toTypedArray())
                        it.insertLog(log)
                    } else {
                        it.insertLog(log)
                    }
                }
                lastMessageAdded = log.message
            } catch (exception: Exception) {
                // Failures are only printed; the entry is lost and lastMessageAdded keeps its
                // previous value.
                exception.printStackTrace()
            }
            }
        }
    }

    fun deleteLogs(log: AppLog) {
        CoroutineScope(Dispatchers.IO).launch { logsDao?.let { it.deleteLog(log) } }
    }

    fun clearAll() {
        CoroutineScope(Dispatchers.IO).launch { logsDao?.let { it.clearAll() } }
    }
}
