/*
 * Declares the Room data-access interface for the MyViMatch table. Inserts and updates store whole
 * rows, while targeted UPDATE statements change favorite and notification flags per match, team or
 * competition, and DELETE statements drop rows by match, by competition or all at once. Reads
 * return a one-shot list, a nullable single row, or a Flow that re-emits the favorite list
 * whenever the table changes.
 */
package nl.vi.shared.db.my_vi_matches.domain

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import nl.vi.shared.db.my_vi_matches.data.MyViMatch

@Dao
interface MyViMatchesDao {
    /**
     * On a key conflict the existing row is replaced instead of the insert failing, and every
     * passed match is written in one call.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMatch(vararg myViMatches: MyViMatch)

    /**
     * Matches the stored row by the entity's primary key and overwrites its columns; if no row
     * matches, nothing is written.
     */
    @Update
    fun updateMyViMatch(myViMatch: MyViMatch)

    @Query("UPDATE MyViMatch SET isFavoriteMatch=:favorite WHERE matchID=:matchID")
    fun updateMatchFavorite(favorite: Boolean, matchID: String)

    /**
     * Filters on the team's id; rows where the team plays on the other side stay unchanged.
     */
    @Query("UPDATE MyViMatch SET home_team_favorite=0 WHERE home_team_id=:teamID")
    fun unFavoriteHomeTeam(teamID: String)

    /**
     * Mirrors unFavoriteHomeTeam for the away side; call both to clear a team's flag on every
     * match it plays.
     */
    @Query("UPDATE MyViMatch SET away_team_favorite=0 WHERE away_team_id=:teamID")
    fun unFavoriteAwayTeam(teamID: String)

    @Query("DELETE FROM MyViMatch WHERE matchID=:matchID")
    fun deleteMatch(matchID: String)

    /**
     * Sets both flags in one statement, so they always change together.
     */
    @Query("UPDATE MyViMatch SET notificationIsOn=:notification, isFavoriteMatch=:favorite WHERE matchID=:matchID")
    fun updateMatchNotificationAndFavorite(notification: Boolean, favorite: Boolean, matchID: String)

    @Query("UPDATE MyViMatch SET notificationIsOn=:notification WHERE matchID=:matchID")
    fun updateMatchNotification(notification: Boolean, matchID: String)

    /**
     * Only clears the favorite flag; the row stays, unlike with deleteMatch.
     */
    @Query("UPDATE MyViMatch SET isFavoriteMatch=0 WHERE matchID=:matchID")
    fun deleteFavoriteMatch(matchID: String)

    @Query("UPDATE MyViMatch SET isFavoriteCompetition=0 WHERE competitionID = :competitionID")
    fun updateIsCompetitionFavoriteState(competitionID: String)

    @Query("DELETE FROM MyViMatch WHERE competitionID = :competitionID")
    fun deleteCompetitionMatches(competitionID: String)

    @Query("DELETE FROM MyViMatch")
    fun clearAll()

    /**
     * Blanks clientID on every row but keeps the rows, unlike clearAll.
     */
    @Query("UPDATE MyViMatch SET clientID = ''")
    fun cleanTable()

    @Query(
        "SELECT * FROM MyViMatch WHERE " +
                "isFavoriteMatch = 1  OR " +
                "isFavoriteAwayTeam = 1 OR " +
                "isFavoriteHomeTeam = 1"
    )
    /**
     * A row is returned if any one of its three favorite flags is set, so a match with only the
     * home team favorited still appears.
     */
    fun getAllFavoritesMatchesFlow(): Flow<List<MyViMatch>>

    @Query("SELECT * FROM MyViMatch WHERE isFavorite = 1 OR away_team_favorite = 1 OR home_team_favorite = 1")
    fun getAllFavoritesMatches(): List<MyViMatch>

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM MyViMatch WHERE match_id = :matchID")
    fun getMyViMatch(matchID: String): MyViMatch?

    @Query("UPDATE MyViMatch SET isNotificationsEnabled = 1 WHERE home_team_id = :teamID OR away_team_id = :teamID")
    fun updateNotifications(teamID: String)
}
