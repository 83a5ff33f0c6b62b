package nl.vi.shared.db.migrator

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlin.reflect.KProperty
import nl.vi.shared.db.bookmark.data.BookmarkDataEntity
import nl.vi.shared.module.delegate_type.ReadOnlyProperty

/**
 * As a property delegate, it loads every row of the bookmark table once and keeps the
 * BookmarkDataEntity list for later reads.
 */
class BookmarksDataRetrievalDelegate(private val database: SupportSQLiteDatabase) : ReadOnlyProperty<Any?, List<BookmarkDataEntity>> {
    private val bookmarksBackupData = ArrayList<BookmarkDataEntity>()
    override fun getValue(thisRef: Any?, property: KProperty<*>): List<BookmarkDataEntity> {
        if (bookmarksBackupData.isNotEmpty()) return bookmarksBackupData
        // Retrieve data from bookmark table
        val bookmarkQuery = "SELECT * FROM bookmark;"
        val bookmarkCursor: Cursor = database.query(bookmarkQuery)
        while (bookmarkCursor.moveToNext()) {
            // Position 1 holds the article id, which is stored as the entity's uuid; position 0 is
            // not carried over.
            val articleId = bookmarkCursor.getString(1)
            bookmarksBackupData.add(
                BookmarkDataEntity(
                    uuid = articleId
                )
            )
        }
        // The cursor is released only after every row has been copied into the cache.
        bookmarkCursor.close()

        // Return all the retrieved data
        return bookmarksBackupData
    }

}
