package nl.vi.feature.main.mainV2.ui

import android.app.Application
import android.content.Context
import android.os.Looper
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import nl.vi.compose.util.viDatabaseHandler
import nl.vi.core.matches.MatchRepositoryV2
import nl.vi.shared.services.bookmaker_logo.BookmakerDataLoaderService
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The activity's resume reloads today's matches and starts the bookmaker logo load, both from the server. */
@RunWith(RobolectricTestRunner::class)
class ResumeSyncLaunchTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    private val app: Context get() = ApplicationProvider.getApplicationContext()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @Test
    fun resumeReloadsMatchesAndLoadsBookmakerLogos() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("ad_id", "test-ad-id").putBoolean("pro_onboarding_entered", true).commit()
        Robolectric.buildActivity(MainActivityV2::class.java).setup()
        waitFor { MatchRepositoryV2.allMatches.isNotEmpty() }
        // The host runs the service the resume started (no logos stored yet on a first start).
        val started = generateSequence { shadowOf(app as Application).nextStartedService }
            .first { it.component?.className == BookmakerDataLoaderService::class.java.name }
        Robolectric.buildService(BookmakerDataLoaderService::class.java, started).create()
        waitFor { viDatabaseHandler.getBookmakerLogo("1") != null && viDatabaseHandler.getBookmakerLogo("2") != null }
    }
}
