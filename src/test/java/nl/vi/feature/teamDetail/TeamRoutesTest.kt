package nl.vi.feature.teamDetail

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.vi.core.favorites.domain.FavoriteModule
import nl.vi.core.favorites.domain.observeFavoriteMatchesEntitiesJob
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
        /**
         * Runs once for the whole class, before the rule opens any route, so the screen's requests
         * have a server to reach.
         */
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    /**
     * A fresh rule for each test; every test opens its route and checks the screen only through
     * this rule's open and wait calls.
     */
    @get:Rule
    val host = DetailRoutesRule()

    @Test
    fun matchesShowTheOpponents() {
        host.open("vi://team/tm-ams")
        host.waitForText("FC Amstelstad")
        host.waitForText("Heidedorp SV")
    }

    @Test
    fun aMatchIsFavouritedAndUnfavouritedFromTheMatches() {
        // As FavoriteModule.observeFavoriteMatchesEntities does for the main screen, in a job that ends with this test.
        val observer = CoroutineScope(Dispatchers.Main).launch { observeFavoriteMatchesEntitiesJob() }
        // The finally block cancels the observer job even when a wait fails, so the job does not
        // outlive this test.
        try {
            host.open("vi://team/tm-ams")
            host.waitForText("Heidedorp SV")
            // The star of the match row that shows Heidedorp SV (m-5, still to be played).
            fun tapStar() {
                // The vertical centre of the Heidedorp SV text in root coordinates, taken from the
                // unmerged tree so the text node itself is measured and not a merged row.
                val y = host.compose.onAllNodesWithText("Heidedorp SV", useUnmergedTree = true).fetchSemanticsNodes().first().boundsInRoot.center.y
                // Clickable nodes with no text below them, which leaves icon-only targets such as
                // the stars and drops text rows and labelled buttons.
                val stars = host.compose.onAllNodes(hasClickAction() and !hasAnyDescendant(hasText("", substring = true)), useUnmergedTree = true)
                // Picks the candidate whose centre is nearest the row's y. For example, with stars
                // at y 100 and 180 and the row at 170, the distances are 70 and 10, so the second
                // star is tapped.
                val index = stars.fetchSemanticsNodes().withIndex().minBy { abs(it.value.boundsInRoot.center.y - y) }.index
                stars[index].performClick()
            }
            // True only while m-5 is in FavoriteModule's list with its favourite flag set.
            fun favourite() = FavoriteModule.favoriteMatchesListState.any { it.matchID == "m-5" && it.matchFavorite }
            tapStar()
            // The first tap must show up in the list before the second tap is made; the second tap
            // must then clear it.
            host.waitFor { favourite() }
            tapStar()
            host.waitFor { !favourite() }
        } finally {
            observer.cancel()
        }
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
