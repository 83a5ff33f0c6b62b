package nl.vi.feature.articleDetail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import nl.vi.feature.main.mainV2.ui.MainActivityV2
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app's launcher activity opened by a vi:// link as a returning user's device opens it, read through
 * the semantics of the current activity's window. The compose rule stops the screens' endless compose
 * animations; the looper's clock moves 50 ms a step, so the screens' delays (login reload, placeholders) run out.
 */
class LinkedScreen(private val compose: ComposeTestRule) {
    var current: Activity? = null

    fun open(link: String): MainActivityV2 {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("ad_id", "test-ad-id").putBoolean("pro_onboarding_entered", true).commit()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(context, MainActivityV2::class.java)
        return Robolectric.buildActivity(MainActivityV2::class.java, intent).setup().get().also { current = it }
    }

    fun waitFor(condition: () -> Boolean) = try {
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            condition()
        }
    } catch (e: ComposeTimeoutException) {
        throw IllegalStateException("timed out; the screen shows: ${texts()}", e)
    }

    fun nodes(): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
        fun roots(view: View) {
            if (view is RootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) (0 until view.childCount).forEach { roots(view.getChildAt(it)) }
        }
        current?.let { roots(it.window.decorView) }
        return all
    }

    fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    fun shows(text: String) = texts().any { text in it }

    /** Taps the innermost clickable node that holds [text]. */
    fun tap(text: String) {
        fun holds(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || node.children.any(::holds)
        nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && holds(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }
}
