package nl.vi.feature.competitionDetail

import nl.vi.feature.matchDetail.DetailRoutesRule
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** Competition detail through the router: the bare deep link, and a tab path among the overlapping routes. */
@RunWith(RobolectricTestRunner::class)
class CompetitionRoutesTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    @get:Rule
    val host = DetailRoutesRule()

    @Test
    fun bareDeepLinkShowsTheCompetitionsMatches() {
        host.open("vi://competition/c-ere")
        host.waitForText("Eredivisie")
        assertEquals("vi://competition/{id}/{viewID}", host.route)
        host.waitForText("Maasstad United")
    }

    @Test
    fun standingPathOpensTheStandingRoute() {
        host.open("vi://competition/c-ere/standing")
        host.waitForText("Eredivisie")
        assertEquals("vi://competition/{id}/standing/{viewID}", host.route)
    }
}
