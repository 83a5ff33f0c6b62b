package nl.vi

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import android.os.Looper
import standin.StandInServer

/**
 * The start command (README): starts the stand-in server, launches the launcher activity the way the
 * host does (or opens the vi:// link given as -Dvi.link), lets the start finish, and writes what the
 * screen reached shows to target/start/screen.png and target/start/screen.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        /** Before the application starts: its start-up (the comments SDK's bootstrap) reaches the server. */
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // A returning user's device: onboarding was done on an earlier run (its screen shows no server
        // data), so the start reaches the main view; -Dvi.firstRun=true starts as a first run instead.
        if (!java.lang.Boolean.getBoolean("vi.firstRun")) {
            android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("pro_onboarding_entered", true).commit()
        }
        val link = System.getProperty("vi.link")?.takeIf { it.isNotBlank() }
        val intent = if (link == null) {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName)
        }
        val info = context.packageManager.queryIntentActivities(intent, 0).first().activityInfo
        intent.setClassName(info.packageName, info.name)
        // Frames run only as the clock moves: the article's spinners restart their animation without end,
        // so a looper that ran frames at once (setup() idles it) would never go idle.
        ShadowChoreographer.setPaused(true)
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, intent).setup()
        var activity: Activity = controller.get()
        repeat(Integer.getInteger("vi.seconds", 10) * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            val next = shadowOf(activity).peekNextStartedActivity()
            if (next != null && next.component != null && next.component!!.packageName == context.packageName) {
                shadowOf(activity).nextStartedActivity
                @Suppress("UNCHECKED_CAST")
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
                    .setup().get()
            }
        }
        write(activity, controller)
    }

    private fun write(activity: Activity, controller: ActivityController<Activity>) {
        val dir = File("target/start").apply { mkdirs() }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(dir, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        collect(root, texts)
        File(dir, "screen.txt").writeText("${activity.javaClass.name}\n" + texts.joinToString("\n") + "\n")
        println("start: ${activity.javaClass.name}; ${texts.size} texts; target/start/screen.png, target/start/screen.txt")
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, texts)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }

    private fun collect(node: SemanticsNode, texts: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.text.isNotBlank()) texts += it.text }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { if (it.isNotBlank()) texts += "[$it]" }
        node.children.forEach { collect(it, texts) }
    }
}
