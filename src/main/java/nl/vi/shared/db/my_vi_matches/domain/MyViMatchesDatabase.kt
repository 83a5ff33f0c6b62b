package nl.vi.shared.db.my_vi_matches.domain

import androidx.room.Database
import androidx.room.RoomDatabase
import nl.vi.shared.db.my_vi_matches.data.MyViMatch

@Database(
    entities = [MyViMatch::class],
    version = 2,
    // todo export true and root path set in gradle
    exportSchema = false
)
/**
 * Any change to MyViMatch columns requires raising version and adding a migration.
 */
abstract class MyViMatchesDatabase : RoomDatabase() {
    abstract fun myViMatchesDao(): MyViMatchesDao
}
