package nl.vi.activity

import android.app.Application
import android.app.IntentService
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import nl.vi.inapp.purchases.PurchaseDatabase
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** What the host does for the old screens in these tests: it runs the services they start. */
internal object OldHost {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Runs every started IntentService (the ones their broadcasts start too), then idles the main looper.
     * Intents for another package's service (the push registration's) have no service here and are passed by.
     */
    fun runServices(max: Int = 30) {
        val shadow = shadowOf(app)
        ShadowLooper.idleMainLooper()
        repeat(max) {
            val intent = shadow.nextStartedService ?: return
            val type = Class.forName(intent.component?.className ?: return@repeat)
            if (IntentService::class.java.isAssignableFrom(type)) {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildIntentService(type as Class<IntentService>, intent).create().handleIntent()
            }
            ShadowLooper.idleMainLooper()
        }
    }

    /** One frame of a view's animation, drawn as its parent draws it on the host. */
    fun frame(view: View) {
        val drawChild = ViewGroup::class.java.getDeclaredMethod("drawChild", android.graphics.Canvas::class.java, View::class.java, Long::class.javaPrimitiveType)
        drawChild.isAccessible = true
        drawChild.invoke(view.parent, android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)), view, android.os.SystemClock.uptimeMillis())
    }

    /** An animation of the given length on a view, played frame by frame. */
    fun animate(view: View, millis: Long = 600) {
        frame(view)
        idle(millis)
        frame(view)
        ShadowLooper.idleMainLooper()
    }

    fun idle(millis: Long) = ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS)

    /** The test's own purchase of "plus" (the store stand-in itself never sells it). */
    fun buyPlus() {
        PurchaseDatabase(app).close()
        app.openOrCreateDatabase("purchase.db", 0, null).use {
            it.execSQL("INSERT OR REPLACE INTO purchased (_id, quantity) VALUES (?, 1)", arrayOf("vi_plus_2012_2013"))
        }
    }

    /** The texts each row of a list shows, as its adapter draws it. */
    fun rows(list: AdapterView<*>): List<String> =
        (0 until list.adapter.count).map { texts(list.adapter.getView(it, null, list)).joinToString(" ") }

    fun <T : View> android.app.Activity.find(id: Int): T = findViewById<T>(id)!!

    fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    /** The first list inside a view (depth first). */
    fun listIn(view: View): ListView = view as? ListView
        ?: (0 until (view as ViewGroup).childCount).map(view::getChildAt).filterIsInstance<ViewGroup>().firstNotNullOf { runCatching { listIn(it) }.getOrNull() }

    fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
