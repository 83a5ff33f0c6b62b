package nl.vi.feature.main

import androidx.test.core.app.ApplicationProvider
import nl.vi.R
import nl.vi.core.miniPlayerMediaManager.MiniPlayerMediaManager
import org.junit.Assert.assertEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServer

/** The news tab's main news grid from the program's start, and a tap through to its article. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp") // tall, so the lists compose all their rows
class NewsGridLaunchTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun mainNewsGridShowsTheServersGridAndOpensItsArticle() {
        val screen = MainScreen(compose)
        screen.waitForText("Voorbeschouwing: Heidedorp ontvangt koploper Amstelstad")
        // The grid's blocks in the server's order: the two highlights, the matches widget (today's matches, as many as
        // the hour gives), then the news block.
        screen.scrollTo("Amstelstad wint topper van Maasstad")
        val matches = ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.matches_label).uppercase()
        assertEquals(
            listOf("Live: Maasstad leidt tegen Domstad", "Voorbeschouwing: Heidedorp", matches, "Amstelstad wint topper van Maasstad"),
            screen.inOrder("Amstelstad wint topper van Maasstad", matches, "Voorbeschouwing: Heidedorp", "Live: Maasstad leidt tegen Domstad"),
        )
        // The live-stream block's cell hands its video id on to the news tab's live-stream player.
        screen.waitFor { MiniPlayerMediaManager.liveStreamVideoData.value?.videoID == "yt-live-ams" }
        screen.framesOnTime()
        screen.click("Voorbeschouwing: Heidedorp")
        // vi://article/a-5: the article's text from the server's detail.
        screen.waitForText("Heidedorp SV speelt vanavond thuis tegen FC Amstelstad.")
    }
}
