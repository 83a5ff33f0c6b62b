/*
 * Writes a version 1 MyViMatch table by hand into the file the app's My VI matches database uses.
 * It checks that the handler sees no matches before MyViMatchesMigration.migrateIfNeeded runs, and
 * finds the old row with its home team name afterwards. stored() turns the handler's callback into
 * a plain return value by pumping the main looper until the callback fires.
 */
package nl.vi.shared.db.my_vi_matches

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.shared.db.my_vi_matches.domain.MyViMatchesRoomDatabaseHandler
import nl.vi.shared.db.my_vi_matches.domain.migrator.MyViMatchesMigration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A My VI matches table of version 1 is carried into version 2 and its rows written back, as the main view does after start. */
@RunWith(RobolectricTestRunner::class)
class MyViMatchesMigrationTest {

    /**
     * Calls the handler once, then polls up to 100 times, idling the main looper 50 ms and
     * sleeping 20 ms per round so work crossing between threads can finish. If the callback never
     * came, the final !! throws.
     */
    private fun stored(): List<MatchStateFlow> {
        var matches: List<MatchStateFlow>? = null
        MyViMatchesRoomDatabaseHandler.getMyViMatchesStateFlows { matches = it }
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (matches != null) return matches!!
            Thread.sleep(20)
        }
        return matches!!
    }

    @Test
    fun versionOneRowsSurviveTheMigration() {
        val file = ApplicationProvider.getApplicationContext<android.app.Application>().getDatabasePath("my-vi-matches-database")
        file.parentFile!!.mkdirs()
        // Columns created as TEXT; every other name in the column list becomes INTEGER.
        val texts = listOf("match_id", "grid_block_match_id", "stageName", "home_team_id", "home_team_name", "home_team_image",
            "home_team_short_name", "home_team_country_name", "home_team_country_code", "home_team_type", "away_team_id", "away_team_name",
            "away_team_image", "away_team_short_name", "away_team_country_name", "away_team_country_code", "away_team_type",
            "competition_id", "competition_name", "competition_country", "humanReadableDate", "aggregateWinnerId")
        // The version 1 columns in table order; uid is put in front of them as the integer primary
        // key.
        val columns = listOf("match_id", "grid_block_match_id", "week", "stageName", "date", "home_team_id", "home_team_name",
            "home_team_image", "home_team_short_name", "home_team_country_name", "home_team_country_code", "home_team_type",
            "home_team_favorite", "away_team_id", "away_team_name", "away_team_image", "away_team_short_name", "away_team_country_name",
            "away_team_country_code", "away_team_type", "away_team_favorite", "competition_id", "competition_name", "competition_country",
            "competition_type", "status", "humanReadableDate", "timeUnknown", "homeScore", "awayScore", "periodId", "startOfCurrentStage",
            "relatedMatchHomeScore", "relatedMatchAwayScore", "aggregateWinnerId", "matchPhase", "isFavorite", "isNotificationsEnabled")
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE MyViMatch(uid INTEGER PRIMARY KEY, " +
                columns.joinToString { "$it " + if (it in texts) "TEXT" else "INTEGER" } + ")")
            // Every column gets a value: "x" for text columns and 0 for integer ones.
            val values = columns.map { if (it in texts) "x" else 0 }.toMutableList<Any>()
            // Index 0 is match_id and index 6 is home_team_name in the column list, so the row's
            // id becomes m-old and its home team name becomes FC Amstelstad.
            values[0] = "m-old"
            values[6] = "FC Amstelstad"
            db.execSQL("INSERT INTO MyViMatch(${columns.joinToString()}) VALUES(${columns.joinToString { "?" }})", values.toTypedArray())
            // Marks the file as schema version 1 before use closes it.
            db.version = 1
        }

        // Before the migration the handler sees the old table's row as no match at all.
        assertTrue(stored().isEmpty())
        MyViMatchesMigration.migrateIfNeeded()

        var match: MatchStateFlow? = null
        // Calls stored() up to 20 more times until m-old shows up, in case the migrated rows are
        // written after migrateIfNeeded returns.
        repeat(20) { if (match == null) match = stored().firstOrNull { it.id == "m-old" } }
        assertEquals("FC Amstelstad", match!!.home.name)
    }
}
