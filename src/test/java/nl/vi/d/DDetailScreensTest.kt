package nl.vi.d

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import nl.vi.R
import nl.vi.d.DHost.texts
import nl.vi.feature.splash.SplashActivity
import nl.vi.feature.stats.competition.detail.CompetitionDetailFragment
import nl.vi.feature.stats.match.detail.MatchDetailFragment
import nl.vi.feature.stats.player.PlayerDetailFragment
import nl.vi.feature.stats.team.detail.TeamDetailFragment
import nl.vi.model.db.Competition
import nl.vi.model.db.Match
import nl.vi.model.db.TournamentOrderColumns
import nl.vi.shared.detail.DetailActivity
import nl.vi.shared.helper.SpotlightHelper
import nl.vi.shared.util.PrefUtils
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Competition, team and player detail in the D DetailActivity: each tab shows the stand-in server's data (the team's logo too). */
@RunWith(RobolectricTestRunner::class)
class DDetailScreensTest {

    @Before
    fun server() {
        DHost.start()
    }

    /** Opens the screen as DetailActivity.start does. */
    private fun open(fragment: Class<*>, args: Bundle): FragmentActivity {
        // DetailActivity reads the fragment's arguments and its class name from these two extras.
        val intent = Intent(ApplicationProvider.getApplicationContext(), DetailActivity::class.java)
            .putExtra(DetailActivity.EXTRA_FRAGMENT_BUNDLE, args)
            .putExtra(DetailActivity.EXTRA_FRAGMENT_CLASS_NAME, fragment.name)
        return Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
    }

