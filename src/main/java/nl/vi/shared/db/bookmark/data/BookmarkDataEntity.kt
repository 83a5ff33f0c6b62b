package nl.vi.shared.db.bookmark.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * data class that presents a 'bookmark' table item
 *
 * id - int - the [Entity] that represents the [Dao] will be 'Primary Key' and will be auto generated
 *
 * by int type and default value of 0, this will make sure the [Dao] inserts the item correctly
 */
@Entity(tableName = "bookmark")
data class BookmarkDataEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,

    var uuid: String = ""
)
