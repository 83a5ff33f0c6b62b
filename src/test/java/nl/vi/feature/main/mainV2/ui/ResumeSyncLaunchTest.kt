package nl.vi.feature.main.mainV2.ui

import android.app.Application
import android.content.Context
import android.os.Looper
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kotlinx.coroutines.runBlocking
import nl.vi.compose.util.viDatabaseHandler
import nl.vi.core.notification.SnsServiceHost
import nl.vi.core.matches.MatchRepositoryV2
import nl.vi.shared.db.match_favorite.data.MatchFavoriteEntity
import nl.vi.shared.module.preference.AppPrefDataStore
import nl.vi.shared.services.bookmaker_logo.BookmakerDataLoaderService
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * The activity's resume reloads today's matches and starts the bookmaker logo load, both from the server,
 * and subscribes the device to the alerts of matches whose subscription is still pending.
 */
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

    @Test
    fun resumeSubscribesPendingMatchAlerts() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("ad_id", "test-ad-id").putBoolean("pro_onboarding_entered", true).commit()
        // A registered device, and a favourite match with alerts on whose subscription was not sent yet.
        AppPrefDataStore.storeString("sns_endpoint_arn_v2", "arn-resume")
        viDatabaseHandler.addMatchFavorite(MatchFavoriteEntity(matchID = "m-1", notification = true))
        waitFor {
            runBlocking { AppPrefDataStore.readString("sns_endpoint_arn_v2") } == "arn-resume" &&
                viDatabaseHandler.getAllFavoriteMatches().any { it.matchID == "m-1" }
        }
        Robolectric.buildActivity(MainActivityV2::class.java).setup()
        // The host runs the sync service the resume started; the sent subscription is marked done.
        assertTrue(SnsServiceHost.run {
            SnsServiceHost.device("arn-resume")?.getAsJsonArray("topics")?.any { it.asString == "match-m-1" } == true &&
                viDatabaseHandler.getAllFavoriteMatches().first { it.matchID == "m-1" }.sns_subscription
        })
    }
}
