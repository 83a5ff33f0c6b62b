/*
 * Tests the match detail screen in two ways. The first test drives MatchDetailView straight from a
 * MatchDetailViewModel. The second applies a live update to a match placed in MatchRepositoryV2.
 * MatchDetailRoutesTest opens matches by link through DetailRoutesRule and waits for the server's
 * texts in the detail tabs. Its bookmaker test first runs BookmakerDataLoaderService, so the logos
 * are stored before the fixture m-5 opens. It then clicks the drawn logo and checks the browser
 * intent.
 */
package nl.vi.feature.matchDetail

import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.MutableStateFlow
import nl.vi.R
import nl.vi.compose.util.viDatabaseHandler
import nl.vi.core.matches.MatchRepositoryV2
import nl.vi.extensions.toMatchLiveEvent
import nl.vi.feature.matchDetail.ui.MatchDetailView
import nl.vi.feature.matchDetail.ui.MatchDetailViewModel
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.model.match_v2.match_state_flow.match_phase.MatchEndedPhase
import nl.vi.model.match_v2.match_state_flow.match_status.MatchStatus
import nl.vi.shared.services.bookmaker_logo.BookmakerDataLoaderService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/** The N match detail screen loads match m-1 from the stand-in server and shows its teams. */
@RunWith(RobolectricTestRunner::class)
class MatchDetailScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    /**
     * Not a rule on its own: it is chained inside the registration resource below, so
     * ComponentActivity is known before the rule starts it.
     */
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @Test
    fun matchDetailShowsTheServersTeams() {
        // A fresh SavedStateHandle holds nothing saved, so the view model has to load m-1 from the
        // server.
        val viewModel = MatchDetailViewModel("m-1", SavedStateHandle())
        compose.setContent {
            MatchDetailView(
                viewState = viewModel.matchDetailViewState.collectAsStateWithLifecycle(),
                openLiveMatchConnection = viewModel::openMatchLiveDataStream,
                closeLiveMatchConnection = viewModel::closeMatchLiveDataStream,
                onRetry = viewModel::loadMatchDetailData,
                onClick = {}
            )
        }
        // Waits for the loaded response and not for text, because the state is filled
        // asynchronously; waitForIdle then lets the composition catch up.
        compose.waitUntil(10_000) {
            ShadowLooper.idleMainLooper()
            viewModel.matchDetailViewState.value.matchDetailResponse != null
        }
        compose.waitForIdle()
        compose.onNodeWithText("FC Amstelstad", substring = true).assertExists()
        compose.onNodeWithText("Maasstad United", substring = true).assertExists()
    }

    /** A live update that ends a playing match after extra time carries its status and its phase together. */
    @Test
    fun liveUpdateWithStatusAndPhaseShowsHowTheMatchEnded() {
        // The match starts with status 3 and is added to the shared list only for as long as
        // updateMatch runs on it.
        val match = MatchStateFlow(id = "m-live-end", status = MutableStateFlow(3)).init()
        MatchRepositoryV2.allMatches.add(match)
        // The assertion pins that status 2 together with matchPhase 7 becomes
        // MatchStatus.Played(MatchEndedPhase.AfterExtraTime) on this match.
        MatchRepositoryV2.updateMatch("""{"id":"m-live-end","status":2,"matchPhase":7}""".toMatchLiveEvent())
        // Removed again, so other tests in the same JVM never find it in allMatches. The local
        // match still holds the updated status.
        MatchRepositoryV2.allMatches.remove(match)
        assertEquals(MatchStatus.Played(MatchEndedPhase.AfterExtraTime), match.matchStatus.value)
    }
}

/** The match detail through its route: a played match's goals, events, stats, line-ups, info and related news; a fixture's odds and bookmaker logos. */
@RunWith(RobolectricTestRunner::class)
class MatchDetailRoutesTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    @get:Rule
    val host = DetailRoutesRule()

    @Test
    fun playedMatchShowsGoalsEventsStatsAndNews() {
        host.open("vi://match/m-1")
        host.waitForText("Noah Jansen")
        // "1.85 - 0.7": m-1's own expected goals (matches.json)
        for (text in listOf("Lucas de Wit", "Wedstrijdverloop", "Statistieken", "Amstelstadion", "J. de Groot",
                "Amstelstad wint topper van Maasstad", "1.85 - 0.7")) {
            host.waitForText(text)
        }
    }

    @Test
    fun playedMatchShowsTheLineUpsOfBothTeams() {
        host.open("vi://match/m-1")
        for (text in listOf("Daan Verhoef", "Bram Dekker", "Ruben Vos")) {
            host.waitForText(text)
        }
    }

    @Test
    fun playedMatchShowsItsOwnStatistics() {
        host.open("vi://match/m-1")
        // The label's resource text is looked up so the wait holds in any language.
        host.waitForText(ApplicationProvider.getApplicationContext<Context>().getString(R.string.ball_possesion))
        // m-1's possession, 61 - 39 (matches.json)
        for (value in listOf("61", "39")) {
            // Waits for the exact text without substring, so "61" in another number does not
            // count.
            host.waitFor { host.compose.onAllNodesWithText(value, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun fixtureShowsTheBettingOddsOfEachBookmaker() {
        // the bookmakers and their logos, as the app's resume loads them
        Robolectric.buildService(BookmakerDataLoaderService::class.java).create()
        host.waitFor { viDatabaseHandler.getBookmakerLogo("1") != null && viDatabaseHandler.getBookmakerLogo("2") != null }
        host.open("vi://match/m-5")
        host.waitForText("Heidedorp SV")
        host.waitForText("18+ | Speel bewust")
        // one row per bookmaker: Wedkantoor's 3.40 / 3.60 / 2.05, Gokhuis' 3.25 / 3.75 / 2.15
        host.waitForText("3.40")
        host.waitForText("2.15")
        // the bookmaker's logo, drawn from the server's SVG markup (120 x 40), opens the bookmaker's page
        var logo: ImageView? = null
        // The logo is the first ImageView whose drawable is a PictureDrawable. It is kept in a var
        // because the wait lambda assigns it.
        host.waitFor { logo = views(host.compose.activity.window.decorView).filterIsInstance<ImageView>().firstOrNull { it.drawable is PictureDrawable }; logo != null }
        assertEquals(120, logo!!.drawable.intrinsicWidth)
        val at = IntArray(2).also { logo!!.getLocationInWindow(it) }
        val root = host.compose.onRoot().fetchSemanticsNode().positionInWindow
        // Converts the view's window position to root-local coordinates and clicks the centre. For
        // example, a 120 x 40 view at (200, 600) in a root at (0, 80) is clicked at (260, 540).
        host.compose.onRoot().performTouchInput { click(Offset(at[0] - root.x + logo!!.width / 2f, at[1] - root.y + logo!!.height / 2f)) }
        // Either bookmaker's page passes, since firstOrNull may have picked either logo.
        assertTrue(shadowOf(host.compose.activity).nextStartedActivity.dataString!!.matches(Regex(".*/bookmaker/[12]")))
    }

    /**
     * Returns the view followed by all its descendants, depth first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
