/*
 * Creates BookmarkDataLoaderService under Robolectric with StandInServer running. It then polls
 * for up to 15 seconds until bookmaker 2's logo is in the local table and the service has stopped
 * itself. Each round pumps the main looper for 100 ms and reads the table on a separate thread
 * that is joined.
 */
package nl.vi.shared.services.bookmaker_logo

import android.os.Looper
import java.time.Duration
import nl.vi.shared.db.bookmaker_logo.data.BookmakerDataEntity
import nl.vi.shared.db.handler.ViDatabaseHandler
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The bookmaker logo service loads the bookmakers and their logos from the server into the local table, then stops. */
@RunWith(RobolectricTestRunner::class)
class BookmakerLogosTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    @Test
    fun logosAreStoredAndTheServiceStops() {
        val service = Robolectric.buildService(BookmakerDataLoaderService::class.java).create().get()
        var stored: BookmakerDataEntity? = null
        val end = System.currentTimeMillis() + 15_000
        // Both conditions must hold before the loop ends early. Otherwise the deadline ends it and
        // the asserts below fail.
        while ((stored == null || !shadowOf(service).isStoppedBySelf) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread { stored = ViDatabaseHandler.getBookmakerLogo("2") }.apply { start(); join() }
            Thread.sleep(50)
        }
        assertTrue(stored!!.url.endsWith("/bookmaker/2"))
        assertTrue(stored!!.bookmakerLogoLight.isNotEmpty())
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
