/*
 * Robolectric tests that drive the match detail screen, the loader a push opens and the player
 * passport against StandInServer, which is started once for the whole class. A match is first
 * fetched through FetchMatchesService and then passed to MatchActivity. After each step that
 * starts work, runServices lets the fetch services finish before anything is read. Detail pages
 * are reached by setting the ViewPager's current item and then asking its adapter for that page's
 * fragment view. Tests that need the paid content call OldHost.buyPlus before opening the screen;
 * the paywall test leaves it out.
 */
package nl.vi.activity

import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import nl.vi.R
import nl.vi.activity.OldHost.app
import nl.vi.activity.OldHost.find
import nl.vi.activity.OldHost.rows
import nl.vi.activity.OldHost.runServices
import nl.vi.activity.OldHost.texts
import nl.vi.fragment.VIPlusFragment
import nl.vi.model.Match
import nl.vi.service.FetchLiveMatchInfoService
import nl.vi.service.FetchMatchesService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class OldMatchDetailTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    /** A match as the competition screen hands it over. */
    private fun match(id: Int): Match {
        // The extras pick competition 1 of type "season", the same competition whose matches
        // getMatches(…, 1) reads back below.
        val intent = Intent(app, FetchMatchesService::class.java).putExtra("compid", 1).putExtra("comptype", "season")
        Robolectric.buildIntentService(FetchMatchesService::class.java, intent).create().handleIntent()
        // The search covers every Status, so the match is found whatever state the fetched data
        // gives it; first throws when no fetched match has the id.
        return Match.Status.values().flatMap { FetchMatchesService.getMatches(it, 1) }.first { it.id == id }
    }

    private fun open(match: Match): MatchActivity {
        val intent = Intent(app, MatchActivity::class.java).putExtra("match", match).putExtra("top_competitie", true)
        // setup() runs the activity through create, start and resume; services are run only after
        // that, because the screen starts its fetches during those steps.
        return Robolectric.buildActivity(MatchActivity::class.java, intent).setup().get().also { runServices() }
    }

    private fun page(screen: MatchActivity, index: Int): View {
        // The pager is taken to be the first child of main_content; the cast fails if the layout
        // puts anything else there.
        val pager = screen.find<ViewGroup>(R.id.main_content).getChildAt(0) as ViewPager
        pager.currentItem = index
        // The page's fragment starts its own loading once it becomes current, so services run
        // before its view is read.
        runServices()
        return (pager.adapter!!.instantiateItem(pager, index) as Fragment).view!!
    }

    private fun until(condition: () -> Boolean) {
        // At most 100 rounds of a 50 ms real sleep for background threads plus 50 ms of looper
        // time, about 5 s in all; on timeout it returns quietly and the caller's assertion reports
        // the failure.
        repeat(100) { if (condition()) return; Thread.sleep(50); OldHost.idle(50) }
    }

    @Test
    fun matchDetailIsPaywalledWithoutPlus() {
        val screen = open(match(9002))
        // single() fails when there are no fragments or more than one, so the paywall fragment
        // must be the only one shown.
        assertTrue(screen.supportFragmentManager.fragments.single() is VIPlusFragment)
    }

    @Test
    fun previewShowsHeadToHeadInjuriesSuspensionsAndCountsAVote() {
        OldHost.buyPlus()
        val preview = page(open(match(9003)), 0)
        assertTrue(texts(preview.find(R.id.list_head_to_head)).containsAll(listOf("PSV", "3 - 0", "Feyenoord")))
        assertTrue(texts(preview.find(R.id.list_injuries)).contains("Walter Benitez"))
        assertTrue(texts(preview.find(R.id.list_warnings)).contains("Luuk de Jong"))
        assertTrue(texts(preview.find(R.id.list_suspensions)).contains("Anis Hadj Moussa"))

        // The vote button sits inside the home prediction view, so it is found within that view
        // rather than from the page root.
        preview.find<View>(R.id.predict_home).find<View>(R.id.button).performClick()
        runServices()
        val home = preview.find<View>(R.id.predict_home).find<TextView>(R.id.predict_percentage)
        // The percentage only changes after the vote has gone to the server and the answer has
        // been drawn, which can happen on another thread.
        until { home.text.toString() == "100%" }
        assertEquals("100%", home.text.toString())
    }

    @Test
    fun lineUpsCourseAndStatisticsOfALiveMatch() {
        OldHost.buyPlus()
        val screen = open(match(9002))
        // Page 3 is the course of the match; minute markers such as "23'" appear as separate texts
        // next to the players' names.
        val course = texts(page(screen, 3))
        assertTrue(course.toString(), course.containsAll(listOf("Luuk de Jong", "23'", "Troy Parrott", "58'")))
        val stats = texts(page(screen, 4).find(R.id.stats))
        assertTrue(stats.toString(), stats.containsAll(listOf("7", "2")))
        // Pages 1 and 2 each hold a list whose adapter rows are checked for a player of the
        // respective side.
        assertTrue(rows(OldHost.listIn(page(screen, 1))).any { "Luuk de Jong" in it })
        assertTrue(rows(OldHost.listIn(page(screen, 2))).any { "Troy Parrott" in it })
    }

    @Test
    fun liveMatchIsPolledWhileItsScreenIsOpen() {
        OldHost.buyPlus()
        val screen = open(match(9002))
        // The live service is built directly with its START action and started with flags 0 and
        // startId 1, so its polling runs under the test's control.
        val service = Robolectric.buildService(FetchLiveMatchInfoService::class.java, Intent(app, FetchLiveMatchInfoService::class.java)
            .setAction("nl.vi.BC_ACTION_LIVE_DETAILS_START")).create().startCommand(0, 1).get()
        until { FetchLiveMatchInfoService.getMatch(9002) != null }
        // The STOP action arrives as startId 2; the idle afterwards lets messages that are already
        // queued run out before the cached match is read.
        service.onStartCommand(Intent().setAction("nl.vi.BC_ACTION_LIVE_DETAILS_STOP"), 0, 2)
        OldHost.idle(100)
        assertEquals(67, FetchLiveMatchInfoService.getMatch(9002).minute)
        // The header shows the polled minute as 67 followed by a double quote, next to the score.
        assertTrue(texts(page(screen, 3).find(R.id.match_header)).containsAll(listOf("67\"", "1 - 1")))
    }

    @Test
    fun pushOpensTheMatchAfterLoadingIt() {
        val intent = Intent(app, MatchLoadActivity::class.java).putExtra("match_id", 9002)
        val loader = Robolectric.buildActivity(MatchLoadActivity::class.java, intent).setup().get()
        // The loader fetches the match by id through a service; only after those services have run
        // does it start MatchActivity and finish.
        runServices()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MatchActivity::class.java.name, next.component!!.className)
        assertEquals("PSV", (next.getSerializableExtra("match") as Match).teamAname)
        assertTrue(loader.isFinishing)
    }

    @Test
    fun pushForAMatchTheServerDoesNotKnowClosesWithAMessage() {
        val intent = Intent(app, MatchLoadActivity::class.java).putExtra("match_id", 9999)
        val loader = Robolectric.buildActivity(MatchLoadActivity::class.java, intent).setup().get()
        runServices()
        assertEquals("VI: Gegevens konden niet geladen worden.", ShadowToast.getTextOfLatestToast())
        // nextStartedActivity returns null when nothing was queued, so this proves no screen was
        // started for the unknown id.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertTrue(loader.isFinishing)
    }

    @Test
    fun playerPassportShowsDetailsAndLastMatches() {
        val intent = Intent(app, PlayerPassportActivity::class.java).putExtra("id", 3005).putExtra("name", "Anis Hadj Moussa")
        val screen = Robolectric.buildActivity(PlayerPassportActivity::class.java, intent).setup().get()
        runServices()
        val pager = screen.find<ViewGroup>(R.id.main_content).getChildAt(0) as ViewPager
        // Page 0 of the passport pager holds the player's last matches; the checked texts cover
        // details and a score together.
        val matches = texts((pager.adapter!!.instantiateItem(pager, 0) as Fragment).view)
        assertTrue(matches.toString(), matches.containsAll(listOf("Algerije", "Parijs", "Ajax", "2 - 1")))
    }
}