    /** Opens the screen and checks, tab by tab, what each tab shows. */
    private fun tabsShow(fragment: Class<*>, args: Bundle, vararg checks: (View) -> Boolean): List<String> {
        val activity = open(fragment, args)
        return checks.mapIndexed { tab, check ->
            var shown = "tab $tab: no page"
            // Up to 100 rounds with about 100 ms of real sleep each, so roughly ten seconds per
            // tab.
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                val pager = activity.findViewById<ViewPager>(R.id.pager)
                if (pager?.adapter != null && pager.adapter!!.count > tab) {
                    pager.currentItem = tab
                    val page = (pager.adapter!!.instantiateItem(pager, tab) as Fragment).view
                    // A page whose view is still null counts as a failed round and is retried.
                    shown = if (page != null && check(page)) "ok" else "tab $tab: ${page?.let { texts(it) }}"
                    if (shown == "ok") break
                }
                Thread.sleep(100)
            }
            shown
        }
    }

    /**
     * Passes when any text in the page contains the given text as a substring, not only when it
     * matches exactly.
     */
    private fun shows(text: String): (View) -> Boolean = { page -> texts(page).any { it.contains(text) } }

    /** The D start (splash), which stores the competition list the competition screens take their seasons from. */
    private fun splash() {
        PrefUtils.setBooleanPref("pro_onboarding_entered", true)
        PrefUtils.setStringPref("ad_id", "ad-id-1")
        // Created before the splash so that a FirebaseApp exists when the splash starts.
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider::class.java)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val resolver = ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Stops once the tournament order table has at least one row, or after 100 rounds. A
            // null cursor counts as empty.
            if ((resolver.query(TournamentOrderColumns.CONTENT_URI, null, null, null, null)?.use { it.count } ?: 0) > 0) break
            Thread.sleep(100)
        }
    }

    @Test
    fun competitionDetailShowsMatchesStandingsRankingsAndNews() {
        splash()
        val eredivisie = Competition().apply { id = "c-ere"; name = "Eredivisie" }
        val shown = tabsShow(CompetitionDetailFragment::class.java, CompetitionDetailFragment.createArgs(eredivisie, null),
            shows("Heidedorp SV"), shows("Domstad FC"), shows("Lucas de Wit"), shows("Live: Maasstad leidt tegen Domstad"))
        // Four checks in tab order: matches, standings, rankings and news.
        assertEquals(List(4) { "ok" }, shown)
    }

    /** The season row in the toolbar opens the season list; a pick shows that season's tabs and closes it, as Back does. */
    @Test
    fun seasonRowOpensTheListAndAPickShowsThatSeason() {
        splash()
        val activity = open(CompetitionDetailFragment::class.java, CompetitionDetailFragment.createArgs(Competition().apply { id = "c-ere"; name = "Eredivisie" }, null))
        // Looked up once. Its visibility tells whether the season list is open.
        val list = activity.findViewById<View>(R.id.season_container)!!
        // Waits until the toolbar's season row is on screen, then taps it. The !! fails the test
        // if the row never shows.
        val tapRow = { DHost.waitFor { activity.findViewById<View>(R.id.toolbar_season_container)?.takeIf { it.isShown } }!!.performClick() }
        tapRow()
        // Picks the visible row whose only text is exactly "Eredivisie 2025/2026".
        val other = DHost.waitFor { activity.findViewById<RecyclerView>(R.id.season_recycler)!!.children.firstOrNull { it.isShown && texts(it) == listOf("Eredivisie 2025/2026") } }
        other!!.performClick()
        val pager = activity.findViewById<ViewPager>(R.id.pager)!!
        // Tab 3, the news tab, must show that season's item, and the list must already have closed
        // on the pick.
        val news = DHost.waitFor { pager.adapter?.let { (it.instantiateItem(pager, 3) as Fragment).view }
            ?.takeIf { !list.isShown && shows("Terugblik: Amstelstad kampioen")(it) } }
        tapRow()
        val reopened = DHost.waitFor { list.takeIf { it.isShown } }
        // Back with the list open must close the list and the overlay. The isFinishing check below
        // must then stay false.
        activity.onBackPressed()
        val closed = DHost.waitFor { list.takeIf { !it.isShown && !activity.findViewById<View>(R.id.overlay)!!.isShown } }
        assertEquals(listOf(true, true, true, false), listOf(news != null, reopened != null, closed != null, activity.isFinishing))
    }

    @Test
    fun teamDetailShowsInfoMatchesNewsAndSelection() {
        // the info tab: the team header with the server's logo (its 64 px square, not the 24 px placeholder) and the
        // team's one competition row, its name and the team's rank in it
        val info: (View) -> Boolean = { page -> page.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount == 2
            && texts(page).containsAll(listOf("Eredivisie", "1e plaats"))
            && (page.findViewById<ImageView>(R.id.logo)?.drawable as? BitmapDrawable)?.bitmap?.width == 64 }
        val shown = tabsShow(TeamDetailFragment::class.java, TeamDetailFragment.createArgs("tm-ams", "FC Amstelstad"),
            // a-5 is an advertorial (articles.json): its row shows its partner's text
            info, shows("Maasstad United"), { page -> texts(page).containsAll(listOf("Voorbeschouwing: Heidedorp ontvangt koploper Amstelstad",
                "In samenwerking met Wedkantoor")) }, shows("Noah Jansen"))
        assertEquals(List(4) { "ok" }, shown)
        // The logo must have been fetched from a clubs image path ending in the team id, so the 64
        // px bitmap is the server's.
        assertTrue(StandInServer.data().requests.any { it.startsWith("GET /images/clubs/") && it.endsWith("/tm-ams.png") })
    }

    @Test
    fun playerDetailShowsPassportCareerAndNews() {
        val shown = tabsShow(PlayerDetailFragment::class.java, PlayerDetailFragment.createArgs("p-4", "Noah Jansen"),
            shows("Amstelveen"), shows("2026/2027"), shows("Amstelstad wint topper van Maasstad"))
        assertEquals(List(3) { "ok" }, shown)
    }

    /** The icon of the star in the screen's toolbar once it turns to [icon], tapping the star first once [tap] holds. */
    private fun star(activity: FragmentActivity, icon: Int, tap: (() -> Boolean)? = null): Int? {
        val toolbar = activity.findViewById<Toolbar>(R.id.custom_toolbar)!!
        var toTap = tap
        var shown: Int? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (toTap?.invoke() == true) {
                toolbar.menu.performIdentifierAction(R.id.menu_favorite, 0)
                toTap = null
                continue
            }
            // createdFromResId is the drawable resource the icon was loaded from, so it compares
            // directly with R.drawable ids.
            shown = toolbar.menu.findItem(R.id.menu_favorite)?.icon?.let { shadowOf(it).createdFromResId }
            if (toTap == null && shown == icon) break
            Thread.sleep(100)
        }
        return shown
    }
    @Test
    fun favouriteStarFollowsAndUnfollowsAMatchACompetitionAndATeam() {
        splash()
        val (on, off) = R.drawable.icn_favorite_on to R.drawable.icn_favorite_off
        // Three screens are open at once, and each star call below drives one of them.
        val match = open(MatchDetailFragment::class.java, MatchDetailFragment.createArgs(Match().apply { id = "m-6" }))
        val competition = open(CompetitionDetailFragment::class.java, CompetitionDetailFragment.createArgs(Competition().apply { id = "c-ere"; name = "Eredivisie" }, null))
        val team = open(TeamDetailFragment::class.java, TeamDetailFragment.createArgs("tm-ams", "FC Amstelstad"))
        // Tapped only once the match page shows "Nordhafen", which means its data has loaded.
        val followed = star(match, on) { texts(match.window.decorView).any { it.contains("Nordhafen") } }
        // a match that is a favourite (as a list hands it on) opens, with its star on
        val again = open(MatchDetailFragment::class.java, MatchDetailFragment.createArgs(Match().apply { id = "m-6"; isFavorite = true }))
        // Order matters, because each call except star(again, on) taps once and changes the follow
        // state. The match's third entry expects the white off icon, while the competition and
        // team expect the plain off icon.
        val stars = listOf(followed, star(again, on), star(match, R.drawable.icn_favorite_off_white) { true },
            star(competition, on) { true }, star(competition, off) { true },
            star(team, on) { true }, star(team, off) { true })
        // unfollowing the team unfollows its matches too, in the background: let that finish
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
        assertEquals(listOf(on, on, R.drawable.icn_favorite_off_white, on, off, on, off), stars)
    }

    @Test
    fun theThirdTeamScreenPointsTheFavouriteCoachmarkAtTheStar() {
        // The third opening of the team screen is the one expected to show the "favorite"
        // spotlight.
        repeat(3) { open(TeamDetailFragment::class.java, TeamDetailFragment.createArgs("tm-ams", "FC Amstelstad")) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(SpotlightHelper.isShown("favorite"))
    }
}
