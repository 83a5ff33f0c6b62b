/*
 * Lets the user browse clubs inside the sliding main layout, starting either from a competition
 * passed in the intent or from a competition picker. Choosing a competition swaps in that
 * competition's club list, choosing a club opens ClubActivity, and ticking a club adds it to or
 * removes it from the application's favourite clubs. The fragment manager taken in onCreate is
 * reused by onCompetitionSelect.
 */
package nl.vi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import nl.vi.R;
import nl.vi.VIApplication;
import nl.vi.fragment.ChooseCompetitionFragment;
import nl.vi.fragment.ClubsFragment;
import nl.vi.model.Club;
import nl.vi.model.Competition;
import nl.vi.util.Debug;
import nl.vi.util.Utils;

public class AllClubsActivity extends MainSlideActivity implements
		ChooseCompetitionFragment.OnCompetitionSelectListener, ClubsFragment.OnClubSelectListener,
		ClubsFragment.OnClubCheckedListener {
	private FragmentManager fragmentManager;
	private ChooseCompetitionFragment competitionsFragment;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// When the extra is absent this is null, which selects the competition picker branch
		// below.
		Competition competition = (Competition) getIntent().getSerializableExtra("competition");
		
		fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// Created in both branches, but only placed on screen when no competition came with the
		// intent.
		competitionsFragment = new ChooseCompetitionFragment();
		
		if(competition != null) {
			// A competition from the intent skips the picker and goes straight to its club list.
			transaction.replace(R.id.main_content, new ClubsFragment(competition));
		}
		else {
			transaction.replace(R.id.main_content, competitionsFragment);
		}
		transaction.commit();
		
		Utils.pageView("Alle teams");
	}

	@Override
	public void onCompetitionSelect(Competition c) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.main_content, new ClubsFragment(c));
		// Pushed on the back stack so Back returns from the club list to the competition picker.
		transaction.addToBackStack(null);
		transaction.commit();
	}

	@Override
	public void onClubSelect(Club c) {
		Intent i = new Intent(AllClubsActivity.this, ClubActivity.class);
		i.putExtra("club", c);
		startActivity(i);
	}

	@Override
	public void onClubChecked(Club c, boolean isChecked) {
		Debug.print("Prefs", "Club checked");
		// isChecked true stores the club id as a favourite; false removes that same id.
		if(isChecked) ((VIApplication) getApplication()).addFavoriteClub(c.getId());
		else ((VIApplication) getApplication()).removeFavoriteClub(c.getId());
	}
}
