package nl.vi.feature.main

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import coil.imageLoader
import java.time.Duration
import kotlin.math.abs
import nl.vi.feature.main.mainV2.ui.MainActivityV2
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/**
 * MainActivityV2 launched as a returning user's device starts it (one launch per test class), read and
 * tapped through the semantics of its window and of the sheets it opens.
 */
class MainScreen(private val compose: ComposeTestRule) {
    val activity: MainActivityV2
    private var framesOnTime = false

    init {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
            .putString("ad_id", "test-ad-id").putBoolean("pro_onboarding_entered", true).commit()
        var launched: MainActivityV2? = null
        ActivityScenario.launch(MainActivityV2::class.java).onActivity { launched = it }
        activity = launched!!
    }

    /**
     * Before a tap into an article screen: its spinners (comment section, video cells) restart without
     * end, so from here on frames run only as the clocks are moved.
     */
    fun framesOnTime() {
        ShadowChoreographer.setPaused(true)
        compose.mainClock.autoAdvance = false
        framesOnTime = true
    }

    fun waitFor(condition: () -> Boolean) {
        if (!framesOnTime) {
            try {
                compose.waitUntil(30_000) { compose.waitForIdle(); ShadowLooper.idleMainLooper(); condition() }
            } catch (e: ComposeTimeoutException) {
                throw AssertionError("timed out; the screen shows: ${texts()}", e)
            }
            return
        }
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; the screen shows: ${texts()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            compose.mainClock.advanceTimeBy(50)
            Thread.sleep(10)
        }
    }

    fun waitForText(text: String) = waitFor { shows(text) }

    /** The semantics nodes of the activity's window and, with [inSheets], of its sheets' and dialogs' windows. */
    fun nodes(inWindow: Boolean = true, inSheets: Boolean = true): List<SemanticsNode> {
        val decor = activity.window.decorView
        val windows = (listOf(decor) + windowRoots().filter { it.context.isOf(activity) }).distinct()
            .filter { if (it === decor) inWindow else inSheets }
        val all = mutableListOf<SemanticsNode>()
        fun roots(view: View) {
            if (view is RootForTest) all += view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            if (view is ViewGroup) (0 until view.childCount).forEach { roots(view.getChildAt(it)) }
        }
        windows.forEach(::roots)
        return all
    }

    @Suppress("UNCHECKED_CAST")
    private fun windowRoots(): List<View> = Class.forName("android.view.WindowManagerGlobal")
        .getMethod("getInstance").invoke(null).let { global ->
            global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        }

    private fun Context.isOf(activity: Activity) =
        generateSequence(this) { (it as? ContextWrapper)?.baseContext }.any { it === activity }

    fun texts(inWindow: Boolean = true, inSheets: Boolean = true) =
        nodes(inWindow, inSheets).map { it.text() }.filter { it.isNotEmpty() }

    fun shows(text: String) = texts().any { text in it }

    fun sheetShows(text: String) = texts(inWindow = false).any { text in it }

    /** Those of [texts] that show, top to bottom. */
    fun inOrder(vararg texts: String) = texts.filter { shows(it) }
        .sortedBy { text -> nodes().first { text in it.text() }.positionInWindow.y }

    /** Taps what shows [text] (the nearest clickable around it), in a sheet first. */
    fun click(text: String) = (nodes(inWindow = false) + nodes(inSheets = false)).first { text in it.text() }.tap()

    /** Taps the control without text (a star, a switch) nearest to the row that shows [text], in its sheet or window. */
    fun clickBeside(text: String) {
        val all = nodes(inWindow = false).takeIf { sheet -> sheet.any { text in it.text() } } ?: nodes(inSheets = false)
        val label = all.first { text in it.text() }
        val y = label.boundsInWindow.center.y
        all.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && !it.hasText() }
            .minBy { abs(it.boundsInWindow.center.y - y) }.tap()
    }

    /** Taps the [index]th of the news tab's own tabs (Pro, news selection, recent news): icons without text. */
    fun clickNewsTab(index: Int) = nodes().filter {
        it.config.getOrNull(SemanticsProperties.Role) == Role.Tab && !it.hasText()
    }[index].tap()

    /** On an article screen: scrolls it down until [text] shows. */
    fun scrollTo(text: String) {
        val end = System.currentTimeMillis() + 30_000
        while (!shows(text)) {
            check(System.currentTimeMillis() < end) { "$text not found; the screen shows: ${texts()}" }
            nodes().last { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
                .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 500f)
            repeat(4) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                compose.mainClock.advanceTimeBy(50)
            }
        }
    }
}

fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

fun SemanticsNode.hasText(): Boolean = text().isNotEmpty() || children.any { it.hasText() }

/** Runs the click of this node or of the nearest node around it that takes clicks. */
fun SemanticsNode.tap() {
    var node: SemanticsNode? = this
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
}

/** The images loaded from here on: each asked of the stand-in server, then in the app's image memory as set on its view. */
class ImageLoads {
    private val memory get() = ApplicationProvider.getApplicationContext<Context>().imageLoader.memoryCache!!
    private val requests = StandInServer.data().requests
    private val from = synchronized(requests) { requests.size }.also { memory.clear() }

    /** Whether the image at this path (a pattern) has loaded. */
    fun loaded(path: String) = Regex(path).let { image ->
        synchronized(requests) { requests.drop(from).any { image.containsMatchIn(it) } } && memory.keys.any { image.containsMatchIn(it.key) }
    }
}
