package nl.vi.feature.competitionDetail

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import java.util.concurrent.TimeUnit
import nl.vi.feature.matchDetail.DetailRoutesRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/**
 * Competition detail through the router: the bare deep link, a tab path among the overlapping routes,
 * and the news tab following the season picked in the top bar.
 */
@RunWith(RobolectricTestRunner::class)
class CompetitionRoutesTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            // Started once for the class, before the rule opens any screen, so every test's
            // network calls find the server running.
            StandInServer.startForApp()
        }
    }

    @get:Rule
    val host = DetailRoutesRule()

    @Test
    fun bareDeepLinkShowsTheCompetitionsMatches() {
        host.open("vi://competition/c-ere")
        host.waitForText("Eredivisie")
        // The link has no tab segment, yet the router settles on the pattern ending in {viewID}; a
        // team name from the matches list confirms which content filled it.
        assertEquals("vi://competition/{id}/{viewID}", host.route)
        host.waitForText("Maasstad United")
    }

    @Test
    fun standingPathOpensTheStandingRoute() {
        host.open("vi://competition/c-ere/standing")
        host.waitForText("Eredivisie")
        // Among the overlapping patterns, the literal standing segment must win over the generic
        // {id}/{viewID} one; a standings row then confirms the content.
        assertEquals("vi://competition/{id}/standing/{viewID}", host.route)
        host.waitForText("Heidedorp SV")
    }

    @Test
    fun rankingPathShowsTheTopScorers() {
        // No route is asserted here, only the tab title and a scorer's name.
        host.open("vi://competition/c-ere/ranking")
        host.waitForText("Topscorers")
        host.waitForText("Noah Jansen")
    }

    /**
     * Checks the current tree once, without waiting, matching substrings even inside merged
     * parents; callers wrap it in waitFor when they must wait for text to disappear.
     */
    private fun shows(text: String) =
        host.compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun newsTabFollowsThePickedSeason() {
        host.open("vi://competition/c-ere/news")
        assertEquals("vi://competition/{id}/news/{viewID}", host.route)
        host.waitForText("Live: Maasstad leidt tegen Domstad")
        // Waits until the empty-state text is gone, so the season switch starts from a loaded list
        // rather than racing the first load.
        host.waitFor { !shows("Er is niets om te tonen") }

        // Tapping the competition name opens the season picker; the next two steps wait for the
        // 2025/2026 entry and pick it.
        host.compose.onNodeWithText("Eredivisie", useUnmergedTree = true).performClick()
        host.waitForText("Eredivisie 2025/2026")
        host.compose.onNodeWithText("Eredivisie 2025/2026", useUnmergedTree = true).performClick()
        host.waitForText("Terugblik: Amstelstad kampioen")
        // The old season's live article must be gone, not merely joined by the new one: the list
        // is replaced, not appended to.
        assertTrue(!shows("Live: Maasstad leidt tegen Domstad"))
    }

    /** Pulling the news list down loads the newest page again in place of the list, not after it. */
    @Test
    fun newsPullToRefreshShowsEachArticleOnce() {
        host.open("vi://competition/c-ere/news")
        host.waitForText("Live: Maasstad leidt tegen Domstad")
        host.compose.onNodeWithText("Eredivisie", useUnmergedTree = true).performClick()
        host.waitForText("Eredivisie 2025/2026")
        host.compose.onNodeWithText("Eredivisie 2025/2026", useUnmergedTree = true).performClick()
        host.waitForText("Terugblik: Amstelstad kampioen")
        // Moves both the compose clock and the main looper on by five seconds, so delayed loading
        // work finishes before the baseline request count is taken.
        host.compose.mainClock.advanceTimeBy(5_000)
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        // Counts requests for the picked season's news (t-ere-25); comparing against the baseline
        // isolates the refresh's own request.
        val asked = { StandInServer.data().requests.count { it.contains("/news/tournament/t-ere-25") } }
        val before = asked()
        host.compose.onNodeWithText("Terugblik: Amstelstad kampioen", substring = true, useUnmergedTree = true)
            .performTouchInput { swipeDown(startY = top, endY = top + 800f) }
        // A new request beyond the baseline proves the downward swipe set off a refresh over the
        // network.
        host.waitFor { asked() > before }
        // Twenty rounds of a 50 ms real sleep plus a looper drain let the response, fetched off
        // the main thread, be posted back and shown before the count.
        repeat(20) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
        host.compose.mainClock.advanceTimeBy(5_000)
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        // Exactly one node: had the refreshed page been appended after the list, the article would
        // appear twice.
        assertEquals(1, host.compose.onAllNodesWithText("Terugblik: Amstelstad kampioen", substring = true, useUnmergedTree = true).fetchSemanticsNodes().size)
    }

    /** Every tab seen with the first season, then another season picked on the news tab: each other tab loads it. */
    @Test
    fun matchesStandingAndTopScorersFollowThePickedSeason() {
        host.open("vi://competition/c-ere")
        host.waitForText("Maasstad United")
        // Visits each tab in turn, so each has loaded the first season's data before the switch;
        // each pair holds a tab label and a row from that tab's content.
        for ((tab, text) in listOf("Stand" to "Heidedorp SV", "Topscorers" to "Noah Jansen", "Nieuws" to "Live: Maasstad leidt tegen Domstad")) {
            host.compose.onNodeWithText(tab, useUnmergedTree = true).performClick()
            host.waitForText(text)
        }
        // the tabs keep what they loaded (after their loading delays)
        host.compose.mainClock.advanceTimeBy(5_000)
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        // The season is switched on the news tab, the last one visited by the loop.
        host.compose.onNodeWithText("Eredivisie", useUnmergedTree = true).performClick()
        host.waitForText("Eredivisie 2025/2026")
        host.compose.onNodeWithText("Eredivisie 2025/2026", useUnmergedTree = true).performClick()
        host.waitForText("Terugblik: Amstelstad kampioen")
        // Matches by suffix, so a request counts only if its URL ends exactly in the path, for
        // example ".../tournament/t-ere-25/standings".
        val asked = { path: String -> StandInServer.data().requests.any { it.endsWith(path) } }
        host.compose.onNodeWithText("Wedstrijden", useUnmergedTree = true).performClick()
        // Both must hold: the new season's request went out, and the old season's row is gone, so
        // the tab reloaded instead of keeping what it held.
        host.waitFor { asked("/matches/tournament/t-ere-25") && !shows("Maasstad United") }
        host.compose.onNodeWithText("Stand", useUnmergedTree = true).performClick()
        host.waitFor { asked("/tournament/t-ere-25/standings") && !shows("Heidedorp SV") }
        host.compose.onNodeWithText("Topscorers", useUnmergedTree = true).performClick()
        host.waitFor { asked("/tournament/t-ere-25/rankings") && !shows("Noah Jansen") }
    }
}
