/*
 * Opens the My-VI, settings, media, pro and web screens of the D app under Robolectric against
 * StandInServer. Tests either drive MainActivity as the user would or use detail() to host a
 * single fragment in DetailActivity through the same two intent extras the app sets. Waits idle
 * the main looper in up to 100 rounds of 100 ms and read the screen through DHost.texts. The
 * refresh-error test points StandInServer.PROPERTY at a MockWebServer that answers 503 and
 * restores the base in a finally block; the media-list test destroys its MainActivity so its loads
 * cannot run into the next test.
 */
package nl.vi.d

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dinuscxj.refresh.RecyclerRefreshLayout
import nl.vi.R
import nl.vi.d.DHost.texts
import nl.vi.feature.main.MainActivity
import nl.vi.feature.media.list.MediaListContract
import nl.vi.feature.media.list.MediaListFragment
import nl.vi.feature.my.bookmarks.BookmarksFragment
import nl.vi.feature.my.favorites.MyFavoritesFragment
import nl.vi.feature.my.matches.MyMatchesFragment
import nl.vi.feature.my.pager.MyViPagerFragment
import nl.vi.feature.my.settings.pager.SettingsPagerFragment
import nl.vi.feature.my.settings.privacy.SettingsPrivacyFragment
import nl.vi.feature.pro.category.ProCategoryFragment
import nl.vi.feature.pro.list.ProListFragment
import nl.vi.feature.web.WebFragment
import nl.vi.model.db.Category
import nl.vi.model.db.User
import nl.vi.remoteconfig.helper.ConfigHelper
import nl.vi.shared.base.BaseFragment
import nl.vi.shared.base.BaseRecyclerAdapter
import nl.vi.shared.wrapper.BaseArticleW
import nl.vi.shared.base.mvp.BaseActivity
import nl.vi.shared.detail.DetailActivity
import nl.vi.shared.helper.AuthHelper
import nl.vi.shared.widget.VIBottomNavigation
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/** My-VI, settings, media, pro and web screens of the D app, opened as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class DMyViSettingsTest {

    @Before
    fun server() {
        DHost.start()
    }

    /**
     * DetailActivity reads the fragment's class name and argument bundle from the extras; setup()
     * takes it through create, start and resume, so the fragment is on screen when this returns.
     */
    private fun detail(fragment: Class<*>, args: Bundle): FragmentActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), DetailActivity::class.java)
            .putExtra(DetailActivity.EXTRA_FRAGMENT_BUNDLE, args)
            .putExtra(DetailActivity.EXTRA_FRAGMENT_CLASS_NAME, fragment.name)
        return Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
    }

    /**
     * idleFor advances the main looper's clock by 100 ms, so delayed posts run as well; the last
     * texts are returned even when expected never showed, so the caller's assertion prints what
     * was there.
     */
    private fun shows(activity: FragmentActivity, expected: String): List<String> {
        var shown = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shown = texts(activity.window.decorView)
            if (shown.any { it.contains(expected) }) break
            Thread.sleep(100)
        }
        return shown
    }

    @Test
    fun myViTabHoldsFavouritesMyMatchesAndBookmarks() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<VIBottomNavigation>(R.id.nav)!!.setCurrentItem(2)
        // For pages 0, 1 and 2, each round finds MyViPagerFragment (absent until the tab switch
        // has gone through), turns its pager, and takes the resumed child BaseFragment once its
        // presenter is set; a page that never gets there gives null, which fails the list
        // comparison.
        val screens = (0 until 3).map { tab ->
            var screen: BaseFragment<*, *, *>? = null
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                val myVi = activity.supportFragmentManager.fragments.filterIsInstance<MyViPagerFragment>().firstOrNull()
                myVi?.view?.findViewById<ViewPager>(R.id.pager)?.currentItem = tab
                shadowOf(Looper.getMainLooper()).idle()
                screen = myVi?.childFragmentManager?.fragments?.filterIsInstance<BaseFragment<*, *, *>>()?.firstOrNull { it.isResumed }
                if (screen?.presenter != null) break
                Thread.sleep(100)
            }
            screen?.javaClass
        }
        assertEquals(listOf(MyFavoritesFragment::class.java, MyMatchesFragment::class.java, BookmarksFragment::class.java), screens)
    }

    @Test
    fun settingsShowTheAlertOptionsAndPrivacySettingsStoreTheChoice() {
        // The label is read through ConfigHelper, so the test expects whatever that resolves to
        // rather than fixed text.
        val label = ConfigHelper.getString(R.string.text_settings_newsalerts_articles_label)
        val settings = shows(detail(SettingsPagerFragment::class.java, SettingsPagerFragment.createArgs(SettingsPagerFragment.PAGE_DEFAULT)), label)
        assertTrue(settings.toString(), settings.contains(label))

        val privacy = detail(SettingsPrivacyFragment::class.java, Bundle()) as BaseActivity<*, *, *>
        shadowOf(Looper.getMainLooper()).idle()
        val item4 = privacy.findViewById<CheckBox>(R.id.item4)!!
        val was = item4.isChecked
        item4.performClick()
        // privacySettings is indexed from 0, so item4 is character 3: a box unchecked before the
        // click expects '1', a checked one '0'.
        assertEquals(if (was) '0' else '1', privacy.elriFenHelper.privacySettings[3])
    }

    @Test
    fun settingsLogoutSignsOut() {
        // start() ran without Firebase here, so its provider is set up for this test alone.
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider::class.java)
        // a device that signed in before
        AuthHelper.setMe(User().apply { email = "lezer-d@example.org" })
        val settings = detail(SettingsPagerFragment::class.java, SettingsPagerFragment.createArgs(SettingsPagerFragment.PAGE_DEFAULT))
        shadowOf(Looper.getMainLooper()).idle()
        val menu = settings.findViewById<Toolbar>(R.id.custom_toolbar)!!.menu
        assertTrue(menu.findItem(R.id.menu_logout).isVisible)
        // The logout item opens a confirmation dialog; only its positive button starts the
        // sign-out, which the loop then waits for.
        menu.performIdentifierAction(R.id.menu_logout, 0)
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (AuthHelper.getMe() == null) break
            Thread.sleep(100)
        }
        assertEquals(null, AuthHelper.getMe())
        assertFalse(menu.findItem(R.id.menu_logout).isVisible)
        // StandInServer records each request as a string starting with its method, so this checks
        // that a POST reached the OpenID Connect logout path.
        assertTrue(StandInServer.data().requests.any { it.startsWith("POST ") && it.endsWith("/protocol/openid-connect/logout") })
    }

    @Test
    fun mediaListHoldsTheServersVideos() {
        // The controller is kept so the activity can be destroyed at the end.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        // as the more menu opens the video list
        activity.showFragment(MediaListFragment.newInstance(MediaListFragment.createArgs(MediaListContract.TYPE_VIDEO)))
        var titles = emptySet<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // The search is limited to view_container, where showFragment placed the media list,
            // so another RecyclerView on the main screen is not picked up.
            val adapter = activity.findViewById<ViewGroup>(R.id.view_container)!!.findViewById<RecyclerView>(R.id.recycler)?.adapter as BaseRecyclerAdapter?
            titles = (0 until (adapter?.itemCount ?: 0)).mapNotNull { (adapter!!.getItem(it) as? BaseArticleW<*>)?.item?.title }.toSet()
            if (titles.isNotEmpty()) break
            Thread.sleep(100)
        }
        assertEquals(setOf("Samenvatting: Amstelstad - Maasstad", "Persconferentie Mulder"), titles)
        // the main screen's news list may still be loading: closing it cancels that load, which would otherwise land in the next test
        main.destroy()
    }

    @Test
    fun mediaListRefreshEndsWhenTheServerAnswersAnError() {
        val activity = detail(MediaListFragment::class.java, MediaListFragment.createArgs(MediaListContract.TYPE_ALL))
        val list = activity.findViewById<RecyclerView>(R.id.recycler)!!
        // the server's articles are listed and stored, and the list has settled
        assertTrue(DHost.waitFor { (list.adapter?.itemCount ?: 0).takeIf { it > 1 } } != null)
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
        // from here on the server answers every request with an error
        val failing = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(503)
            }
            start()
        }
        // The property takes the base URL without its trailing slash, matching the form
        // StandInServer.startForApp() returns.
        System.setProperty(StandInServer.PROPERTY, failing.url("/").toString().removeSuffix("/"))
        try {
            // the user pulls the list down and lets go
            val layout = activity.findViewById<RecyclerRefreshLayout>(R.id.refresh_layout)!!
            // The touch starts at y 10 and is dragged 600 pixels down in two moves before release
            // at x 50; the next assertion checks that this started a refresh.
            listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_MOVE to 600f, MotionEvent.ACTION_UP to 600f)
                .forEach { (action, y) -> layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 50f, 10f + y, 0)) }
            assertTrue(layout.isRefreshing)
            // waitFor yields false only once refreshing has stopped; null would mean the spinner
            // was still on after 10 s.
            assertEquals(false, DHost.waitFor { layout.isRefreshing.takeIf { !it } })
            // A request count above zero shows the refresh really went to the failing server
            // rather than ending without one.
            assertTrue(failing.requestCount > 0)
        } finally {
            // StandInServer.startForApp() is called again before the failing server shuts down, so
            // later tests reach StandInServer even if an assertion failed.
            StandInServer.startForApp()
            failing.shutdown()
        }
    }

    @Test
    fun proListAndACategoryShowTheServersProArticles() {
        val list = shows(detail(ProListFragment::class.java, ProListFragment.createArgs()), "Analyse: waarom Amstelstad zo sterk begint")
        assertTrue(list.toString(), list.contains("Analyse: waarom Amstelstad zo sterk begint"))
        val interview = Category().apply { id = "Interview"; title = "Interview"; type = "pro" }
        // The wait matches a shorter prefix with contains, while the assertion needs one text
        // equal to the full title.
        val category = shows(detail(ProCategoryFragment::class.java, ProCategoryFragment.createArgs(interview)), "Interview: Milan Visser")
        assertTrue(category.toString(), category.contains("Interview: Milan Visser over zijn ambities"))
    }

    @Test
    fun webPageLoadsItsUrl() {
        val url = StandInServer.startForApp() + "/nieuws/a-1"
        val activity = detail(WebFragment::class.java, WebFragment.createArgs(url))
        shadowOf(Looper.getMainLooper()).idle()
        val loaded = shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        // Only the start of the loaded URL is compared, so anything added after it still passes;
        // the assertion message shows the URL itself.
        assertTrue(loaded, loaded.startsWith(url))
    }

    @Test
    fun webPageBlocksMixedContent() {
        val activity = detail(WebFragment::class.java, WebFragment.createArgs(StandInServer.startForApp() + "/nieuws/a-1"))
        // The mode is read straight after setup, so it must be set while the fragment builds its
        // view; MIXED_CONTENT_NEVER_ALLOW keeps a secure page from loading plain-http content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, activity.findViewById<WebView>(R.id.webview)!!.settings.mixedContentMode)
    }
}
