/*
 * Lets the user pick a club from an expandable list grouped by competition and saves a club alert
 * for it. The "froms_alerts" extra chooses all competitions over the top ones. A tap stores an
 * alert with match start, goals and match finish enabled, then either starts push registration
 * when no registration id is stored or sends the alert settings to the server, and closes the
 * screen.
 */
package nl.vi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

import nl.vi.R;
import nl.vi.Settings;
import nl.vi.VIApplication;
import nl.vi.adapter.CompetitionsExpandableAdapter;
import nl.vi.c2dm.C2DMHelper;
import nl.vi.database.DatabaseManipulator;
import nl.vi.model.Club;
import nl.vi.model.ClubAlert;
import nl.vi.model.Competition;
import nl.vi.util.Utils;

public class SelectClubActivity extends MainSlideActivity implements ExpandableListView.OnChildClickListener {

	
	private CompetitionsExpandableAdapter adapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View v = getLayoutInflater().inflate(R.layout.competitions_expandable_list, null);
		
		FrameLayout main = (FrameLayout) findViewById(R.id.main_content);
		main.addView(v);
		
		((ImageView)findViewById(R.id.action_bar_icon)).setImageResource(R.drawable.icon_alerts);
		
		ArrayList<Competition> competitions;
		// The extra key is matched exactly as spelled here.
		if (getIntent().getBooleanExtra("froms_alerts", false)) {
			competitions = ((VIApplication)getApplication()).getCompetitions();
		} else {
			competitions = ((VIApplication)getApplication()).getTopCompetitions();
		}
		
		adapter = new CompetitionsExpandableAdapter(this, competitions);
		
		ExpandableListView list = (ExpandableListView) findViewById(R.id.my_expandable);
		list.setAdapter(adapter);
		list.setOnChildClickListener(this);
	}
	
	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,long id) {
		Club club = adapter.getChild(groupPosition, childPosition);
		
		// Create an alert with default settings
		
		ClubAlert alert = new ClubAlert();
		alert.setClubId(club.getId());
		alert.setMatchStart(true);
		alert.setGoals(true);
		alert.setMatchFinish(true);
		
		// The database is opened and closed around the single write.
		DatabaseManipulator db = new DatabaseManipulator(this);
		db.open();
		
		db.putClubAlert(alert, true);
		db.close();
		
		//---------------------------------------- Send to server ------------------------------------------------------
		String registrationId = Settings.getInstance(this).getPrefs().getString("c2dm_registration_id_v8", null);
		// With no stored id, registration runs instead of sending settings.
		if (registrationId == null) {
			C2DMHelper.register(this);
		} else if (registrationId != null) {
			C2DMHelper.sendAlertSettingsToServer(this);
		}
		
		// One selection ends the screen; returning true marks the click as handled.
		finish();
		return true;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Each analytics session opened here is ended in onStop.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		Utils.pageView("AlertClubKiezen");
	}
	
	@Override
	public void onStop() {
		FlurryAgent.onEndSession(this);
		super.onStop();
	}
	
}
