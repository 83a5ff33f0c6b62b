package nl.vi.d

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import nl.vi.R
import nl.vi.feature.main.MainActivity
import nl.vi.shared.widget.VIBottomNavigation
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The D main screen's bottom tabs open their screens, which show what the stand-in server sends. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    @Before
    fun server() {
        StandInServer.startForApp()
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun openTab(tab: Int, expected: String): List<String> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<VIBottomNavigation>(R.id.nav)!!.setCurrentItem(tab)
        var shown = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            shown = texts(activity.findViewById(R.id.pager)!!)
            if (shown.any { it.contains(expected) }) break
            Thread.sleep(100)
        }
        return shown
    }

    @Test
    fun moreTabShowsTheServersMenu() {
        val shown = openTab(4, "Over de app")
        assertTrue(shown.toString(), shown.contains("Over de app"))
    }

    @Test
    fun competitionsTabShowsTheServersCompetitions() {
        val shown = openTab(3, "Eerste Divisie")
        assertTrue(shown.toString(), shown.contains("Eerste Divisie"))
    }

    @Test
    fun matchesTabShowsTodaysMatchesFromTheServer() {
        val shown = openTab(1, "Heidedorp SV")
        assertTrue(shown.toString(), shown.contains("Heidedorp SV"))
    }
}
