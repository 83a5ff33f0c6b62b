package nl.vi.activity

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import nl.vi.R
import nl.vi.Settings
import nl.vi.model.NewsItem
import nl.vi.service.FetchNewsService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class OldSplashToNewsTest {

    companion object {
        /** Before the application starts, so its start-up calls go to the stand-in too. */
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    @Test
    fun splashOpensTheNewsListWhichShowsTheFeed() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // the splash switches to the news list after three seconds (on its own timer thread)
        Thread.sleep(3500)
        ShadowLooper.idleMainLooper()
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        val next = app.nextStartedActivity
        assertEquals(NewsListActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        val newsList = Robolectric.buildActivity(NewsListActivity::class.java, next).setup().get()
        // the download the splash started (as the host runs it)
        val fetch = Intent(splash, FetchNewsService::class.java)
        Robolectric.buildIntentService(FetchNewsService::class.java, fetch).create().handleIntent()
        ShadowLooper.idleMainLooper()

        val list = newsList.findViewById<ListView>(R.id.list)!!
        val titles = (0 until list.adapter.count).mapNotNull { (list.adapter.getItem(it) as? NewsItem)?.title }
        // the first page: the newest 20, the featured ("ts1") one first
        assertEquals(listOf("Ajax wint de klassieker", "Ajax meldt twee blessures", "PSV houdt AZ op gelijkspel", "Bekerloting bekend"), titles.take(4))
        assertEquals(20, titles.size)

        // a row opens its article
        val row = (0 until list.adapter.count).first { (list.adapter.getItem(it) as? NewsItem)?.id == 5002 }
        list.performItemClick(list.adapter.getView(row, null, list), row, 0)
        val article = app.nextStartedActivity
        assertEquals(NewsActivity::class.java.name, article.component!!.className)
        assertEquals(5002, (article.getSerializableExtra("newsItem") as NewsItem).id)
    }

    @Test
    fun splashShowsTheSponsorImageItDownloadedAndATapOpensTheSponsorsPage() {
        // the first start downloads the ad server's image for the next start (on a loader thread)
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val prefs = Settings.getInstance(first.get()).prefs
        repeat(100) { if (!prefs.contains("splash_log_url")) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        first.pause().stop().destroy()

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val image = splash.findViewById<ImageView>(R.id.splash_image_view)!!
        assertEquals(64, (image.drawable as BitmapDrawable).bitmap.width)
        image.performClick()
        val next = shadowOf(splash.application).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, next.component!!.className)
        assertEquals(System.getProperty("vi.server") + "/Mobiel-actie.htm", next.getStringExtra("url"))
    }
}
