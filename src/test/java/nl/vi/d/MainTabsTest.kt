package nl.vi.d

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.doubleclick.PublisherAdView
import de.jodamob.android.calendar.CalendarView
import nl.vi.R
import nl.vi.feature.main.MainActivity
import nl.vi.feature.match.calendar.CalendarMonthFragment
import nl.vi.feature.match.calendar.StatsMatchCalendarDialog
import nl.vi.feature.match.pager.MatchesPagerFragment
import nl.vi.feature.stats.match.list.StatsMatchListAdapter
import nl.vi.shared.widget.LivePulseView
import nl.vi.shared.widget.VIBottomNavigation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import standin.StandInServer
import java.time.Duration
import java.time.LocalDate
import java.util.TimeZone

/** The D main screen's bottom tabs open their screens, which show what the stand-in server sends. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    @Before
    fun server() {
        StandInServer.startForApp()
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
    }

    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private lateinit var activity: MainActivity

    private fun openTab(tab: Int, expected: String): List<String> {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<VIBottomNavigation>(R.id.nav)!!.setCurrentItem(tab)
        var shown = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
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

    @Test
    fun matchesTabLiveMatchShowsItsPulsingLiveDot() {
        // frames run only as the clock moves, so the dot's pulse is seen on its way
        ShadowChoreographer.setPaused(true)
        // today's live match m-4: its row shows the live dot
        openTab(1, "Maasstad United")
        val dot = views(activity.findViewById(R.id.pager)!!).first { it is LivePulseView && it.visibility == View.VISIBLE }.findViewById<View>(R.id.pulse)!!
        val scales = (0 until 10).map { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); dot.scaleX }
        assertTrue(scales.toString(), scales.any { it < 0.9f })
    }

    @Test
    fun matchesTabListGivesItsFirstRowTheAdSlot() {
        openTab(1, "Heidedorp SV")
        val list = views(activity.findViewById(R.id.pager)!!).filterIsInstance<RecyclerView>().first { it.adapter is StatsMatchListAdapter && texts(it).contains("Heidedorp SV") }
        val slots = (0 until list.childCount).map { list.getChildAt(it) }.associate { list.getChildAdapterPosition(it) to it.findViewById<View>(R.id.add)!! }
        // one row in six holds the list's ad (remote config adposition_stats_interval_android), from the first
        assertEquals(View.VISIBLE, slots[0]!!.visibility)
        assertEquals("/120851882/vi.nl_inapp_android_wedstrijden", (slots[0]!!.findViewById<ViewGroup>(R.id.adSpot)!!.getChildAt(0) as PublisherAdView).adUnitId)
        assertEquals(View.GONE, slots[1]!!.visibility)
    }

    @Test
    fun calendarShowsTheMonthsMatchDaysAndAPickedDayOpensItsList() {
        // a device in the Netherlands: the calendar's days and the app's day starts share one zone
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Amsterdam"))
        val today = LocalDate.now()
        val data = StandInServer.data()
        val matchDays = data.all("matches") { true }.groupBy { data.matchDay(it) }.filterKeys { it.month == today.month }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<VIBottomNavigation>(R.id.nav)!!.setCurrentItem(1)
        var shownDays = emptyMap<Int, View>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val calendar = activity.findViewById<View>(R.id.calendar)
            val dialog = activity.supportFragmentManager.findFragmentByTag("calendar") as StatsMatchCalendarDialog?
            if (dialog == null) {
                calendar?.performClick()
            } else {
                val pager = dialog.view?.findViewById<ViewPager>(R.id.calendar_pager)
                val month = pager?.adapter?.instantiateItem(pager, pager.currentItem) as CalendarMonthFragment?
                val days = (month?.view?.findViewById<CalendarView>(R.id.calendar_page)?.getChildAt(1) as RecyclerView?)
                val primary = ContextCompat.getColor(activity, R.color.colorPrimary)
                shownDays = (0 until (days?.childCount ?: 0)).map { days!!.getChildAt(it) }
                    .filter { it.visibility == View.VISIBLE && it.findViewById<TextView>(R.id.date_text)!!.currentTextColor == primary }
                    .associateBy { it.findViewById<TextView>(R.id.date_text)!!.text.toString().toInt() }
                if (shownDays.size == matchDays.size) break
            }
            Thread.sleep(100)
        }
        assertEquals(matchDays.keys.map { it.dayOfMonth }.toSet(), shownDays.keys)

        // pick a day of other teams than today's: the matches tab turns to that day's list
        val playingToday = matchDays[today].orEmpty().flatMap { listOf(it.get("homeId").asString, it.get("awayId").asString) }
        val (day, matches) = matchDays.entries.first { it.key != today && it.value[0].get("homeId").asString !in playingToday }
        shownDays[day.dayOfMonth]!!.performClick()
        val home = data.team(matches[0].get("homeId").asString).get("name").asString
        var shown = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val pager = activity.supportFragmentManager.fragments.filterIsInstance<MatchesPagerFragment>().first().view!!.findViewById<ViewPager>(R.id.pager)!!
            shown = (pager.adapter!!.instantiateItem(pager, pager.currentItem) as Fragment).view?.let { texts(it) }.orEmpty()
            if (shown.contains(home)) break
            Thread.sleep(100)
        }
        assertTrue("$day: $shown", shown.contains(home))
    }
}
