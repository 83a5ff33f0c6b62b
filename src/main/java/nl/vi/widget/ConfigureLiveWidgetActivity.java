/*
 * Configuration screen for a home-screen live widget. It lists the application's competitions, and
 * tapping one saves that competition for the widget being added and draws it. It then returns
 * RESULT_OK with the widget id, schedules an immediate update broadcast to LiveWidgetProvider and
 * closes. The cancel button finishes without a result, which the widget host receives as
 * cancelled.
 */
package nl.vi.widget;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.flurry.android.FlurryAgent;

import nl.vi.R;
import nl.vi.VIApplication;
import nl.vi.adapter.ChooseCompetitionAdapter;
import nl.vi.model.Competition;
import nl.vi.util.Utils;

public class ConfigureLiveWidgetActivity extends Activity implements AdapterView.OnItemClickListener {
	
	private Button cancelButton;
	private ListView list;
	private ChooseCompetitionAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.widget_live_config);
		
		list = (ListView) findViewById(R.id.list);
		list.setOnItemClickListener(this);
		
		adapter = new ChooseCompetitionAdapter(this, ((VIApplication) getApplication()).getCompetitions(), ((VIApplication) getApplication()).getFavoriteList("competitions"), false, true);
		list.setAdapter(adapter);
		
		cancelButton = (Button) findViewById(R.id.buttonCancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
    @Override
    public void onStart() {
        super.onStart();
        // The analytics session starts here and ends in onStop, so it covers each period the
        // screen is visible.
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
        Utils.pageView("AddLiveWidget");
    }
    
    @Override
    public void onStop() {
        FlurryAgent.onEndSession(this);
        super.onStop();
    }

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Competition competition = adapter.getItem(position);
		// Taps on rows with no competition are ignored and the screen stays open.
		if (competition != null) {
			Intent intent = getIntent();
			Bundle extras = intent.getExtras();
			if (extras != null) {
				// A missing id falls back to INVALID_APPWIDGET_ID, and the settings below are
				// still stored under that value.
				int appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
				
				SharedPreferences prefs = getSharedPreferences("widget_live", MODE_PRIVATE);
				// Keys get the widget id appended, for example id 7 gives "widget_live_comp_id7",
				// so each widget instance keeps its own competition. The type is stored as an enum
				// ordinal, so reordering that enum changes what stored values mean.
				prefs.edit().putInt("widget_live_comp_id" + appWidgetId, competition.getSeasonId()).commit();
				prefs.edit().putInt("widget_live_comp_type" + appWidgetId, competition.getCompetitionType().ordinal()).commit();
				
				AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);	
				LiveWidgetProvider.populateWidget(this, appWidgetManager, appWidgetId, true);
				
				Intent resultValue = new Intent();
				resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
				// RESULT_OK with the widget id tells the host to keep the new widget.
				setResult(RESULT_OK, resultValue);
				Intent widgetUpdate = new Intent(this, LiveWidgetProvider.class);
			    widgetUpdate.setAction("nl.vi.widget.live.UPDATE");
			    widgetUpdate.putExtra("compid", competition.getSeasonId());
			    widgetUpdate.putExtra("comptype", competition.getCompetitionType().ordinal());
			    widgetUpdate.putExtra("appwidget_id", appWidgetId);
			    LiveWidgetProvider.cancelUpdates(this, appWidgetId);
				// FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent
				// with this widget's season id, type and widget id.
				PendingIntent newPending = PendingIntent.getBroadcast(this, 0, widgetUpdate, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				AlarmManager alarms = (AlarmManager) getSystemService(ALARM_SERVICE);
				// A trigger time of 0 on the RTC clock is already past, so the alarm fires right
				// away. RTC does not wake a sleeping device.
				alarms.set(AlarmManager.RTC, 0, newPending);
				// Finishing happens only when the launch intent had extras. Otherwise the screen
				// stays open after a tap.
				finish();
			}
		}
	}
	
}
