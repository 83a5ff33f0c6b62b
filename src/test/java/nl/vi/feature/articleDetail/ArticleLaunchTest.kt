package nl.vi.feature.articleDetail

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebBackForwardList
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dorvolia.src.fragments.previewcomments.VFPreviewCommentsFragment
import com.google.gson.Gson
import com.jwplayer.pub.view.JWPlayerView
import kotlinx.coroutines.runBlocking
import nl.vi.R
import nl.vi.feature.my.login.LoginActivity
import nl.vi.model.token.TokenResponseV2
import nl.vi.shared.handler.keycloak.KeyCloakHandler
import nl.vi.shared.repositories.KeyCloakRepository
import nl.vi.shared.widget.ObservableWebView
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import nl.vi.shared.repositories.BookmarkRepository
import org.robolectric.shadows.ShadowChoreographer
import org.junit.Rule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import standin.StandInServer

/** Android's WebBackForwardList answers null past its end, which the web article reads; Robolectric's throws. */
@Implements(WebView::class)
class PlatformBackForwardListWebView : ShadowWebView() {
    @Implementation
    override fun copyBackForwardList(): WebBackForwardList {
        val list = super.copyBackForwardList()
        return object : WebBackForwardList() {
            override fun getCurrentItem() = list.currentItem
            override fun getCurrentIndex() = list.currentIndex
            override fun getItemAtIndex(index: Int) = if (index in 0 until list.size) list.getItemAtIndex(index) else null
            override fun getSize() = list.size
            override fun clone() = this
        }
    }
}

