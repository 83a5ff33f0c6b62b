package nl.vi.feature.main

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServer

/** The news tab's Pro tab, all stories, from the program's start, and a tap through to the pro article route. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp") // tall, so the lists compose all their rows
class ProStoriesLaunchTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun proAllStoriesListsTheProArticlesAndOpensTheProRoute() {
        val screen = MainScreen(compose)
        screen.waitForText("Voorbeschouwing: Heidedorp")
        screen.clickNewsTab(0)
        screen.waitForText("Scouting: de talenten van de Eerste Divisie")
        assertEquals(
            listOf("Analyse: waarom Amstelstad", "Interview: Milan Visser", "Scouting: de talenten"),
            screen.inOrder("Scouting: de talenten", "Analyse: waarom Amstelstad", "Interview: Milan Visser"),
        )
        screen.framesOnTime()
        screen.click("Interview: Milan Visser")
        // vi://pro/pro-2: its first paragraph, then the paywall for a reader without PRO.
        screen.waitForText("Lees verder met PRO")
        assertTrue(screen.shows("Milan Visser wil dit seizoen topscorer worden."))
    }
}
