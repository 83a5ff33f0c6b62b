/*
 * Exercises the live widget under Robolectric against StandInServer. Each widget's competition is
 * kept in the widget_live shared preferences, under keys suffixed with the widget id. The tests
 * write those keys directly or let ConfigureLiveWidgetActivity write them. FetchMatchesService
 * then fetches matches, and the views held by the shadow AppWidgetManager are inspected. The
 * alarms scheduled for each widget are also checked.
 */
package nl.vi.widget

import android.app.Activity
import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import nl.vi.R
import nl.vi.activity.OldHost
import nl.vi.service.FetchMatchesService
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class OldLiveWidgetTest {

    companion object {
        /** Before the application starts, so its start-up calls go to the stand-in too. */
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    @Test
    fun widgetShowsTheLiveMatchesOfItsCompetitionAfterTheDownload() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        val widgetId = widgets.createWidget(LiveWidgetProvider::class.java, R.layout.widget_live)
        // commit writes at once, so both keys are in place before the widget is updated.
        context.getSharedPreferences("widget_live", Context.MODE_PRIVATE).edit()
            .putInt("widget_live_comp_id$widgetId", 1).putInt("widget_live_comp_type$widgetId", 0).commit()

        // the widget's update asks for the competition's matches; their broadcast re-renders it
        val intent = Intent(context, FetchMatchesService::class.java)
            .putExtra("compid", 1).putExtra("comptype", "season").putExtra("appwidget_id", widgetId)
        // Runs the service's intent handling on the test thread. Idling the main looper then
        // delivers what the service posted there.
        Robolectric.buildIntentService(FetchMatchesService::class.java, intent).create().handleIntent()
        ShadowLooper.idleMainLooper()

        val view = widgets.getViewFor(widgetId)
        assertEquals("Live", view.findViewById<TextView>(R.id.title)!!.text.toString())
        // Each child of contentContainer is one match row. The texts and the count of three depend
        // on the server's data for competition 1.
        val rows = view.findViewById<ViewGroup>(R.id.contentContainer)!!
        val firstRow = rows.getChildAt(0)
        assertEquals("PSV", firstRow.findViewById<TextView>(R.id.team_A_name)!!.text.toString())
        assertEquals("1 - 1", firstRow.findViewById<TextView>(R.id.info)!!.text.toString())
        assertEquals(3, rows.childCount)
    }

    @Test
    fun configuringAWidgetKeepsItsCompetitionAndItsAlarmFillsIt() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        val widgetId = widgets.createWidget(LiveWidgetProvider::class.java, R.layout.widget_live)
        val intent = Intent(context, ConfigureLiveWidgetActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        // setup takes the activity through creation to a resumed, visible state, so its
        // competition list is filled before it is searched.
        val screen = Robolectric.buildActivity(ConfigureLiveWidgetActivity::class.java, intent).setup().get()
        val list = screen.findViewById<ListView>(R.id.list)!!
        // first throws when no row is named Eredivisie, which fails the test.
        val row = (0 until list.adapter.count).first { list.adapter.getItem(it)?.let { c -> (c as nl.vi.model.Competition).name } == "Eredivisie" }
        // performItemClick needs the row's view, so one is built from the adapter.
        list.performItemClick(list.adapter.getView(row, null, list), row, 0)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The chosen competition's id is kept under the widget's key. The value 0 is read only if
        // nothing was written.
        assertEquals(8001, context.getSharedPreferences("widget_live", Context.MODE_PRIVATE).getInt("widget_live_comp_id$widgetId", 0))

        // the alarm set for right away asks for the competition's matches, as the host runs them
        shadowOf(context.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!.operation!!.send()
        OldHost.runServices()
        val rows = widgets.getViewFor(widgetId).findViewById<ViewGroup>(R.id.contentContainer)!!
        assertEquals("PSV", rows.getChildAt(0).findViewById<TextView>(R.id.team_A_name)!!.text.toString())
    }

    @Test
    fun twoWidgetsEachKeepTheirOwnNextUpdate() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        val ids = (1..2).map { widgets.createWidget(LiveWidgetProvider::class.java, R.layout.widget_live) }
        val prefs = context.getSharedPreferences("widget_live", Context.MODE_PRIVATE).edit()
        ids.forEach { prefs.putInt("widget_live_comp_id$it", 1).putInt("widget_live_comp_type$it", 0) }
        prefs.commit()
        // Each widget is populated on its own, and the assert below needs one alarm per widget.
        ids.forEach { LiveWidgetProvider.populateWidget(context, AppWidgetManager.getInstance(context), it, false) }

        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
        // Each alarm's intent carries the widget id as appwidget_id, or -1 if the extra is
        // missing. If one widget's alarm replaced the other's, the set would hold a single id.
        assertEquals(ids.toSet(), alarms.map { shadowOf(it.operation).savedIntent.getIntExtra("appwidget_id", -1) }.toSet())
    }
}
