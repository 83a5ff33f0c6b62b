/*
 * Builds an in-memory LogsDatabase and checks its DAO. Two logs inserted with time stamps 1 and 2
 * come back later-first and are counted. They can be limited to the newest, and one is deleted by
 * passing back the entity the DAO returned.
 */
package nl.vi.shared.db

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import nl.vi.shared.db.logger_v2.data.AppLog
import nl.vi.shared.db.logger_v2.domain.LogsDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogsDatabaseTest {
    @Test
    fun logsComeBackNewestFirstAndAreCounted() {
        // In-memory with main-thread queries allowed, so every DAO call below runs synchronously
        // on the test thread and nothing remains after close.
        val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LogsDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        val dao = database.logsDao()
        dao.insertLog(AppLog().apply { message = "first"; timeStamp = 1 }, AppLog().apply { message = "second"; timeStamp = 2 })

        assertEquals(listOf("second", "first"), dao.getLogs().map { it.message })
        assertEquals(2, dao.getLogCount())
        // getLastItem(1) gives only the newest log, the one with time stamp 2.
        assertEquals(listOf("second"), dao.getLastItem(1).map { it.message })

        // Deleting the entity read back from getLastItem removes the newest row, leaving only
        // "first".
        dao.deleteLog(*dao.getLastItem(1).toTypedArray())
        assertEquals(listOf("first"), dao.getLogs().map { it.message })
        database.close()
    }
}
