package nl.vi.shared.db.migrator

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlin.reflect.KProperty
import nl.vi.shared.db.bookmaker_logo.data.BookmakerDataEntity
import nl.vi.shared.module.delegate_type.ReadOnlyProperty

/**
 * On first access, reads all bookmaker_data rows through a cursor and caches them as
 * BookmakerDataEntity objects. Later accesses reuse the cache unless the table was empty.
 */
class BookmakerDataRetrievalDelegate(private val database: SupportSQLiteDatabase) : ReadOnlyProperty<Any?, List<BookmakerDataEntity>> {
    private val bookmakerBackupData = ArrayList<BookmakerDataEntity>()
    override fun getValue(thisRef: Any?, property: KProperty<*>): List<BookmakerDataEntity> {
        if (bookmakerBackupData.isNotEmpty()) return bookmakerBackupData
        // Retrieve data from bookmaker_data table
        val bookMakersQuery = "SELECT * FROM bookmaker_data;"
        val bookMakersCursor: Cursor = database.query(bookMakersQuery)

        while (bookMakersCursor.moveToNext()) {
            // Positions 1 to 4 are name, logo, url and code in the old table's order; changing
            // that order shifts every field.
            val bookmakerName = bookMakersCursor.getString(1)
            val bookmakerLogo = bookMakersCursor.getString(2)
            val bookmakerUrl = bookMakersCursor.getString(3)
            val bookmakerCode = bookMakersCursor.getString(4)

            // The old table has one logo, so it fills both the light and dark logo fields, and the
            // code column becomes bookmakerID.
            bookmakerBackupData.add(
                BookmakerDataEntity(
                    url = bookmakerUrl,
                    bookmakerID = bookmakerCode,
                    bookmakerLogoLight = bookmakerLogo,
                    bookmakerLogoDark = bookmakerLogo
                )
            )
        }
        bookMakersCursor.close()
        return bookmakerBackupData
    }

}
