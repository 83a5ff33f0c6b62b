/*
 * Shows a competition picker in the main content and reacts to it in two ways. Selecting a
 * competition opens CompetitionActivity with the competition id and season id as extras. Ticking
 * or unticking one adds it to or removes it from the application's favourite competitions.
 */
package nl.vi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import nl.vi.R;
import nl.vi.VIApplication;
import nl.vi.adapter.ChooseCompetitionAdapter;
import nl.vi.fragment.ChooseCompetitionFragment;
import nl.vi.model.Competition;

public class AllCompetitionsActivity extends MainSlideActivity implements
		ChooseCompetitionFragment.OnCompetitionSelectListener,
		ChooseCompetitionAdapter.OnCompetitionCheckedListener {
	private FragmentManager fragmentManager;
	private ChooseCompetitionFragment competitionsFragment;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fragmentManager = getSupportFragmentManager();
		competitionsFragment = new ChooseCompetitionFragment(true);
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.main_content, competitionsFragment);
		transaction.commit();
	}

	@Override
	public void onCompetitionSelect(Competition c) {
		// A null selection is ignored, so no activity is started.
		if(c != null) {
			Intent i = new Intent(this, CompetitionActivity.class);
			// CompetitionActivity receives the id and season id as separate extras, not the
			// Competition object.
			i.putExtra("compid", c.getId());
			i.putExtra("season_id", c.getSeasonId());
			startActivity(i);
		}
	}

	@Override
	public void onCompetitionChecked(Competition c, boolean isChecked) {
		if(isChecked) ((VIApplication) getApplication()).addFavoriteCompetition(c.getId());
		else ((VIApplication) getApplication()).removeFavoriteCompetition(c.getId());
	}
}
