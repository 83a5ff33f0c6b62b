/*
 * Reads the old match_favorite table through a raw cursor and turns each row into a
 * MatchFavoriteEntity. The list is cached in the delegate, so only the first read queries the
 * database unless the table was empty.
 */
package nl.vi.shared.db.migrator

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlin.reflect.KProperty
import nl.vi.shared.db.match_favorite.data.MatchFavoriteEntity
import nl.vi.shared.module.delegate_type.ReadOnlyProperty

class MatchFavoriteDataRetrievalDelegate(private val database: SupportSQLiteDatabase) : ReadOnlyProperty<Any?, List<MatchFavoriteEntity>> {
    private val matchFavoriteBackupData = ArrayList<MatchFavoriteEntity>()
    override fun getValue(thisRef: Any?, property: KProperty<*>): List<MatchFavoriteEntity> {
        if (matchFavoriteBackupData.isNotEmpty()) return matchFavoriteBackupData
        // Retrieve data from match_favorite table
        val matchFavoritesQuery = "SELECT * FROM match_favorite"
        val matchFavoritesDataCursor: Cursor = database.query(matchFavoritesQuery)

        while (matchFavoritesDataCursor.moveToNext()) {
            // Old column positions are 1 match id, 2 competition, 3 team, then four integer flags
            // at 4 to 7; position 0, the old row id, is not read.
            val matchId = matchFavoritesDataCursor.getString(1)
            val competitionId = matchFavoritesDataCursor.getString(2)
            val teamId = matchFavoritesDataCursor.getString(3)
            val showInMyVi = matchFavoritesDataCursor.getInt(4)
            val notification = matchFavoritesDataCursor.getInt(5)
            val subscribeSns = matchFavoritesDataCursor.getInt(6)
            val matchFavorite = matchFavoritesDataCursor.getInt(7)

            matchFavoriteBackupData.add(
                MatchFavoriteEntity(
                    id = 0,
                    matchID = matchId,
                    competitionID = competitionId,
                    teamID = teamId,
                    showInMyVi = showInMyVi != 0,
                    notification = notification != 0,
                    sns_subscription = subscribeSns != 0,
                    matchFavorite = matchFavorite != 0
                )
            )
        }
        matchFavoritesDataCursor.close()
        return matchFavoriteBackupData
    }
}
