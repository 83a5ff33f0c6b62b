package nl.vi.d

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import nl.vi.R
import nl.vi.feature.splash.SplashActivity
import nl.vi.feature.stats.competition.detail.CompetitionDetailFragment
import nl.vi.feature.stats.player.PlayerDetailFragment
import nl.vi.feature.stats.team.detail.TeamDetailFragment
import nl.vi.model.db.Competition
import nl.vi.model.db.TournamentOrderColumns
import nl.vi.shared.detail.DetailActivity
import nl.vi.shared.util.PrefUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Competition, team and player detail in the D DetailActivity: each tab shows the stand-in server's data. */
@RunWith(RobolectricTestRunner::class)
class DDetailScreensTest {

    @Before
    fun server() {
        StandInServer.startForApp()
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the screen as DetailActivity.start does and checks, tab by tab, what each tab shows. */
    private fun tabsShow(fragment: Class<*>, args: Bundle, vararg checks: (View) -> Boolean): List<String> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), DetailActivity::class.java)
            .putExtra(DetailActivity.EXTRA_FRAGMENT_BUNDLE, args)
            .putExtra(DetailActivity.EXTRA_FRAGMENT_CLASS_NAME, fragment.name)
        val activity = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        return checks.mapIndexed { tab, check ->
            var shown = "tab $tab: no page"
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                val pager = activity.findViewById<ViewPager>(R.id.pager)
                if (pager?.adapter != null && pager.adapter!!.count > tab) {
                    pager.currentItem = tab
                    val page = (pager.adapter!!.instantiateItem(pager, tab) as Fragment).view
                    shown = if (page != null && check(page)) "ok" else "tab $tab: ${page?.let { texts(it) }}"
                    if (shown == "ok") break
                }
                Thread.sleep(100)
            }
            shown
        }
    }

    private fun shows(text: String): (View) -> Boolean = { page -> texts(page).any { it.contains(text) } }

    @Test
    fun competitionDetailShowsMatchesStandingsRankingsAndNews() {
        // the seasons come from the competition list the D start (splash) stores; start it first, as the app does
        PrefUtils.setBooleanPref("pro_onboarding_entered", true)
        PrefUtils.setStringPref("ad_id", "ad-id-1")
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider::class.java)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val resolver = ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((resolver.query(TournamentOrderColumns.CONTENT_URI, null, null, null, null)?.use { it.count } ?: 0) > 0) break
            Thread.sleep(100)
        }
        val eredivisie = Competition().apply { id = "c-ere"; name = "Eredivisie" }
        val shown = tabsShow(CompetitionDetailFragment::class.java, CompetitionDetailFragment.createArgs(eredivisie, null),
            shows("Heidedorp SV"), shows("Domstad FC"), shows("Lucas de Wit"), shows("Live: Maasstad leidt tegen Domstad"))
        assertEquals(List(4) { "ok" }, shown)
    }

    @Test
    fun teamDetailShowsInfoMatchesNewsAndSelection() {
        // the info tab: the team header and the team's one competition row
        val info: (View) -> Boolean = { page -> page.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount == 2 }
        val shown = tabsShow(TeamDetailFragment::class.java, TeamDetailFragment.createArgs("tm-ams", "FC Amstelstad"),
            info, shows("Maasstad United"), shows("Voorbeschouwing: Heidedorp ontvangt koploper Amstelstad"), shows("Noah Jansen"))
        assertEquals(List(4) { "ok" }, shown)
    }

    @Test
    fun playerDetailShowsPassportCareerAndNews() {
        val shown = tabsShow(PlayerDetailFragment::class.java, PlayerDetailFragment.createArgs("p-4", "Noah Jansen"),
            shows("Amstelveen"), shows("2026/2027"), shows("Amstelstad wint topper van Maasstad"))
        assertEquals(List(3) { "ok" }, shown)
    }
}
