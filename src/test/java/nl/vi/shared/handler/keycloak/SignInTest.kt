/*
 * Walks the whole sign-in from LoginActivity through AppAuth's AuthorizationManagementActivity to
 * TokenRetrievalActivity. The browser step is played by calling StandInServer's authorization
 * endpoint directly with OkHttp and feeding its redirect back into the management activity. The
 * stored token is then read, expired on purpose and refreshed, and user info is fetched. A team is
 * added to and removed from the server's personalisation data, and sign-out empties the stored
 * token. idle() pumps the main looper until a condition holds, and started() collects the next
 * activity launch; each step goes through one or both.
 */
package nl.vi.shared.handler.keycloak

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthorizationManagementActivity
import nl.vi.feature.my.login.LoginActivity
import nl.vi.feature.my.token.TokenRetrievalActivity
import nl.vi.model.user.UserInfoResponse
import nl.vi.shared.module.preference.AppAuthDataStore
import nl.vi.shared.repositories.KeyCloakRepository
import nl.vi.shared.repositories.PersonalisationRepository
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Sign-in through LoginActivity, AppAuth and TokenRetrievalActivity against the stand-in sign-in server, then user info, interests and sign-out. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    companion object {
        /**
         * Base URL returned by startForApp; the browser's authorization request is re-aimed at it
         * below.
         */
        private lateinit var server: String

        @BeforeClass @JvmStatic
        fun server() {
            server = StandInServer.startForApp()
        }
    }

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Polls for up to 15 s, idling the main looper 100 ms per round and sleeping 20 ms so
     * background work gets time. It returns false on timeout, so the caller's assertTrue fails
     * instead of the test hanging.
     */
    private fun idle(until: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (until()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** A browser on the host, as AppAuth looks for one. */
    private fun installBrowser() {
        val name = "org.standin.browser"
        val filter = IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
        }
        val info = ResolveInfo().apply {
            // The activity and application entries use the same package name as the PackageInfo
            // installed below, so the resolve entry belongs to an installed package.
            activityInfo = ActivityInfo().apply { packageName = name; this.name = "$name.Browser"; applicationInfo = ApplicationInfo().apply { packageName = name } }
            this.filter = filter
        }
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = name; signatures = arrayOf(Signature("00")); applicationInfo = info.activityInfo.applicationInfo })
        // Registers the entry for a browsable http VIEW intent, the query a browser lookup makes.
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE).setData(Uri.fromParts("http", "", null)), info)
    }

    /**
     * Checks each given activity's started intents in order and falls back to the application's,
     * since a launch can come from either. Each call consumes the intent it returns.
     */
    private fun started(vararg activities: Activity): Intent? =
        activities.firstNotNullOfOrNull { shadowOf(it).nextStartedActivity } ?: shadowOf(app).nextStartedActivity

    @Test
    fun signInKeepsTokenLoadsUserChangesInterestsAndSignsOut() {
        installBrowser()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        var next: Intent? = null
        // LoginActivity starts the authorization flow by itself once set up, and its first launch
        // must be AppAuth's management activity.
        assertTrue(idle { next = started(login); next != null })
        assertEquals(AuthorizationManagementActivity::class.java.name, next!!.component?.className)

        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, next).setup()
        // The management activity's launch is the browser intent, whose data is the authorization
        // request URL.
        val browserIntent = started(management.get())!!
        // The user signs in as "lezerpro" in the browser; the sign-in server answers with the redirect.
        val asked = browserIntent.data.toString().toHttpUrl()
        // Keeps the request's path and query but sends them to the server base, adding
        // login_hint=lezerpro as the user to sign in.
        val url = server.toHttpUrl().newBuilder().encodedPath(asked.encodedPath).encodedQuery(asked.encodedQuery)
            .addQueryParameter("login_hint", "lezerpro").build()
        // Redirects are not followed, so the Location header holding the app's redirect URI can be
        // read.
        val redirect = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(url).build()).execute().use { it.header("Location")!! }
        assertTrue(redirect.startsWith("nl.vi.openid://redirect"))

        // Pause, new intent, then resume: the activity receives the redirect the way it would on
        // returning from a browser, and it then launches the completion intent.
        management.pause().newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(app, Uri.parse(redirect))).resume()
        // The completion launch may be made from either activity, so both are checked.
        val completed = started(management.get(), login)!!
        assertEquals(TokenRetrievalActivity::class.java.name, completed.component?.className)

        // Setting up TokenRetrievalActivity with the completion intent finishes the sign-in; login
        // state is polled until it turns true.
        Robolectric.buildActivity(TokenRetrievalActivity::class.java, completed).setup()
        assertTrue(idle { KeyCloakHandler.isLoggedIn() })
        assertTrue(KeyCloakHandler.isPro())
        fun stored() = runBlocking { KeyCloakHandler.getTokenResponseAsync() }
        // Polls until the stored access token is lezerpro's; token keeps that response for the
        // refresh and logout steps.
        assertTrue(idle { stored().accessToken.startsWith("access-lezerpro") })
        val token = stored()
        var retrieved = ""
        // retrieveAccessToken answers through its callback; while the token is fresh, it must hand
        // back the stored access token unchanged.
        runBlocking { KeyCloakRepository.retrieveAccessToken { _, t -> retrieved = t } }
        assertTrue(idle { retrieved.isNotEmpty() })
        assertEquals(stored().accessToken, retrieved)
        // A token that ran out three hours ago is refreshed, not handed on.
        val expired = token.copy(storedTimeStampInSeconds = System.currentTimeMillis() / 1000 - token.expiresIn - 3 * 3600)
        // The stored time stamp is now minus expiresIn minus 10800 s, so the token's end lies
        // three hours in the past when it is written back under the handler's key.
        runBlocking { AppAuthDataStore.writeTokenResponse(app, KeyCloakHandler.TOKEN_RESPONSE_PREF_KEY, expired) }
        retrieved = ""
        runBlocking { KeyCloakRepository.retrieveAccessToken { _, t -> retrieved = t } }
        assertTrue(idle { retrieved.isNotEmpty() })
        // A different access token from the first one shows the expired token was refreshed.
        assertNotEquals(token.accessToken, retrieved)

        var info: UserInfoResponse? = null
        runBlocking { KeyCloakHandler.refreshUserAsync { info = it } }
        assertTrue(idle { info != null })
        assertEquals("lezerpro@example.org", info!!.user.email)

        // The teamId list the server holds for lezerpro, or empty when there is none.
        fun teams() = StandInServer.data().personalisation["lezerpro"]?.get("teamId") ?: emptyList()
        // Adding and removing are checked in the server's data, so each one is polled until that
        // data changes.
        PersonalisationRepository.addTeam("tm-ams")
        assertTrue(idle { "tm-ams" in teams() })
        PersonalisationRepository.removeTeam("tm-ams")
        assertTrue(idle { "tm-ams" !in teams() })

        // Logs out with the refresh token captured right after sign-in.
        val signedOut = runBlocking { KeyCloakRepository.logout(token.refreshToken) }
        assertNull(signedOut.error)
        assertFalse(KeyCloakHandler.isLoggedIn())
        // After logout the stored token response has an empty access token.
        assertTrue(idle { runBlocking { KeyCloakHandler.getTokenResponseAsync() }.accessToken.isEmpty() })
        assertEquals(token.refreshToken, StandInServer.data().user(token.refreshToken))
    }
}
