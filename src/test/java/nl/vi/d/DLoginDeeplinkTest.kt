/*
 * Runs the app's article and competition deep links and its AppAuth sign-in under Robolectric,
 * with StandInServer and the Firebase provider started before each test. Robolectric does not
 * launch the activities the app starts, so each test walks the screen chain by hand: started()
 * takes the next Intent the app fired and the test builds that activity from it. For sign-in, the
 * test plays the browser itself, fetching the authorize page over OkHttp and handing its redirect
 * back to AppAuth. Every wait idles the main looper and sleeps in up to 100 rounds of 100 ms.
 */
package nl.vi.d

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.AuthorizationRequest
import nl.vi.R
import nl.vi.feature.main.MainActivity
import nl.vi.feature.my.login.LoginFragment
import nl.vi.feature.my.token.TokenFragment
import nl.vi.feature.news.deeplink.ArticleDeeplinkFragment
import nl.vi.feature.news.detail.NewsDetailFragment
import nl.vi.shared.detail.DetailActivity
import nl.vi.shared.detail.DetailFullscreenActivity
import nl.vi.shared.helper.AuthHelper
import nl.vi.shared.helper.DeeplinkHelper
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Article deep links and the AppAuth sign-in of the D app against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DLoginDeeplinkTest {

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun server() {
        DHost.start(firebase = true)
    }

    /** The next activity the app starts of the given class. */
    private fun started(activity: Class<*>): Intent? {
        // Each round pops one started Intent; an Intent for another class is dropped for good, and
        // the loop sleeps only when nothing was started, so a burst of starts is drained without
        // delay; null after 100 rounds without a match.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            if (next?.component?.className == activity.name) return next
            if (next == null) Thread.sleep(100)
        }
        return null
    }

    @Test
    fun articleDeeplinkOpensTheArticleInItsWebView() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        DeeplinkHelper.handle(main, null, "vi://article/a-1", null, false)
        val resolver = started(DetailActivity::class.java)!!
        assertEquals(ArticleDeeplinkFragment::class.java.name, resolver.getStringExtra(DetailActivity.EXTRA_FRAGMENT_CLASS_NAME))

        // Building the resolver's DetailActivity runs ArticleDeeplinkFragment, which must start a
        // fullscreen detail holding NewsDetailFragment for the next step to find it.
        Robolectric.buildActivity(DetailActivity::class.java, resolver).setup()
        val article = started(DetailFullscreenActivity::class.java)!!
        assertEquals(NewsDetailFragment::class.java.name, article.getStringExtra(DetailActivity.EXTRA_FRAGMENT_CLASS_NAME))
        val detail = Robolectric.buildActivity(DetailFullscreenActivity::class.java, article).setup().get()
        var loaded: String? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // The WebView loads asynchronously; the shadow's lastLoadedUrl stays null until
            // loadUrl is called, which ends the poll.
            loaded = shadowOf(detail.findViewById<WebView>(R.id.webview)).lastLoadedUrl
            if (loaded != null) break
            Thread.sleep(100)
        }
        // toString() turns a null result into "null", so a failed load still gives a readable
        // message instead of a crash.
        assertTrue(loaded.toString(), loaded.toString().contains("/nieuws/a-1"))
    }

    @Test
    fun competitionDeeplinkToAnUnknownCompetitionClosesTheLoadingScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The competition and tournament ids here are not on the server; the loading
        // DetailActivity is expected to finish itself rather than stay open.
        DeeplinkHelper.handle(main, null, "vi://competition/c-oud/t-oud", null, false)
        val loading = Robolectric.buildActivity(DetailActivity::class.java, started(DetailActivity::class.java)!!).setup().get()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (loading.isFinishing) break
            Thread.sleep(100)
        }
        assertTrue(loading.isFinishing)
    }

    @Test
    fun signInExchangesTheCodeAndStoresTheUser() {
        // the device has a browser for the sign-in page
        val browser = ComponentName("org.example.browser", "org.example.browser.Main")
        // AppAuth opens the sign-in page in a browser, so a package with an activity taking
        // BROWSABLE VIEW intents for http and https is registered first.
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = browser.packageName; signatures = arrayOf(Signature("00")) })
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https")
        })
        val login = Intent(app, DetailActivity::class.java)
            .putExtra(DetailActivity.EXTRA_FRAGMENT_BUNDLE, LoginFragment.createArgs())
            .putExtra(DetailActivity.EXTRA_FRAGMENT_CLASS_NAME, LoginFragment::class.java.name)
        Robolectric.buildActivity(DetailActivity::class.java, login).setup()
        val authorize = started(AuthorizationManagementActivity::class.java)!!
        // The authorize screen carries the request as JSON under "authRequest"; rebuilding it
        // gives the exact authorize URI, state and code challenge the app sent.
        val request = AuthorizationRequest.jsonDeserialize(authorize.getStringExtra("authRequest")!!)

        // the browser's part: the sign-in page (the stand-in signs in the login_hint) redirects back with a code
        val manager = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, authorize).setup()
        val page = request.toUri()
        // Redirects are not followed so the 3xx answer's Location header, carrying the code back
        // to the app's redirect URI, can be read; the request goes to StandInServer's base URL
        // with the authorize path and query, and X-Original-Host keeps the host it was meant for.
        val signIn = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder()
            .url(StandInServer.startForApp() + page.encodedPath + "?" + page.encodedQuery + "&login_hint=lezer-d")
            .header("X-Original-Host", page.host!!).build()).execute()
        val redirect = Uri.parse(signIn.header("Location"))
        // The response Intent wraps the redirect; newIntent then resume lets AppAuth complete and
        // start the app's completion screen, expected to be TokenFragment.
        manager.newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(app, redirect)).resume()
        val token = started(DetailActivity::class.java)!!
        assertEquals(TokenFragment::class.java.name, token.getStringExtra(DetailActivity.EXTRA_FRAGMENT_CLASS_NAME))

        Robolectric.buildActivity(DetailActivity::class.java, token).setup()
        // TokenFragment exchanges the code and stores the user; the poll ends once
        // AuthHelper.getMe() is set, or after 100 rounds.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (AuthHelper.getMe() != null) break
            Thread.sleep(100)
        }
        assertEquals("lezer-d@example.org", AuthHelper.getMe()?.email)
    }
}
