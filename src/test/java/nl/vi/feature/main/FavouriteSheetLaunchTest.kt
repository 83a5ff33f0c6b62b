package nl.vi.feature.main

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import nl.vi.R
import nl.vi.core.favorites.domain.FavoriteModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServer

/** The favourite sheet, opened by following a competition in the competitions tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp") // tall, so the lists compose all their rows
class FavouriteSheetLaunchTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Context get() = ApplicationProvider.getApplicationContext()

    private fun inMyVi(matchID: String) =
        runBlocking(Dispatchers.IO) { FavoriteModule.myViDatabase.myViMatchesDao?.getMyViMatch(matchID) }

    @Test
    fun followingACompetitionOpensTheFavouriteSheet() {
        val screen = MainScreen(compose)
        screen.waitForText(app.getString(R.string.competitions))
        screen.click(app.getString(R.string.competitions))
        screen.waitForText("Eerste Divisie")
        screen.clickBeside("Eredivisie")
        // The sheet names the competition just followed and offers its matches for My VI.
        screen.waitFor { screen.sheetShows(app.getString(R.string.add_matches_my_vi_text)) }
        assertTrue(screen.sheetShows(app.getString(R.string.added).replace("{string}", "Eredivisie")))
        assertTrue(FavoriteModule.favoriteCompetitionsList.any { it.competitionID == "c-ere" })
        // With "add matches to My VI" switched on, confirming puts the active tournament's matches in My VI.
        // The sheet's nodes are not placed (zero bounds), so the switch is the first text-less clickable after its label.
        val sheet = screen.nodes(inWindow = false)
        sheet.drop(sheet.indexOfFirst { app.getString(R.string.add_matches_my_vi_text) in it.text() })
            .first { SemanticsActions.OnClick in it.config && !it.hasText() }.tap()
        screen.click(app.getString(R.string.confirm_btn))
        screen.waitFor { !screen.sheetShows(app.getString(R.string.add_matches_my_vi_text)) }
        val ereMatches = setOf("m-1", "m-2", "m-4", "m-5")
        screen.waitFor {
            FavoriteModule.favoriteCompetitionsList.any { it.competitionID == "c-ere" && it.showMatchesInMyVi } &&
                FavoriteModule.favoriteMatchesList.filter { it.competitionID == "c-ere" }.map { it.matchID }.toSet() == ereMatches &&
                ereMatches.all { id -> inMyVi(id)?.isCompetitionFavorite == true }
        }
    }
}
