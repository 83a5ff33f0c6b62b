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
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import nl.vi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * A vi:// link in the launch intent opens its screen once the app has started (cold start): a link the
 * graph declares (vi://match/{id}) through the navigation library, vi://external?url= through the main
 * route's pending link, which opens the browser. vi://article/{id} is opened by ArticleScreensTest.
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

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; the screen shows: ${texts()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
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
        waitFor { text in texts() }
        assertTrue(link, app.getString(R.string.my_vi_text) !in texts())
    }

    @Test
    fun matchLink() = opensScreenWith("vi://match/m-1", "Maasstad United")

    @Test
    fun externalLinkOpensTheBrowser() {
        open("vi://external?url=https://www.example.org/nieuws/1")
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://www.example.org/nieuws/1", started.dataString)
    }
}
