/*
 * Moves the MyViMatch table from schema version 1 to 2 by copying its rows out before the table is
 * recreated. migrate reads each old row into a buffer held in the companion object, drops the
 * table and creates it with the new column layout, leaving it empty. migrateIfNeeded must be
 * called afterwards, once the database is usable, to write the buffered matches back through
 * myViDatabase.addMatch. The buffer lives only in memory, so rows are kept only if that call
 * happens in the same process.
 */
package nl.vi.shared.db.my_vi_matches.domain.migrator

import android.database.Cursor
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import android.database.SQLException
import nl.vi.compose.util.myViDatabase
import nl.vi.shared.db.my_vi_matches.data.MyViMatch

class MyViMatchesMigration : Migration(1,2) {

    companion object {
        /**
         * Shared by every instance and filled only by migrate; emptied after being replayed.
         */
        private val myViMatchesBackupData = arrayListOf<MyViMatch>()

        /**
         * With an empty buffer, e.g. when no migration ran, this does nothing.
         */
        fun migrateIfNeeded() {
            myViMatchesBackupData.forEach {
                myViDatabase.addMatch(it)
            }
            myViMatchesBackupData.clear()
        }
    }

    override fun migrate(database: SupportSQLiteDatabase) {

        // Columns are read by position, so the old table's column order must match the indexes
        // below; column 0 is not read.
        val cursor: Cursor = database.query("SELECT * FROM MyViMatch")
        while (cursor.moveToNext()) {
            val match = MyViMatch().also {
                // A null id becomes an empty string; the other text columns are assigned as
                // returned.
                it.id = cursor.getString(1) ?: ""
                it.grid_block_match_id = cursor.getString(2)
                it._week = cursor.getInt(3)
                it.stageName = cursor.getString(4)
                it.date = cursor.getLong(5)
                it.homeTeamID = cursor.getString(6)
                it.homeTeamName = cursor.getString(7)
                it.homeTeamImage = cursor.getString(8)
                it.homeTeamShortName = cursor.getString(9)
                it.homeTeamCountryName = cursor.getString(10)
                it.homeTeamCountryCode = cursor.getString(11)
                it.homeTeamType = cursor.getString(12)
                // Integer flags become booleans: any nonzero value, such as 1, is true, and 0 is
                // false.
                it.homeTeamFavorite = cursor.getInt(13) != 0

                it.awayTeamID = cursor.getString(14)
                it.awayTeamName = cursor.getString(15)
                it.awayTeamImage = cursor.getString(16)
                it.awayTeamShortName = cursor.getString(17)
                it.awayTeamCountryName = cursor.getString(18)
                it.awayTeamCountryCode = cursor.getString(19)
                it.awayTeamType = cursor.getString(20)
                it.awayTeamFavorite = cursor.getInt(21) != 0

                it.matchCompetitionID = cursor.getString(22)
                it.matchCompetitionName = cursor.getString(23)
                it.matchCompetitionCountry = cursor.getString(24)
                it.matchCompetitionType = cursor.getInt(25)

                it.status = cursor.getInt(26)
                it.humanReadableDate = cursor.getString(27)
                it.timeUnknown = cursor.getInt(28) != 0

                it.homeScore = cursor.getInt(29)
                it.awayScore = cursor.getInt(30)
                it.periodId = cursor.getInt(31)
                it.startOfCurrentStage = cursor.getLong(32)
                it.relatedMatchHomeScore = cursor.getInt(33)
                it.relatedMatchAwayScore = cursor.getInt(34)
                it.aggregateWinnerId = cursor.getString(35)
                it.matchPhase = cursor.getInt(36)

                it.isFavorite = cursor.getInt(37) != 0
                it.isNotificationsEnabled = cursor.getInt(38) != 0
            }
            myViMatchesBackupData.add(match)
        }
        // The cursor is closed before the table is dropped.
        cursor.close()

        try {
            // From here the old rows exist only in the buffer.
            database.execSQL("DROP TABLE MyViMatch;")
            // Every column is NOT NULL with a default, with uuid as an autoincrement key;
            // isCompetitionFavorite has no counterpart among the columns read above.
            database.execSQL("CREATE TABLE IF NOT EXISTS MyViMatch( uuid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, match_id TEXT NOT NULL DEFAULT '', grid_block_match_id TEXT NOT NULL DEFAULT '', week INTEGER NOT NULL DEFAULT 0, stageName TEXT NOT NULL DEFAULT '', date INTEGER NOT NULL DEFAULT 0, home_team_id TEXT NOT NULL DEFAULT '', home_team_name TEXT NOT NULL DEFAULT '', home_team_image TEXT NOT NULL DEFAULT '', home_team_short_name TEXT NOT NULL DEFAULT '', home_team_country_name TEXT NOT NULL DEFAULT '', home_team_country_code TEXT NOT NULL DEFAULT '', home_team_type TEXT NOT NULL DEFAULT '', home_team_favorite INTEGER NOT NULL DEFAULT 0, away_team_id TEXT NOT NULL DEFAULT '', away_team_name TEXT NOT NULL DEFAULT '', away_team_image TEXT NOT NULL DEFAULT '', away_team_short_name TEXT NOT NULL DEFAULT '', away_team_country_name TEXT NOT NULL DEFAULT '', away_team_country_code TEXT NOT NULL DEFAULT '', away_team_type TEXT NOT NULL DEFAULT '', away_team_favorite INTEGER NOT NULL DEFAULT 0, competition_id TEXT NOT NULL DEFAULT '', competition_name TEXT NOT NULL DEFAULT '', competition_country TEXT NOT NULL DEFAULT '', competition_type INTEGER NOT NULL DEFAULT 0, status INTEGER NOT NULL DEFAULT 0, humanReadableDate TEXT NOT NULL DEFAULT '', timeUnknown INTEGER NOT NULL DEFAULT 0, homeScore INTEGER NOT NULL DEFAULT 0, awayScore INTEGER NOT NULL DEFAULT 0, periodId INTEGER NOT NULL DEFAULT 0, startOfCurrentStage INTEGER NOT NULL DEFAULT 0, relatedMatchHomeScore INTEGER NOT NULL DEFAULT 0, relatedMatchAwayScore INTEGER NOT NULL DEFAULT 0, aggregateWinnerId TEXT NOT NULL DEFAULT '', matchPhase INTEGER NOT NULL DEFAULT 0, isFavorite INTEGER NOT NULL DEFAULT 0, isCompetitionFavorite INTEGER NOT NULL DEFAULT 0, isNotificationsEnabled INTEGER NOT NULL DEFAULT 0);")
        } catch (e: SQLException) {
            // A failed drop or create is only printed, so migrate returns normally and the
            // buffered rows stay queued.
            e.printStackTrace()
        }
    }
}
