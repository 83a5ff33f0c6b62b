package nl.vi.feature.teamDetail

import nl.vi.feature.matchDetail.DetailRoutesRule
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** Team detail through its routes: matches, selection and news from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TeamRoutesTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    @get:Rule
    val host = DetailRoutesRule()

    @Test
    fun matchesShowTheOpponents() {
        host.open("vi://team/tm-ams")
        host.waitForText("FC Amstelstad")
        host.waitForText("Heidedorp SV")
    }

    @Test
    fun selectionShowsThePlayers() {
        host.open("vi://team/tm-ams/selection")
        host.waitForText("Verhoef")
    }

    @Test
    fun newsShowsTheTeamsArticles() {
        host.open("vi://team/tm-ams/news")
        host.waitForText("Bakker verlengt contract")
    }
}
