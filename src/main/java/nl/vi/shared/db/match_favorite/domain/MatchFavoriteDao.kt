/*
 * Room access object for the match_favorite table. It inserts and updates entities, looks rows up
 * by match_id, changes single columns or deletes rows by match_id, and clears team references.
 * Every method except getAllFavoritesMatchesFlow blocks the caller, so Room expects them off the
 * main thread unless main-thread queries are allowed. The Flow emits the whole table again
 * whenever Room sees it change.
 */
package nl.vi.shared.db.match_favorite.domain

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import nl.vi.shared.db.match_favorite.data.MatchFavoriteEntity

@Dao
interface MatchFavoriteDao {

    /**
     * When the primary or a unique key already exists, the old row is deleted and the new one is
     * inserted instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFavoriteMatch(vararg myViMatches: MatchFavoriteEntity)

    /**
     * Rows are matched by primary key; an entity with no matching row changes nothing.
     */
    @Update
    fun updateMatchFavorite(vararg matchFavoriteEntity: MatchFavoriteEntity)

    @Query("SELECT * FROM match_favorite")
    fun getAllMatchFavorites(): List<MatchFavoriteEntity>

    /**
     * Returns null when no row has this match_id.
     */
    @Query("SELECT * FROM match_favorite WHERE match_id = :match_id")
    fun getMatchFavorite(match_id: String): MatchFavoriteEntity?

    @Query("SELECT * FROM match_favorite")
    fun getAllFavoritesMatchesFlow(): Flow<List<MatchFavoriteEntity>>


    @Query("UPDATE match_favorite SET notification = :notification WHERE match_id = :match_id")
    fun updateMatchNotification(notification: Boolean, match_id: String)

    @Query("UPDATE match_favorite SET subscribe_sns = :sns_state WHERE match_id = :match_id")
    fun updateMatchNotificationSnsState(sns_state: Boolean, match_id: String)

    @Query("UPDATE match_favorite SET show_in_my_vi = :showInMyVi WHERE match_id = :match_id")
    fun updateShowInMyVi(showInMyVi: Boolean, match_id: String)

    @Query("DELETE FROM match_favorite WHERE match_id = :match_id")
    fun deleteMatchFavorite(match_id: String)

    @Query("DELETE FROM match_favorite WHERE competition_id = :competitionID")
    fun deleteCompetitionFavoriteMatches(competitionID: String)

    /**
     * Rows that reference the team are kept and only this column is emptied; team_id_b needs
     * removeTeamIDBFromMatch.
     */
    @Query("UPDATE match_favorite SET team_id = NULL WHERE team_id = :teamID")
    fun removeTeamIDFromMatch(teamID: String)

    @Query("UPDATE match_favorite SET team_id_b = NULL WHERE team_id_b = :teamID")
    fun removeTeamIDBFromMatch(teamID: String)

    @Query("DELETE FROM match_favorite")
    fun clearAll()

    /**
     * Uses Room's default ABORT strategy, so a key clash throws here, unlike insertFavoriteMatch.
     */
    @Insert
    fun insertFavoriteMatches(favoriteMatches: List<MatchFavoriteEntity>)
}