/** The article screens, each opened by its vi:// link in the app's launcher activity, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ArticleLaunchTest {

    companion object {
        private lateinit var server: String

        @BeforeClass @JvmStatic
        fun server() {
            server = StandInServer.startForApp()
        }
    }

    // Frames run only as the clock moves: the screens' spinners (comment section, video cells) restart
    // their animation without end, so a looper that ran frames at once would never go idle.
    @Before
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val screen = LinkedScreen(compose)

    private fun click(description: String) = screen.nodes()
        .first { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        .config[SemanticsActions.OnClick].action!!.invoke()

    /** Clicks the clickable node that holds exactly this text (a button and its label). */
    private fun clickText(text: String) {
        fun holds(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || node.children.any(::holds)
        screen.nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && holds(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun <T : View> find(type: Class<T>, view: View): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(type, view.getChildAt(it)) }
        else -> null
    }

    private fun player(activity: Activity) = find(JWPlayerView::class.java, activity.window.decorView)?.player

    /** The state TokenRetrievalActivity leaves behind: the token kept and the user's info stored. */
    private fun signIn(user: String) {
        val body = FormBody.Builder().add("grant_type", "password").add("username", user).build()
        val json = OkHttpClient().newCall(Request.Builder().url("$server/auth/realms/vi/protocol/openid-connect/token").post(body).build())
            .execute().use { it.body!!.string() }
        val token = Gson().fromJson(json, TokenResponseV2::class.java)
        KeyCloakHandler.setToken(token)
        screen.waitFor { runBlocking { KeyCloakHandler.getTokenResponseAsync().accessToken } == token.accessToken }
        runBlocking { KeyCloakRepository.getInitialUserInfo(token.accessToken) { _, info -> KeyCloakHandler.setLoggedInUser(info.user) } }
        screen.waitFor { KeyCloakHandler.isLoggedIn() }
    }

    // One launch for the native article's screen jobs: its blocks, the video feed and the comment section.
    @Test
    fun nativeArticleScreenShowsItsBlocksVideoFeedAndComments() {
        val activity = screen.open("vi://article/a-1")
        screen.waitFor { screen.shows("Lucas de Wit besliste het duel") }
        assertTrue(screen.shows("Amstelstad wint topper van Maasstad"))
        assertTrue(screen.shows("Noah Jansen opende na twaalf minuten de score"))
        // the header photo's own credit (articles.json); a-6 has none and shows the default
        assertTrue(screen.shows("© Amstel Fotografie"))
        // The article's own video (its media block) leads the video feed, then the server's active
        // feeds; the player plays nothing.
        screen.waitFor { player(activity)?.playlist?.isNotEmpty() == true }
        assertEquals("$server/media/a-1.mp4", player(activity)!!.playlist.first().file)
        assertEquals(listOf("vf-1", "vf-2"), player(activity)!!.playlist.drop(1).map { it.mediaId })
        assertTrue(screen.shows("De goals van Jansen en De Wit"))
        screen.waitFor { activity.supportFragmentManager.findFragmentById(R.id.galveren_container) != null }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.galveren_container) is VFPreviewCommentsFragment)
    }

    @Test
    fun anotherArticleLeadsTheVideoFeedWithItsOwnVideo() {
        val activity = screen.open("vi://article/a-6")
        screen.waitFor { screen.shows("Jonas Keller is fit") && player(activity)?.playlist?.isNotEmpty() == true }
        assertEquals("$server/media/a-6.mp4", player(activity)!!.playlist.first().file)
        assertTrue(screen.shows("Keller traint weer mee"))
        assertTrue(screen.shows("© Pro Shots"))
    }

    @Test
    fun nativeArticleShowsEachKindOfBlock() {
        val activity = screen.open("vi://article/a-9")
        screen.waitFor { screen.shows("Speelronde 3 bracht een zege voor de koploper.") }
        // quote, streamer, image, media, match list, player grades, player, standings, frame, related, table
        for (text in listOf("We hebben laten zien wie de koploper is.", "Amstelstad won alle drie de wedstrijden.",
                "Jansen viert de openingstreffer.", "Alle goals van speelronde 3", "MAA", "Daan Verhoef", "Amstelveen", "+1",
                "Zo werkt het puntensysteem", "Bakker verlengt contract bij Amstelstad", "Topscorer")) {
            assertTrue(text, screen.shows(text))
        }
        assertEquals("$server/media/a-9.mp4", player(activity)!!.playlist.first().file)
        // The embedded page loads in a web view of its own.
        fun webViews(view: View): List<WebView> = if (view is WebView) listOf(view)
            else (0 until ((view as? ViewGroup)?.childCount ?: 0)).flatMap { webViews((view as ViewGroup).getChildAt(it)) }
        assertTrue(webViews(activity.window.decorView).any { shadowOf(it).lastLoadedUrl == "$server/nieuws/a-1" })
    }

    @Test
    fun proArticleShowsThePaywallWhoseLoginOpensTheSignInUntilASubscriberSignsInWhoCanBookmarkIt() {
        val activity = screen.open("vi://pro/pro-1")
        // The billing stand-in answers unpaid: the teaser and the paywall.
        screen.waitFor { screen.shows("Lees verder met PRO") }
        assertTrue(screen.shows("Amstelstad zet hoog druk"))
        // The paywall's login word (the server's loginText) is the link to the sign-in.
        val login = activity.getString(R.string.login)
        screen.nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == login } &&
            node.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        // A subscriber signs in: the screen reloads the whole article and offers the bookmark toggle.
        signIn("leespro")
        screen.waitFor { screen.shows("Daarmee dwingt het kansen af") }
        val bookmarks = { StandInServer.data().bookmarks["leespro"].orEmpty() }
        click("save article icon")
        // the tap reads the app's own state, which turns to saved once the server has answered and the screen has taken it
        screen.waitFor { "pro-1" in bookmarks() && BookmarkRepository.getBookmarkState("pro-1") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        click("save article icon")
        screen.waitFor { "pro-1" !in bookmarks() }
    }

    @Test
    fun pollInAnArticleSendsTheVoteAndShowsTheCountsWhenOpenedAgain() {
        screen.open("vi://article/a-5")
        screen.waitFor { screen.shows("Wie wint er vanavond?") && screen.shows("Gelijkspel") }
        val before = StandInServer.data().pollVotes["poll-1"]?.get("o-2") ?: 0
        clickText("Gelijkspel")
        screen.waitFor { (StandInServer.data().pollVotes["poll-1"]?.get("o-2") ?: 0) == before + 1 }
        // Opened again, the poll shows the voted state with the counts the article's poll block brings.
        screen.open("vi://article/a-5")
        screen.waitFor { screen.shows("(${8 + before + 1})") && screen.shows("(30)") }
    }

    @Test
    @Config(shadows = [PlatformBackForwardListWebView::class])
    fun webArticleLoadsItsPageAndFollowsAMatchLinkInIt() {
        val page = "$server/nieuws/a-2"
        val activity = screen.open("vi://article/web/" + Uri.encode(page))
        screen.waitFor { find(ObservableWebView::class.java, activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl } == page }
        val web = find(ObservableWebView::class.java, activity.window.decorView)!!
        // A tap on a vi:// link inside the page.
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("vi://match/m-1")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link))
        screen.waitFor { screen.shows("Maasstad United") }
    }

    @Test
    @Config(shadows = [PlatformBackForwardListWebView::class])
    fun webArticleLoadsForASignedInReaderWhoseTokenCannotBeRenewed() {
        signIn("lezer")
        // The access token has lapsed and the device is offline, so the refresh fails and no token comes back.
        val token = Gson().toJsonTree(runBlocking { KeyCloakHandler.getTokenResponseAsync() }).asJsonObject
        token.addProperty("expires_in", 0)
        KeyCloakHandler.setToken(Gson().fromJson(token, TokenResponseV2::class.java))
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val page = "$server/nieuws/a-2"
        val activity = screen.open("vi://article/web/" + Uri.encode(page))
        screen.waitFor { find(ObservableWebView::class.java, activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl } == page }
        val headers = shadowOf(find(ObservableWebView::class.java, activity.window.decorView)!!).lastAdditionalHttpHeaders
        assertEquals("vi-app-webview", headers["X-App-Agent"])
        assertTrue("KC-Access-Token" !in headers)
    }
}
