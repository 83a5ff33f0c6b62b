/*
 * One row per bookmaker in table bookmaker_logo, holding light and dark logo strings. When an
 * inserted id is 0, Room generates one, so that is its default.
 */
package nl.vi.shared.db.bookmaker_logo.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bookmaker_logo")
data class BookmakerDataEntity(
        @PrimaryKey(autoGenerate = true)
        var id: Int = 0,
        @ColumnInfo(name = "url")
        var url: String = "",
        @ColumnInfo(name = "bookmakerID")
        var bookmakerID: String = "",
        @ColumnInfo(name = "bookmaker_logo_light")
        var bookmakerLogoLight: String = "",
        @ColumnInfo(name = "bookmaker_logo_dark")
        var bookmakerLogoDark: String = ""
)
