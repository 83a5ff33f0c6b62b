package nl.vi.feature.matchDetail

import androidx.lifecycle.Lifecycle
import com.google.gson.JsonObject
import nl.vi.feature.matchDetail.data.MatchDetailViewState
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/**
 * The live match m-4 through its route: the socket opens once the match has loaded, a goal the live
 * feed pushes over it makes the screen show its scorer, and pausing the screen closes it. (Own JVM:
 * the goal stays in the stand-in's match m-4.)
 */
@RunWith(RobolectricTestRunner::class)
class MatchLiveConnectionTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    @get:Rule
    val host = DetailRoutesRule()

    private fun openSockets() = StandInServer.data().liveMatchSockets["m-4"] ?: 0

    @Test
    fun liveMatchFollowsTheScreensLifecycle() {
        host.open("vi://match/m-4")
        host.waitForText("Domstad")
        host.waitFor { openSockets() == 1 }

        // Maasstad leads 1-0; Domstad's Finn Smit scores in the 40th minute.
        StandInServer.data().addMatchEvent("m-4", JsonObject().apply {
            addProperty("minute", 40)
            addProperty("type", "goal")
            addProperty("teamId", "tm-dom")
            addProperty("playerId", "p-6")
        })
        host.waitForText("Finn Smit")

        host.compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        host.waitFor { openSockets() == 0 }
    }

    /** The state saved after a live refresh holds the refreshed match, not the one it replaced. */
    @Test
    fun aLiveGoalIsKeptInTheSavedState() {
        fun savedAwayScore() = host.handle.get<MatchDetailViewState>("matchDetail_m-4")?.matchDetailResponse?.matchDetailResponse?.match?.awayScore?.value
        host.open("vi://match/m-4")
        host.waitFor { openSockets() == 1 && savedAwayScore() != null }
        val before = savedAwayScore()!!
        StandInServer.data().addMatchEvent("m-4", JsonObject().apply {
            addProperty("minute", 60)
            addProperty("type", "goal")
            addProperty("teamId", "tm-dom")
            addProperty("playerId", "p-6")
        })
        host.waitFor { savedAwayScore() == before + 1 }
    }
}
