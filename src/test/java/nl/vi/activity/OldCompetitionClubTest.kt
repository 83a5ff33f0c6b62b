package nl.vi.activity

import android.content.Intent
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import nl.vi.R
import nl.vi.VIApplication
import nl.vi.activity.OldHost.app
import nl.vi.activity.OldHost.find
import nl.vi.activity.OldHost.listIn
import nl.vi.activity.OldHost.rows
import nl.vi.activity.OldHost.runServices
import nl.vi.fragment.VIPlusFragment
import nl.vi.model.Club
import nl.vi.service.FetchCompetitionsFeedService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class OldCompetitionClubTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    private fun competition(): CompetitionActivity {
        val intent = Intent(app, CompetitionActivity::class.java).putExtra("compid", 1).putExtra("season_id", 8001)
        return Robolectric.buildActivity(CompetitionActivity::class.java, intent).setup().get().also { runServices() }
    }

    /** A club as the menu hands it over: from the refreshed competitions feed. */
    private fun club(id: Int): ClubActivity {
        // Runs the competitions feed service on the test thread, so the application holds the club
        // before getClub reads it.
        Robolectric.buildIntentService(FetchCompetitionsFeedService::class.java, Intent(app, FetchCompetitionsFeedService::class.java)).create().handleIntent()
        val intent = Intent(app, ClubActivity::class.java).putExtra("club", (app as VIApplication).getClub(id))
        return Robolectric.buildActivity(ClubActivity::class.java, intent).setup().get().also { runServices() }
    }

    private fun tab(screen: MainSlideActivity, id: Int) {
        // Finds the tab whose tag equals id and passes it to tabClick, as a tap on it would.
        screen.tabClick(screen.find<ViewGroup>(R.id.tab_bar).findViewWithTag<View>(id))
        runServices()
    }

    private fun visibleList(screen: MainSlideActivity) = listIn(screen.find(R.id.main_content))

    private fun page(screen: MainSlideActivity, index: Int): View {
        // The tab's pages sit in a ViewPager that is main_content's first child.
        val pager = screen.find<ViewGroup>(R.id.main_content).getChildAt(0) as ViewPager
        pager.currentItem = index
        runServices()
        // instantiateItem gives the fragment for the selected page, and that fragment's view holds
        // the list.
        return (pager.adapter!!.instantiateItem(pager, index) as android.support.v4.app.Fragment).view!!
    }

    @Test
    fun competitionShowsLiveProgramAndResults() {
        val screen = competition()
        assertTrue(rows(visibleList(screen)).any { "PSV" in it && "AZ" in it })
        tab(screen, 1)
        assertTrue(rows(visibleList(screen)).any { "Feyenoord" in it && "PSV" in it })
        tab(screen, 2)
        assertTrue(rows(visibleList(screen)).any { "Ajax" in it && "2 - 1" in it })
    }

    @Test
    fun competitionStandingsShowAndItsTransfersArePaywalled() {
        val screen = competition()
        tab(screen, 3)
        val standings = rows(listIn(page(screen, 1)))
        // Standings run from the first-placed club down to the last row; the rows are printed if
        // the check fails.
        assertTrue(standings.toString(), standings.first().contains("PSV") && standings.last().contains("Sportvereniging Westerkwartier Combinatie"))
        page(screen, 0)
        // Without Plus, the transfers page holds the paywall fragment instead of a list.
        assertTrue(screen.supportFragmentManager.fragments.any { it is VIPlusFragment })
    }

    @Test
    fun competitionTransfersSponsorRankingAndTopScorersWithPlus() {
        // Unlocks the Plus pages before the screen is built.
        OldHost.buyPlus()
        val screen = competition()
        tab(screen, 3)
        val transfers = rows(listIn(page(screen, 0)))
        assertTrue(transfers.toString(), transfers.any { "Troy Parrott naar AZ" in it } && transfers.none { "naar Patro Eisden" in it })
        // the sponsor ranking, numbered by score
        assertEquals(listOf("1 Anis Hadj Moussa Feyenoord 8.12", "2 Luuk de Jong PSV 7.25", "3 Troy Parrott AZ 6.9"), rows(listIn(page(screen, 2))))
        // Page 3 holds the top scorers; the list is kept so its first row can be clicked below.
        val scorerList = listIn(page(screen, 3))
        val scorers = rows(scorerList)
        // the Eredivisie's scorers, most goals first (Hadj Moussa's cup goals are not among them)
        val names = listOf("Luuk de Jong", "Anis Hadj Moussa", "Troy Parrott", "Maximiliaan van der Heijden-Vermeulen")
        // Each row is reduced to the first expected name it contains, so the check covers both
        // which players appear and their order; a row with none of the names throws.
        assertEquals(names, scorers.map { row -> names.first { it in row } })
        // Clicks position 0 through the list's item listener, using a row view the adapter builds;
        // the started activity is then read from the application's shadow.
        scorerList.performItemClick(scorerList.adapter.getView(0, null, scorerList), 0, 0)
        val passport = shadowOf(app).nextStartedActivity
        // The first scorer opens the player passport with that player's id, 3001.
        assertEquals(listOf(PlayerPassportActivity::class.java.name, "3001"), listOf(passport.component!!.className, passport.getIntExtra("id", -1).toString()))
    }

    @Test
    fun clubShowsItsNewsAndMatches() {
        val screen = club(1553)
        assertTrue(rows(visibleList(screen)).any { "PSV presenteert nieuwe spits" in it })
        tab(screen, 1)
        val matches = rows(visibleList(screen))
        assertTrue(matches.toString(), matches.any { "AZ" in it } && matches.any { "Feyenoord" in it })
    }

    @Test
    fun clubWithoutCompetitionsOpensOnItsMatches() {
        // A club built by hand with only an id and a name has no competitions, so the screen's
        // first list shows its matches.
        val intent = Intent(app, ClubActivity::class.java).putExtra("club", Club().setId(1553).setFullName("PSV"))
        val screen = Robolectric.buildActivity(ClubActivity::class.java, intent).setup().get().also { runServices() }
        val matches = rows(visibleList(screen))
        assertTrue(matches.toString(), matches.any { "AZ" in it } && matches.any { "Feyenoord" in it })
    }

    @Test
    fun clubSquadTransfersAndItsOwnScorersWithPlus() {
        OldHost.buyPlus()
        val screen = club(1553)
        tab(screen, 2)
        assertTrue(rows(visibleList(screen)).any { "Luuk de Jong" in it })
        tab(screen, 3)
        // Keeps only rows that name a transfer, each cut before " Transfervrij" so the fee text
        // stays out of the comparison.
        assertEquals(listOf("Luuk de Jong naar PSV"), rows(listIn(page(screen, 0))).filter { " naar " in it }.map { it.substringBefore(" Transfervrij") })
        assertTrue(rows(listIn(page(screen, 1))).first().contains("PSV"))
        val scorers = rows(listIn(page(screen, 2)))
        // The club's own scorers list holds a single row.
        assertEquals(1, scorers.size)
        assertTrue(scorers[0].contains("Luuk de Jong"))
    }
}
