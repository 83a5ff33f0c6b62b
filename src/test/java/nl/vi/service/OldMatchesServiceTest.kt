/*
 * Runs FetchMatchesService once for competition 1 of type season against StandInServer and records
 * the loading broadcasts it sends. It then reads the matches the service keeps per status through
 * the static getMatches. The receiver is registered before the service runs. The main looper is
 * idled after handleIntent so queued broadcasts are delivered before the recorded actions are
 * compared.
 */
package nl.vi.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.test.core.app.ApplicationProvider
import nl.vi.model.Match
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class OldMatchesServiceTest {

    companion object {
        /** Before the application starts, so its start-up calls go to the stand-in too. */
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    @Test
    fun competitionMatchesAreDownloadedSortedByStatusAndAnnounced() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val actions = mutableListOf<String>()
        // One filter for the start, stop and unable-to-connect broadcasts. Each one received is
        // recorded as action:compid, with 0 when the extra is absent.
        val filter = IntentFilter("nl.vi.BC_LOADING_START_MATCHES").apply {
            addAction("nl.vi.BC_LOADING_STOP_MATCHES")
            addAction("nl.vi.BC_UNABLE_TO_CONNECT_MATCHES")
        }
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                actions += intent.action!! + ":" + intent.getIntExtra("compid", 0)
            }
        }, filter, Context.RECEIVER_NOT_EXPORTED)

        // compid 1 is the key that both the expected broadcast strings and the getMatches lookups
        // below use.
        val intent = Intent(context, FetchMatchesService::class.java).putExtra("compid", 1).putExtra("comptype", "season")
        Robolectric.buildIntentService(FetchMatchesService::class.java, intent).create().handleIntent()
        // Broadcasts are delivered through the main looper; without idling it, actions would still
        // be empty at the assert.
        ShadowLooper.idleMainLooper()

        // Exactly start then stop, with no unable-to-connect in between, means the download went
        // through.
        assertEquals(listOf("nl.vi.BC_LOADING_START_MATCHES:1", "nl.vi.BC_LOADING_STOP_MATCHES:1"), actions)
        // single() also fails the test unless there is exactly one live match for competition 1.
        val live = FetchMatchesService.getMatches(Match.Status.LIVE, 1).single()
        assertEquals("PSV", live.teamAname)
        assertEquals(67, live.minute)
        assertEquals(listOf(9003), FetchMatchesService.getMatches(Match.Status.SCHEDULED, 1).map { it.id })
        assertEquals(listOf(9001), FetchMatchesService.getMatches(Match.Status.FINISHED, 1).map { it.id })
    }
}
