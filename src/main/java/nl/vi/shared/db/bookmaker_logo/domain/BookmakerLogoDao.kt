/*
 * Room DAO for the bookmaker_logo table: reads all rows, inserts and updates entities, and deletes
 * either the rows of one bookmakerID or every row.
 */
package nl.vi.shared.db.bookmaker_logo.domain

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import nl.vi.shared.db.bookmaker_logo.data.BookmakerDataEntity

@Dao
interface BookmakerLogoDao {
    @Query("SELECT * FROM bookmaker_logo")
    fun getBookmakerLogoList(): List<BookmakerDataEntity>?

    @Update
    fun updateBookmakerLogoItem(vararg bookmakerDataEntity: BookmakerDataEntity)

    @Insert
    fun insertBookmakerLogoItem(vararg bookmakerLogo: BookmakerDataEntity)

    /**
     * Removes every row with that bookmakerID, whatever their id.
     */
    @Query("DELETE FROM bookmaker_logo WHERE bookmakerID = :bookmakerId")
    fun deleteBookmakerLogoItem(bookmakerId: String)

    @Query("DELETE FROM bookmaker_logo")
    fun clearAll()
}
