/*
 * Runs BookmarkRepository against StandInServer and checks each result in three places: the
 * server's stored data, the repository's list call and the local bookmark state. The companion
 * starts the server once, before any test. Each test signs in through signIn, then sends requests
 * through call, which turns a RepositoryCallback answer into a return value. Answers and local
 * writes arrive later, so every check that depends on them goes through idle, which pumps the main
 * looper until a condition holds.
 */
package nl.vi.shared.repositories

import android.os.Looper
import com.google.gson.Gson
import java.time.Duration
import kotlinx.coroutines.runBlocking
import nl.vi.model.bookmark.GridBlockListResponse
import nl.vi.model.personalisation.PersonsalisationStatus
import nl.vi.model.token.TokenResponseV2
import nl.vi.shared.db.bookmark.domain.BookmarkDatabaseAccessor
import nl.vi.shared.handler.keycloak.KeyCloakHandler
import nl.vi.shared.repositories.callbacks.RepositoryCallback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Bookmarks of a signed-in subscriber: add, list, remove, each kept by the server and the local table. */
@RunWith(RobolectricTestRunner::class)
class BookmarksTest {

    companion object {
        private lateinit var server: String

        @BeforeClass @JvmStatic
        fun server() {
            server = StandInServer.startForApp()
        }
    }

    /**
     * Advances the main looper in 100 ms steps and tests the condition after each step, for at
     * most 100 rounds. The short real sleep lets work on other threads go on too. Returns false if
     * the condition never held.
     */
    private fun idle(until: () -> Boolean): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (until()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The state TokenRetrievalActivity leaves behind: the token kept and the user's info stored. */
    private fun signIn(user: String) {
        // Only the grant type and the user name are posted. The token is parsed from the JSON
        // body, and a missing body fails the test at the !!.
        val body = FormBody.Builder().add("grant_type", "password").add("username", user).build()
        val json = OkHttpClient().newCall(Request.Builder().url("$server/auth/realms/vi/protocol/openid-connect/token").post(body).build())
            .execute().use { it.body!!.string() }
        val token = Gson().fromJson(json, TokenResponseV2::class.java)
        KeyCloakHandler.setToken(token)
        // Waits until the token read back matches the one set, so later steps see it.
        assertTrue("token stored", idle { runBlocking { KeyCloakHandler.getTokenResponseAsync().accessToken } == token.accessToken })
        // The user info callback stores the user as logged in, which the next line waits for.
        runBlocking { KeyCloakRepository.getInitialUserInfo(token.accessToken) { _, info -> KeyCloakHandler.setLoggedInUser(info.user) } }
        assertTrue(idle { KeyCloakHandler.isLoggedIn() })
    }

    /**
     * Returns null when no answer came within idle's limit. Idle's own result is ignored here, so
     * the callers' asserts catch that case.
     */
    private fun <T> call(request: (RepositoryCallback<T>) -> Unit): T? {
        var result: T? = null
        request(object : RepositoryCallback<T> {
            override fun onResponse(response: T) { result = response }
        })
        idle { result != null }
        return result
    }

    private fun listed(): List<String?> =
        call<GridBlockListResponse> { BookmarkRepository.getBookmarkListAsync(0, it) }!!.gridBlocks.flatMap { it.items }.map { it.id }

    @Test
    fun addListRemoveShowsEachWrite() {
        signIn("leespro")

        assertEquals("Succeed", call<PersonsalisationStatus> { BookmarkRepository.addBookmark("a-2", it) }?.status)
        assertTrue("a-2" in StandInServer.data().bookmarks["leespro"]!!)
        assertTrue("a-2" in listed())
        assertTrue(idle { BookmarkRepository.getBookmarkState("a-2") })

        assertEquals("Succeed", call<PersonsalisationStatus> { BookmarkRepository.removeBookmark("a-2", it) }?.status)
        assertFalse("a-2" in listed())
        assertTrue(idle { !BookmarkRepository.getBookmarkState("a-2") })
    }

    @Test
    fun anAddedBookmarkIsStoredOnce() {
        signIn("leespro")

        assertEquals("Succeed", call<PersonsalisationStatus> { BookmarkRepository.addBookmark("a-4", it) }?.status)
        assertTrue(idle { BookmarkRepository.getBookmarkState("a-4") })

        var rows = 0
        // The DAO is read on its own thread, which is joined before the count is checked. Exactly
        // one row with this uuid must exist.
        Thread { rows = BookmarkDatabaseAccessor.bookmarkDao.getBookmarkList().count { it.uuid == "a-4" } }.apply { start(); join() }
        assertEquals(1, rows)
    }

    @Test
    fun syncStoresTheServersBookmarksLocally() {
        signIn("leespro")
        // The bookmark is added on the server only, so the local state can turn true only through
        // the sync.
        StandInServer.data().bookmarks.getOrPut("leespro") { LinkedHashSet() }.add("a-3")
        assertFalse(BookmarkRepository.getBookmarkState("a-3"))

        BookmarkRepository.syncDataIfNeeded()

        assertTrue("the server's bookmark is kept locally", idle { BookmarkRepository.getBookmarkState("a-3") })
    }
}
