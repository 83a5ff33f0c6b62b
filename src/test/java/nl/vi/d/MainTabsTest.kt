package nl.vi.d

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.doubleclick.PublisherAdView
import de.jodamob.android.calendar.CalendarView
import nl.vi.R
import nl.vi.d.DHost.texts
import nl.vi.feature.main.MainActivity
import nl.vi.feature.match.calendar.CalendarMonthFragment
import nl.vi.feature.match.calendar.StatsMatchCalendarDialog
import nl.vi.feature.match.pager.MatchesPagerFragment
import nl.vi.shared.detail.DetailActivity
import nl.vi.shared.widget.LivePulseView
import nl.vi.shared.widget.VIBottomNavigation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.time.ZoneId
import java.util.TimeZone

/** The D main screen's bottom tabs open their screens, which show what the stand-in server sends. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    @Before
    fun server() {
        DHost.start()
    }

    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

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
        // its "Video" opens the video list
        views(activity.findViewById(R.id.pager)!!).first { it.hasOnClickListeners() && texts(it) == listOf("Video") }.performClick()
        assertTrue(DHost.waitFor { texts(activity.findViewById(R.id.view_container)!!).takeIf { it.contains("Samenvatting: Amstelstad - Maasstad") } } != null)
    }

    @Test
    fun moreTabCompetitionOpensOverTheMainScreen() {
        openTab(4, "Eredivisie")
        views(activity.findViewById(R.id.pager)!!).first { it.hasOnClickListeners() && texts(it) == listOf("Eredivisie") }.performClick()
        // the screens it starts, in turn, until the competition shows; the main screen stays behind it for Back
        var screen: Activity = activity
        val shown = DHost.waitFor {
            shadowOf(screen).nextStartedActivity?.let { screen = Robolectric.buildActivity(DetailActivity::class.java, it).setup().get() }
            texts(screen.window.decorView).takeIf { screen !== activity && it.any { text -> text.startsWith("Eredivisie ") } }
        }
        assertTrue(shown != null)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun competitionsTabShowsTheServersCompetitions() {
        val shown = openTab(3, "Eerste Divisie")
        assertTrue(shown.toString(), shown.contains("Eerste Divisie"))
    }

    /** Whether the day lists show the match: they list the competitions of the first section (competitions.json). */
    private fun listed(match: JsonObject) = StandInServer.data().let { it.competitionOfTournament(match.get("tournamentId").asString)!!.get("section") == it.array("competitions")[0].asJsonObject.get("section") }

    @Test
    fun matchesTabShowsTodaysMatchesFromTheServer() {
        // a match on today's list (the Amsterdam day) at this hour
        val data = StandInServer.data()
        val today = LocalDate.now(ZoneId.of("Europe/Amsterdam"))
        val home = data.team(data.all("matches") { listed(it) && data.matchDay(it) == today }[0].get("homeId").asString).get("name").asString
        openTab(1, home)
        assertTrue(home, DHost.dayList(activity, today, home) != null)
    }

    @Test
    fun matchesTabLiveMatchShowsItsPulsingLiveDot() {
        // frames run only as the clock moves, so the dot's pulse is seen on its way
        ShadowChoreographer.setPaused(true)
        // the live match m-4: its row on its day's list shows the live dot
        openTab(1, "Maasstad United")
        val dot = views(DHost.dayList(activity, DHost.day("m-4"), "Maasstad United")!!).first { it is LivePulseView && it.visibility == View.VISIBLE }.findViewById<View>(R.id.pulse)!!
        val scales = (0 until 10).map { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); dot.scaleX }
        assertTrue(scales.toString(), scales.any { it < 0.9f })
    }

    @Test
    fun matchesTabChosenAgainWithItsLiveListOpenKeepsTheStatusBarsLightIcons() {
        openTab(1, "Maasstad United")
        BottomSheetBehavior.from(activity.findViewById<View>(R.id.live_bottom_sheet)!!).state = BottomSheetBehavior.STATE_EXPANDED
        for (tab in listOf(0, 1)) {
            activity.findViewById<VIBottomNavigation>(R.id.nav)!!.setCurrentItem(tab)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        // the open list is dark behind the status bar
        assertEquals(0, activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    }

    @Test
    fun matchesTabListGivesItsFirstRowTheAdSlot() {
        // m-1's day: m-1 and m-2 (matches.json)
        openTab(1, "FC Amstelstad")
        val list = DHost.dayList(activity, DHost.day("m-1"), "FC Amstelstad")!!
        val slots = (0 until list.childCount).map { list.getChildAt(it) }.associate { list.getChildAdapterPosition(it) to it.findViewById<View>(R.id.add)!! }
        // one row in six holds the list's ad (remote config adposition_stats_interval_android), from the first
        assertEquals(View.VISIBLE, slots[0]!!.visibility)
        assertEquals("/120851882/vi.nl_inapp_android_wedstrijden", (slots[0]!!.findViewById<ViewGroup>(R.id.adSpot)!!.getChildAt(0) as PublisherAdView).adUnitId)
        assertEquals(View.GONE, slots[1]!!.visibility)
    }

    /** The matches tab's calendar: the day cells of this month's page, once [ready] holds for them. */
    private fun calendarDays(activity: MainActivity, ready: (List<View>) -> Boolean): List<View> {
        activity.findViewById<VIBottomNavigation>(R.id.nav)!!.setCurrentItem(1)
        var cells = emptyList<View>()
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
                cells = (0 until (days?.childCount ?: 0)).map { days!!.getChildAt(it) }.filter { it.visibility == View.VISIBLE }
                if (ready(cells)) break
            }
            Thread.sleep(100)
        }
        return cells
    }

    private fun dayOf(cell: View) = cell.findViewById<TextView>(R.id.date_text)!!.text.toString().toInt()

    private fun marked(cell: View) = cell.findViewById<TextView>(R.id.date_text)!!.currentTextColor == ContextCompat.getColor(cell.context, R.color.colorPrimary)

    /** Picks a day cell: the texts of the matches tab's day page it turns to, once they hold [home]. */
    private fun pick(activity: MainActivity, cell: View, home: String): List<String> {
        val pager = activity.supportFragmentManager.fragments.filterIsInstance<MatchesPagerFragment>().first().view!!.findViewById<ViewPager>(R.id.pager)!!
        val page = { pager.adapter!!.instantiateItem(pager, pager.currentItem) as Fragment }
        val before = page()
        cell.performClick()
        var shown = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shown = page().takeIf { it !== before }?.view?.let { texts(it) }.orEmpty()
            if (shown.contains(home)) break
            Thread.sleep(100)
        }
        return shown
    }

    @Test
    fun calendarShowsTheMonthsMatchDaysAndAPickedDayOpensItsList() {
        // a device in the Netherlands: the calendar's days and the app's day starts share one zone
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Amsterdam"))
        val today = LocalDate.now()
        val data = StandInServer.data()
        val matchDays = data.all("matches") { true }.groupBy { data.matchDay(it) }.filterKeys { it.month == today.month }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shownDays = calendarDays(activity) { cells -> cells.count(::marked) == matchDays.size }.filter(::marked).associateBy(::dayOf)
        assertEquals(matchDays.keys.map { it.dayOfMonth }.toSet(), shownDays.keys)

        // pick another day with a match the day lists show: the matches tab turns to that day's list
        val (day, matches) = matchDays.entries.first { it.key != today && it.value.any(::listed) }
        val home = data.team(matches.first(::listed).get("homeId").asString).get("name").asString
        val shown = pick(activity, shownDays[day.dayOfMonth]!!, home)
        assertTrue("$day: $shown", shown.contains(home))
    }

    @Test
    fun aPickedDayListsThatDaysMatchesOnADeviceWestOfAmsterdam() {
        // device and stand-in in one far zone; the day cells start at the device's midnight (so the
        // calendar marks no Amsterdam match day), a picked day is asked for as the Amsterdam day it falls on
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"))
        StandInServer.stop()
        StandInServer.startForApp()
        val data = StandInServer.data()
        val (day, matches) = data.all("matches") { true }.groupBy { data.matchDay(it) }.entries.first { it.key.month == LocalDate.now().month }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val cell = calendarDays(activity) { it.isNotEmpty() }.first { dayOf(it) == day.dayOfMonth }
        val homes = matches.map { data.team(it.get("homeId").asString).get("name").asString }
        val shown = pick(activity, cell, homes[0])
        assertTrue("$day: $shown", shown.containsAll(homes))
    }
}
