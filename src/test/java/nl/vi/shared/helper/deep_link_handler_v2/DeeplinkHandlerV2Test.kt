package nl.vi.shared.helper.deep_link_handler_v2

import androidx.appcompat.app.AppCompatActivity
import nl.vi.compose.news_detail.click_listener.OnNewsDetailItemClickEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** vi:// links and web links map to the actions the app navigates by. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkHandlerV2Test {

    @Test
    fun viLinksMapToTheirActions() {
        // A set-up AppCompatActivity, because the handler is built with an activity.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fun action(url: String): DeeplinkAction {
            // The handler serves as a property delegate, so reading action is what produces the
            // mapped DeeplinkAction.
            val action by DeeplinkHandlerV2(activity, OnNewsDetailItemClickEvent.Deeplink(url))
            return action
        }

        assertEquals(DeeplinkAction.Article("a-1"), action("vi://article/a-1"))
        assertEquals(DeeplinkAction.ProArticle("p-1"), action("vi://pro/p-1"))
        assertEquals(DeeplinkAction.Match("m-1"), action("vi://match/m-1"))
        assertEquals(DeeplinkAction.Team("tm-ams"), action("vi://team/tm-ams"))
        assertEquals(DeeplinkAction.Competition("c-ere", "t-ere"), action("vi://competition/c-ere/t-ere"))
        assertEquals(DeeplinkAction.Login, action("vi://login"))
        // A route the handler does not know gives None, not an error.
        assertEquals(DeeplinkAction.None, action("vi://unknown/x"))
        val web = action("http://www.example.org/nieuws/1")
        // The http link becomes an ExternalBrowser action whose url starts with https and keeps
        // the same host and path.
        assertTrue(web is DeeplinkAction.ExternalBrowser && web.url.startsWith("https://www.example.org/nieuws/1"))
    }

    /** A page link that names a web address opens that address, not the vi:// link itself. */
    @Test
    fun pageLinkWithWebAddressOpensThatPage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val action by DeeplinkHandlerV2(activity, OnNewsDetailItemClickEvent.Deeplink("vi://page/https://www.example.org/contact"))
        assertEquals(DeeplinkAction.Page("https://www.example.org/contact"), action)
    }
}
