package nl.vi.d

import android.os.Looper
import android.view.View
import nl.vi.R
import nl.vi.d.DHost.texts
import nl.vi.d.DHost.waitFor
import nl.vi.feature.livestream.LiveStreamFragment
import nl.vi.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The D main screen opens on the news tab, which shows the stand-in server's news selection. */
@RunWith(RobolectricTestRunner::class)
class MainActivityNewsTest {

    @Test
    fun newsTabShowsTheServersArticles() {
        DHost.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // titles of the server's news articles (stubs/server/data/articles.json)
        val titles = listOf("Amstelstad wint topper van Maasstad", "Live: Maasstad leidt tegen Domstad",
            "Voorbeschouwing: Heidedorp ontvangt koploper Amstelstad")
        var shown = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            shown = texts(activity.window.decorView)
            if (shown.any { it in titles }) break
            Thread.sleep(100)
        }
        assertTrue(shown.toString(), shown.any { it in titles })
    }

    @Test
    fun liveStreamCellsPlayButtonOpensTheStreamAgain() {
        DHost.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun stream() = activity.supportFragmentManager.findFragmentById(R.id.live_stream_container) as LiveStreamFragment?
        // the grid's live stream ls-1 plays in the sticky player above the grid; the reader closes it
        waitFor { stream()?.view }!!.findViewById<View>(R.id.close)!!.performClick()
        // the grid's live-stream cell shows its own player, whose play button opens the stream again
        waitFor { activity.window.decorView.findViewById<View>(R.id.play_pause_button)?.takeIf { stream() == null } }!!.performClick()
        assertEquals("yt-live-ams", waitFor { stream()?.takeIf { it.view != null } }?.arguments?.getString("videoId"))
    }
}
