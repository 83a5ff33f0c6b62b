package nl.vi.feature.main

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import nl.vi.R
import org.junit.Assert.assertEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServer

/** The recent news sheet, opened from an article's related articles, and a tap through to its article. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp") // tall, so the lists compose all their rows
class RecentNewsSheetLaunchTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Context get() = ApplicationProvider.getApplicationContext()

    @Test
    fun readMoreOpensTheRecentNewsSheetAndItsArticle() {
        val screen = MainScreen(compose)
        // below the grid's matches widget, which holds as many of today's matches as the hour gives
        screen.waitForText("Voorbeschouwing: Heidedorp")
        screen.scrollTo("Amstelstad wint topper van Maasstad")
        screen.framesOnTime()
        screen.click("Amstelstad wint topper van Maasstad")
        screen.waitForText("Lucas de Wit besliste het duel.")
        screen.scrollTo(app.getString(R.string.related_article_read_more_label))
        screen.click(app.getString(R.string.related_article_read_more_label))
        // The sheet lists the server's recent news, newest first.
        screen.waitFor { screen.sheetShows("Nordhafen klaar") }
        assertEquals(
            listOf("Live: Maasstad", "Voorbeschouwing: Heidedorp", "Nordhafen klaar", "Duinzicht te sterk"),
            screen.texts(inWindow = false).mapNotNull { text -> listOf("Duinzicht te sterk", "Nordhafen klaar", "Voorbeschouwing: Heidedorp", "Live: Maasstad").firstOrNull { it in text } },
        )
        screen.click("Nordhafen klaar")
        screen.waitForText("Jonas Keller is fit voor het duel met Sur Atletico.")
        screen.waitFor { !screen.sheetShows("Nordhafen klaar") }
    }
}
