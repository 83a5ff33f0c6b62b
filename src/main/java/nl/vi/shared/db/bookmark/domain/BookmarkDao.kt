/*
 * Room DAO for the bookmark table: it lists every row, inserts rows, and deletes the rows that
 * match a uuid or all rows.
 */
package nl.vi.shared.db.bookmark.domain

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nl.vi.shared.db.bookmark.data.BookmarkDataEntity

/**
 * dao interface for bookmark database table
 */
@Dao
interface BookmarkDao {
    @Query("SELECT * FROM bookmark")
    fun getBookmarkList(): MutableList<BookmarkDataEntity>

    /**
     * REPLACE acts only on a primary-key clash, so rows with the same uuid are not blocked here.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBookmark(vararg bookmark: BookmarkDataEntity)

    @Query("Delete FROM bookmark where uuid = :uuid")
    fun deleteBookmarkItem(uuid: String)

    @Query("Delete From bookmark")
    fun clearAll()
}
