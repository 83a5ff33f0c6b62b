package nl.vi.feature.main

import org.junit.Assert.assertEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServer

/** The news tab's recent news from the program's start, and a tap through to its article. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp") // tall, so the lists compose all their rows
class RecentNewsLaunchTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun recentNewsListsTheNewestNewsAndOpensItsArticle() {
        val screen = MainScreen(compose)
        screen.waitForText("Voorbeschouwing: Heidedorp")
        screen.clickNewsTab(2)
        screen.waitForText("Bakker verlengt contract bij Amstelstad")
        // The server's news articles, newest first, no media or PRO articles.
        assertEquals(
            listOf("Live: Maasstad", "Voorbeschouwing: Heidedorp", "Nordhafen klaar", "Duinzicht te sterk", "Amstelstad wint topper", "Domstad en Heidedorp", "Bakker verlengt"),
            screen.inOrder("Bakker verlengt", "Domstad en Heidedorp", "Amstelstad wint topper", "Duinzicht te sterk",
                "Nordhafen klaar", "Voorbeschouwing: Heidedorp", "Live: Maasstad", "Samenvatting:", "Analyse: waarom"),
        )
        screen.framesOnTime()
        screen.click("Nordhafen klaar")
        screen.waitForText("Jonas Keller is fit voor het duel met Sur Atletico.")
    }
}
