package nl.vi.feature.main.mainV2.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import nl.vi.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import standin.StandInServer

/**
 * A vi:// link in the launch intent opens its screen once the app has started (cold start): a link the
 * graph declares (vi://match/{id}) through the navigation library, vi://external?url= through the main
 * route's pending link, which opens the browser. vi://article/{id} and vi://pro/{id} are opened by
 * ArticleScreensTest and ArticleLaunchTest.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeepLinkLaunchTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    private val app: Context get() = ApplicationProvider.getApplicationContext()

    private lateinit var activity: MainActivityV2

    // Frames run only as the clock moves (the media cells' spinners never go idle); the compose rule
    // stops the endless compose animations, and the looper's clock moves 50 ms a step.
    @Before
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    private fun texts(): List<String> {
        val all = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { all += it.text }
            node.children.forEach(::walk)
        }
        fun roots(view: View) {
            if (view is RootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) (0 until view.childCount).forEach { roots(view.getChildAt(it)) }
        }
        roots(activity.window.decorView)
        return all
    }

    private fun open(link: String) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("ad_id", "test-ad-id").putBoolean("pro_onboarding_entered", true).commit()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, MainActivityV2::class.java)
        activity = Robolectric.buildActivity(MainActivityV2::class.java, intent).setup().get()
    }

    /** Opens the link and waits for the text of its screen; the main view's tab bar is not shown then. */
    private fun opensScreenWith(link: String, text: String) {
        open(link)
        waitFor { text in texts() && app.getString(R.string.my_vi_text) !in texts() }
    }

    @Test
    fun matchLink() = opensScreenWith("vi://match/m-1", "Maasstad United")

    /** A match the server does not know shows the error view with its retry button. */
    @Test
    fun unknownMatchLinkShowsTheErrorView() = opensScreenWith("vi://match/m-unknown", app.getString(R.string.retry_label))

    @Test
    fun mediaLink() = opensScreenWith("vi://media", "Podcast: de speelronde besproken")

    @Test
    fun externalLinkOpensTheBrowser() {
        open("vi://external?url=https://www.example.org/nieuws/1")
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://www.example.org/nieuws/1", started.dataString)
    }
}
