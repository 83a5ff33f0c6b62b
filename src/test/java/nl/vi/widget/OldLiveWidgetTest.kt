package nl.vi.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import nl.vi.R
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
        context.getSharedPreferences("widget_live", Context.MODE_PRIVATE).edit()
            .putInt("widget_live_comp_id$widgetId", 1).putInt("widget_live_comp_type$widgetId", 0).commit()

        // the widget's update asks for the competition's matches; their broadcast re-renders it
        val intent = Intent(context, FetchMatchesService::class.java)
            .putExtra("compid", 1).putExtra("comptype", "season").putExtra("appwidget_id", widgetId)
        Robolectric.buildIntentService(FetchMatchesService::class.java, intent).create().handleIntent()
        ShadowLooper.idleMainLooper()

        val view = widgets.getViewFor(widgetId)
        assertEquals("Live", view.findViewById<TextView>(R.id.title)!!.text.toString())
        val rows = view.findViewById<ViewGroup>(R.id.contentContainer)!!
        val firstRow = rows.getChildAt(0)
        assertEquals("PSV", firstRow.findViewById<TextView>(R.id.team_A_name)!!.text.toString())
        assertEquals("1 - 1", firstRow.findViewById<TextView>(R.id.info)!!.text.toString())
        assertEquals(3, rows.childCount)
    }
}
