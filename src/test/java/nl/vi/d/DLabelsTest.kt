package nl.vi.d

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import nl.vi.R
import nl.vi.d.DHost.texts
import nl.vi.feature.main.MainActivity
import nl.vi.feature.stats.player.PlayerDetailFragment
import nl.vi.shared.detail.DetailActivity
import nl.vi.shared.widget.VIBottomNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** D screens show Dutch labels: the remote-config keys resolve to the shipped defaults, their placeholders filled. */
@RunWith(RobolectricTestRunner::class)
class DLabelsTest {

    @Before
    fun server() {
        DHost.start()
    }

    @Test
    fun mainScreenTabsReadTheirNames() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // a tab's badge follows its name in brackets
        assertEquals(listOf("Nieuws", "Wedstrijden", "Mijn VI", "Competities", "Meer"),
            texts(activity.findViewById<VIBottomNavigation>(R.id.nav)!!).map { it.substringBefore(" (") })
    }

    @Test
    fun matchesTabNamesItsLiveBar() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<VIBottomNavigation>(R.id.nav)!!.setCurrentItem(1)
        // the live count fills its placeholder (at the day's first hour, once the day before's live matches are in)
        val live = Regex("Live wedstrijden: [1-9][0-9]*")
        var shown = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            shown = texts(activity.findViewById(R.id.pager)!!)
            if (shown.any { live.matches(it) }) break
            Thread.sleep(100)
        }
        assertTrue(shown.toString(), shown.any { live.matches(it) })
        assertTrue(shown.toString(), shown.containsAll(listOf("Nu live", "Alle wedstrijden")))
    }

    // tall enough that the passport's rows down to the weight are laid out without scrolling
    @Config(qualifiers = "h900dp")
    @Test
    fun playerPassportNamesItsRowsAndFillsHeightAndWeight() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), DetailActivity::class.java)
            .putExtra(DetailActivity.EXTRA_FRAGMENT_BUNDLE, PlayerDetailFragment.createArgs("p-4", "Noah Jansen"))
            .putExtra(DetailActivity.EXTRA_FRAGMENT_CLASS_NAME, PlayerDetailFragment::class.java.name)
        val activity = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        var shown = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            shown = texts(activity.window.decorView)
            if (shown.contains("183 cm")) break
            Thread.sleep(100)
        }
        assertTrue(shown.toString(), shown.containsAll(listOf("Lengte", "183 cm", "Gewicht", "77 kg", "Geboorteplaats", "Amstelveen")))
        // tab titles whose strings the N screens show as text resolve as keys too
        assertTrue(shown.toString(), shown.map { it.lowercase() }.containsAll(listOf("paspoort", "carrière")))
    }
}
