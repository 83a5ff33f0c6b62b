/*
 * Saves Team and Standing models through the application's ContentResolver and reads them back
 * with the selection classes, so every read and write passes through the content provider. The
 * team test checks that a second save with an existing id updates that row instead of adding one.
 * The standing test checks which columns get written when an object has its own save columns and
 * the save call also passes a column list.
 */
package nl.vi.shared.db

import androidx.test.core.app.ApplicationProvider
import nl.vi.model.db.Standing
import nl.vi.model.db.StandingColumns
import nl.vi.model.db.StandingSelection
import nl.vi.model.db.Team
import nl.vi.model.db.TeamSelection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViProviderTest {

    @Test
    fun savedTeamIsReadBackThroughASelectionAndASecondSaveUpdatesIt() {
        val resolver = ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver
        Team().apply { id = "t1"; name = "Ajax"; code = "AJA" }.save(resolver)
        Team().apply { id = "t2"; name = "PSV"; code = "PSV" }.save(resolver)
        // the natural key is unique: saving t1 again updates its row
        Team().apply { id = "t1"; name = "AFC Ajax"; code = "AJA" }.save(resolver)

        // Three saves with two distinct ids leave one row for t1, and it carries the third save's
        // name.
        val cursor = TeamSelection().id("t1").query(resolver)
        assertEquals(1, cursor.count)
        cursor.moveToFirst()
        assertEquals("AFC Ajax", cursor.get().name)
        cursor.close()

        // An unknown id gives an empty cursor, and getAll has no such team either.
        val none = TeamSelection().id("t3").query(resolver)
        assertEquals(0, none.count)
        assertNull(Team.getAll(resolver).firstOrNull { it.id == "t3" })
        none.close()
    }

    @Test
    fun standingWithItsOwnSaveColumnsIsSavedWithAColumnListFromGetColumns() {
        val resolver = ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver
        val standing = Standing().apply { id = "s1"; rank = 2; points = 7 }
        // The object's own save columns name only POINTS, while the save call below passes ID and
        // RANK.
        standing.setSaveColumns(StandingColumns.getColumns(StandingColumns.POINTS))
        standing.save(resolver, StandingColumns.getColumns(StandingColumns.ID, StandingColumns.RANK))

        val cursor = StandingSelection().id("s1").query(resolver)
        cursor.moveToFirst()
        // Points read back as 7 although the list passed to save does not name POINTS, so the
        // object's own save columns take part in the write.
        assertEquals(7, cursor.get().points)
        cursor.close()
    }
}
