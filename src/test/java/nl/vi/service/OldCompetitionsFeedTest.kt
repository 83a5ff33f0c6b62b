/*
 * Checks that the application's competitions start from a bundled feed of three names. After
 * FetchCompetitionsFeedService handles one intent against StandInServer, they must hold the
 * downloaded feed's two names, along with a club name and a favourite competitions list. The
 * second test checks that start-up registers the feed credentials for one host and answers null
 * for another.
 */
package nl.vi.service

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import java.net.Authenticator
import nl.vi.VIApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class OldCompetitionsFeedTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    @Test
    fun startUsesTheBundledFeedUntilTheDownloadedOneReplacesIt() {
        val app = ApplicationProvider.getApplicationContext<VIApplication>()
        // Before the service has run, the list is the bundled feed.
        assertEquals(listOf("Eredivisie", "KNVB Beker", "Oefenwedstrijden"), app.competitions.map { it.name })

        // the refresh the application starts at start-up
        Robolectric.buildIntentService(FetchCompetitionsFeedService::class.java, Intent(app, FetchCompetitionsFeedService::class.java))
            .create().handleIntent()

        // handleIntent runs the service's work on this thread, so the downloaded feed is already
        // applied here: two competitions, club 1554's full name, and favourite competitions [1].
        assertEquals(listOf("Eredivisie", "KNVB Beker"), app.competitions.map { it.name })
        assertEquals("Feyenoord", app.getClub(1554).fullName)
        assertEquals(listOf(1), app.getFavoriteList("competitions").toList())
    }

    @Test
    fun startOffersTheFeedCredentialsToTheSoccerDataHostOnly() {
        // Getting the application context starts the application, which is where the default
        // Authenticator gets set.
        ApplicationProvider.getApplicationContext<VIApplication>()
        // A different host gets null while the feed host gets the configured user name, so
        // credentials are offered by host.
        assertNull(Authenticator.requestPasswordAuthentication("news.example", null, 80, "http", "", "basic"))
        assertEquals("example_user", Authenticator.requestPasswordAuthentication("api.globalsportsmedia.com", null, 80, "http", "", "basic").userName)
    }
}
