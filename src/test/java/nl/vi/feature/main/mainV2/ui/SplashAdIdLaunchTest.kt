/*
 * Checks that starting without a stored ad id still reaches the main view once the advertising-id
 * lookup fails. The test clears the id, launches MainActivityV2, then polls until the tab text
 * R.string.my_vi_text shows in a Compose root under the decor view. Each step idles the main
 * looper 100 ms and sleeps 10 ms so background work can post back. The test fails with "still on
 * the splash" after 30 seconds.
 */
package nl.vi.feature.main.mainV2.ui

import android.content.Context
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
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Without a stored ad id the start asks the advertising-id lookup; its failure (no Play services here) ends the splash too. */
@RunWith(RobolectricTestRunner::class)
class SplashAdIdLaunchTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    private val app: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * Walks the view tree depth first. Each RootForTest view adds the text of every node in its
     * unmerged semantics tree, so text inside merged nodes is still found.
     */
    private fun texts(view: View): List<String> {
        val all = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { all += it.text }
            node.children.forEach(::walk)
        }
        if (view is RootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) (0 until view.childCount).forEach { all += texts(view.getChildAt(it)) }
        return all
    }

    @Test
    fun failedAdIdLookupEndsTheSplash() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // commit() writes synchronously, so the activity built on the next line already sees no
        // ad_id and no pro onboarding step.
        prefs.edit().remove("ad_id").putBoolean("pro_onboarding_entered", true).commit()
        val activity = Robolectric.buildActivity(MainActivityV2::class.java).setup().get()
        val tab = app.getString(R.string.my_vi_text)
        val end = System.currentTimeMillis() + 30_000
        while (tab !in texts(activity.window.decorView)) {
            check(System.currentTimeMillis() < end) { "still on the splash" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // The default "" covers both an absent key and an empty stored value, so this only proves
        // that no non-empty id was written.
        assertEquals("", prefs.getString("ad_id", ""))
    }
}
