/*
 * Builds an in-memory ViRoomDatabase and exercises two of its DAOs in turn. Bookmarks are
 * inserted, one is deleted by uuid, and the rest are listed. A favourite match is inserted, its
 * team id is cleared with removeTeamIDFromMatch, and then the row is deleted by match id.
 */
package nl.vi.shared.db

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import nl.vi.shared.db.base.ViRoomDatabase
import nl.vi.shared.db.bookmark.data.BookmarkDataEntity
import nl.vi.shared.db.match_favorite.data.MatchFavoriteEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViRoomDatabaseTest {
    @Test
    fun bookmarksAndFavoriteMatchesAreStoredAndRemoved() {
        val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ViRoomDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        val bookmarks = database.bookmarkDao()
        bookmarks.insertBookmark(BookmarkDataEntity(uuid = "article-1"), BookmarkDataEntity(uuid = "article-2"))
        // Deletes by uuid, so of the two inserted bookmarks only article-2 remains.
        bookmarks.deleteBookmarkItem("article-1")
        assertEquals(listOf("article-2"), bookmarks.getBookmarkList().map { it.uuid })

        val favorites = database.matchFavoriteDao()
        favorites.insertFavoriteMatch(MatchFavoriteEntity(matchID = "m1", teamID = "t1", notification = true))
        // Clears the team id on the row linked to t1 but keeps the row: afterwards teamID is empty
        // and notification is still true.
        favorites.removeTeamIDFromMatch("t1")
        val stored = favorites.getMatchFavorite("m1")!!
        assertEquals("", stored.teamID)
        assertEquals(true, stored.notification)

        favorites.deleteMatchFavorite("m1")
        // Once deleted, the lookup returns null rather than throwing.
        assertNull(favorites.getMatchFavorite("m1"))
        database.close()
    }
}
