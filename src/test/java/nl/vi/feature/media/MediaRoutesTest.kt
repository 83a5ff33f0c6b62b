package nl.vi.feature.media

import nl.vi.feature.matchDetail.DetailRoutesRule
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The media lists through their routes, from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MediaRoutesTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    @get:Rule
    val host = DetailRoutesRule()

    @Test
    fun allMediaListsVideoAndAudio() {
        // The combined list must show both a video and the podcast; each wait looks for one exact
        // title.
        host.open("vi://media")
        host.waitForText("Samenvatting: Amstelstad - Maasstad")
        host.waitForText("Podcast: de speelronde besproken")
    }

    @Test
    fun audioListShowsThePodcast() {
        host.open("vi://audio")
        host.waitForText("Podcast: de speelronde besproken")
    }

    @Test
    fun videoListShowsTheVideos() {
        host.open("vi://video")
        host.waitForText("Persconferentie Mulder")
    }
}
