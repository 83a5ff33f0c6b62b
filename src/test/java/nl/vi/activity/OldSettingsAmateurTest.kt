/*
 * Robolectric tests for the alert settings, the club picker used for alerts and the amateur
 * screens, run against StandInServer. Alerts go to the push registry only for a device that has a
 * registration id, so registered() stores one first, and sentSoFar reads the records the server
 * kept for that id. The server is started once for the class and its records pile up, so each test
 * counts them before acting and sentAfter waits for a newer one. The amateur search reads local
 * tables that the test fills through DatabaseManipulator, while the club details come from the
 * server.
 */
package nl.vi.activity

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ListView
import android.widget.ToggleButton
import nl.vi.R
import nl.vi.Settings
import nl.vi.VIApplication
import nl.vi.activity.OldHost.app
import nl.vi.activity.OldHost.find
import nl.vi.activity.OldHost.texts
import nl.vi.database.DatabaseManipulator
import nl.vi.fragment.HummelAdFragment
import nl.vi.model.Season
import nl.vi.model.SeasonClub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class OldSettingsAmateurTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    /**
     * commit writes synchronously, so the id is in the preferences before any screen reads it.
     */
    private fun registered() = Settings.getInstance(app).prefs.edit().putString("c2dm_registration_id_v8", "reg-alerts").commit()

    /**
     * The records are filtered while holding the lock of StandInServer.data(), since the server
     * adds to them from its own thread.
     */
    private fun sentSoFar() = synchronized(StandInServer.data()) {
        StandInServer.data().pushRegistrations.filter { it.get("device_token")?.asString == "reg-alerts" }
    }

    /** The settings the push registry got for this device after the given count. */
    private fun sentAfter(before: Int): com.google.gson.JsonObject? {
        // Up to 100 rounds of 50 ms each, about 5 s; the newest record is returned once the count
        // passes the earlier count, and null on timeout makes the callers' !! fail.
        repeat(100) {
            sentSoFar().let { if (it.size > before) return it.last() }
            Thread.sleep(50)
            OldHost.idle(50)
        }
        return null
    }

    @Test
    fun alertSettingsAreSavedAndSentToThePushRegistry() {
        OldHost.buyPlus()
        registered()
        // the host can play the alert sound
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        val before = sentSoFar().size
        val controller = Robolectric.buildActivity(AlertsActivity::class.java).setup()
        val screen = controller.get()
        // The global toggle is enabled first; after that the news toggle is pressed, and the
        // remaining settings layout must then be visible.
        screen.find<ToggleButton>(R.id.global_notifications_changer).performClick()
        screen.find<ToggleButton>(R.id.news_notificaitions_changer).performClick()
        assertEquals(View.VISIBLE, screen.find<View>(R.id.rest_settings_layout).visibility)
        // The checks come after pause and stop, the point in the lifecycle where the screen is
        // expected to have saved its settings and sent them.
        controller.pause().stop()

        assertTrue(Settings.getInstance(app).prefs.getBoolean("newsNotifications", false))
        val sent = sentAfter(before)!!.getAsJsonObject("settings")
        assertEquals("yes", sent.get("newsHeadlinesPush").asString)
        // The sent settings carry "yes" for the purchased plus because buyPlus ran before the
        // screen opened.
        assertEquals("yes", sent.get("viplus").asString)
    }

    @Test
    fun pickingAClubAddsItsAlertsAndSendsThem() {
        OldHost.buyPlus()
        registered()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        val before = sentSoFar().size
        // The extra key is spelled exactly as the picker reads it; with it set the picker acts for
        // the alerts.
        val picker = Robolectric.buildActivity(SelectClubActivity::class.java, Intent(app, SelectClubActivity::class.java).putExtra("froms_alerts", true)).setup().get()
        val list = picker.find<ExpandableListView>(R.id.my_expandable)
        val adapter = list.expandableListAdapter
        // The club is found by its id among the children of group 0, so its position does not
        // depend on the list order.
        val psv = (0 until adapter.getChildrenCount(0)).first { (adapter.getChild(0, it) as nl.vi.model.Club).id == 1553 }
        // onChildClick is called directly with the group and child position; the picker then sends
        // the update and finishes.
        picker.onChildClick(list, null, 0, psv, 0)
        assertTrue(picker.isFinishing)
        assertTrue(sentAfter(before)!!.getAsJsonObject("settings").getAsJsonObject("clubs").has("1553"))

        val controller = Robolectric.buildActivity(AlertsActivity::class.java).setup()
        val clubs = controller.get().find<ViewGroup>(R.id.settings_clubs_list)
        assertTrue(texts(clubs).contains("PSV"))

        // the club's own alert settings: goals off
        val sentClubs = sentSoFar().size
        (0 until clubs.childCount).map(clubs::getChildAt).first { "PSV" in texts(it) }.performClick()
        // Tapping the club row opens a first dialog; its positive button leads on to the club's
        // settings dialog, which is then the latest.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // idle(0) runs the queued main-looper tasks without moving the clock, enough for the next
        // dialog to show.
        OldHost.idle(0)
        val settings = ShadowAlertDialog.getLatestAlertDialog()
        settings.findViewById<ToggleButton>(R.id.goals_notification_toggle)!!.performClick()
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        OldHost.idle(0)
        controller.pause().stop()
        // The club's entry is an array of alert codes; after the toggle it must keep "KO" and no
        // longer hold "G".
        val alerts = sentAfter(sentClubs)!!.getAsJsonObject("settings").getAsJsonObject("clubs").getAsJsonArray("1553").map { it.asString }
        assertTrue(alerts.toString(), "KO" in alerts && "G" !in alerts)
    }

    @Test
    fun amateurSearchShowsItsAdThenFindsAClubOrACompetitionOfTheLocalTables() {
        val season = Season().apply {
            competitionId = "2101"; competitionName = "Eerste klasse A"; indication = "1A"; areaId = "W"; areaName = "West"
            soccerType = Season.SoccerType.DEFAULT; type = Season.Type.CLUB; format = "zaterdag"
        }
        val club = SeasonClub().apply { clubId = "41001"; clubName = "Zwaluwen"; competitions.add(season) }
        // The season and club are written into the local tables, with open and close around the
        // writes, before the search screen opens.
        DatabaseManipulator(app).apply { open(); fillClubsTable(arrayListOf(club)); fillCompetitionsTable(arrayListOf(season)); close() }

        // the amateur ad the application fetched at its start shows first, for three seconds
        val vi = app as VIApplication
        // The amateur ad is fetched by the application at start on another thread, so the test
        // waits for it before opening the screen.
        repeat(100) { if (vi.amateurAd == null) { Thread.sleep(50); OldHost.idle(50) } }
        val screen = Robolectric.buildActivity(AmateursSearchActivity::class.java).setup().get()
        val ad = screen.supportFragmentManager.fragments.filterIsInstance<HummelAdFragment>().single().view!!.find<WebView>(R.id.webview)
        assertTrue(shadowOf(ad).lastLoadDataWithBaseURL.data.contains("/files/ads/amateur.png"))
        // 3100 ms passes the ad's three seconds with 100 ms to spare, so the search controls are
        // usable afterwards.
        OldHost.idle(3100)
        screen.onSearchTeam()
        OldHost.idle(100)
        // The partial text matches only the one stored club, so exactly one row is expected.
        screen.find<EditText>(R.id.search_view).setText("Zwal")
        OldHost.idle(100)
        val clubs = screen.find<ListView>(R.id.clubs_list_view)
        assertEquals(listOf("Zwaluwen"), OldHost.rows(clubs))

        // a club, then its competition, opens the club's details
        fun tap(list: ListView, text: String) {
            // indexOf needs a whole row text to match exactly; a missing text gives -1 and the
            // getView call below fails.
            val row = OldHost.rows(list).indexOf(text)
            list.performItemClick(list.adapter.getView(row, null, list), row, 0)
            OldHost.idle(100)
        }
        tap(clubs, "Zwaluwen")
        // A competition row joins the name, the indication and the area name, for example "Eerste
        // klasse A" with "1A" and "West".
        tap(screen.find(R.id.advanced_search_list), "Eerste klasse A 1A West")
        val details = shadowOf(app).nextStartedActivity.getSerializableExtra("club") as SeasonClub
        // The started details screen gets the club together with the competition it was reached
        // through.
        assertEquals(listOf("41001", "2101"), listOf(details.clubId, details.competitionId))

        // a region, then a competition, opens the competition's details
        screen.onSearchCompetition()
        OldHost.idle(100)
        // The competition search goes through the region first and then the competition within it.
        tap(screen.find(R.id.advanced_search_list), "West")
        tap(screen.find(R.id.advanced_search_list), "Eerste klasse A")
        assertEquals("2101", (shadowOf(app).nextStartedActivity.getSerializableExtra("competition") as Season).competitionId)
    }

    @Test
    fun amateurClubShowsResultsProgramAndStandingsOfTheServer() {
        val club = SeasonClub().apply { clubId = "41001"; clubName = "Zwaluwen"; competitionId = "2101"; competitionName = "Eerste klasse A" }
        val screen = Robolectric.buildActivity(AmateursDetailsActivity::class.java, Intent(app, AmateursDetailsActivity::class.java).putExtra("club", club)).setup().get()
        // Polls until a list under main_content shows rows; runCatching covers the time before the
        // list exists, when listIn throws, and an empty result means it timed out.
        fun shown(): List<String> {
            repeat(100) {
                runCatching { OldHost.rows(OldHost.listIn(screen.find(R.id.main_content))) }.getOrNull()?.let { if (it.isNotEmpty()) return it }
                Thread.sleep(50)
                OldHost.idle(50)
            }
            return emptyList()
        }
        fun tab(id: Int) {
            // Tabs are found by Integer tag; the results show first, tag 0 switches to the program
            // and tag 2 to the standings.
            screen.tabClick(screen.find<ViewGroup>(R.id.tab_bar).findViewWithTag<View>(id))
            OldHost.idle(0)
        }

        val results = shown()
        assertEquals(1, results.size)
        assertTrue(results.toString(), results[0].containsAll("Zwaluwen", "Quick Boys", "3 - 2"))
        tab(0)
        assertTrue(shown().single().containsAll("Kozakken Boys", "Zwaluwen"))
        tab(2)
        val standings = shown()
        val clubs = listOf("Zwaluwen", "Kozakken Boys", "Quick Boys")
        // The first standings row is the header; each further row is reduced to the club it names,
        // so the comparison checks the order of the clubs.
        assertEquals(listOf("Totaal") + clubs, listOf(standings[0]) + standings.drop(1).map { row -> clubs.first { it in row } })
    }

    /**
     * True when every part occurs in the string; with no parts at all it is true.
     */
    private fun String.containsAll(vararg parts: String) = parts.all { it in this }
}
