/*
 * Shows a program, results and standings view for either one amateur club or one amateur
 * competition, chosen by which extra the intent carries. The three fragments are built once in
 * onCreate and swapped into the main content by onTabChange, with results shown first. A favourite
 * button appended to the tab bar reads and writes favourite state in the local database. Each
 * lookup or change opens its own DatabaseManipulator and closes it before returning. Only one of
 * club and competition is set, and the click handler picks the club branch whenever club is
 * non-null.
 */
package nl.vi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;

import nl.vi.R;
import nl.vi.database.DatabaseManipulator;
import nl.vi.fragment.AmateurMatchesListFragment;
import nl.vi.fragment.AmateurStandingsFragment;
import nl.vi.model.Season;
import nl.vi.model.SeasonClub;
import nl.vi.util.Utils;

public class AmateursDetailsActivity extends MainSlideActivity implements MainSlideActivity.OnTabChangeListener {
	/**
	 * Tab ids passed to addTabButton and compared in onTabChange.
	 */
	private static final int PROGRAM = 0;
	private static final int RESULTS = 1;
	private static final int STANDINGS = 2;
	
	private ImageView favoriteButton;
	/**
	 * Set only when the intent has a "club" extra; otherwise it stays null and competition is used
	 * instead.
	 */
	private SeasonClub club;
	private Season competition;
	
	private Fragment program;
	private Fragment results;
	private Fragment standings;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Registers this activity as the listener that receives onTabChange calls for the tab
		// buttons added below.
		enableTabInterface(this);
		addTabButton(PROGRAM, "Programma");
		addTabButton(RESULTS, "Resultaten", true);
		addTabButton(STANDINGS, "Stand");
		
		favoriteButton = new ImageView(this);
		favoriteButton.setImageResource(R.drawable.btn_favorite_selector);
		
		favoriteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(club != null) {
					// Writes the opposite of the stored state, then reads it back, so the button's
					// selected state follows what the database now holds.
					setFavoriteClub(!isFavoriteClub(club.getClubId()));
					favoriteButton.setSelected(isFavoriteClub(club.getClubId()));
				}
				else {
					setFavoriteCompetition(!isFavoriteCompetition(competition.getCompetitionId()));
					favoriteButton.setSelected(isFavoriteCompetition(competition.getCompetitionId()));
				}
			}
		});
		
		LinearLayout tabBar = (LinearLayout) findViewById(R.id.tab_bar);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
			LinearLayout.LayoutParams.WRAP_CONTENT);
		// Margins of 3 left, 5 top, 3 right and 3 bottom, each converted to pixels by
		// Utils.getPixels.
		params.setMargins(Utils.getPixels(this, 3), Utils.getPixels(this, 5),
			Utils.getPixels(this, 3), Utils.getPixels(this, 3));
		favoriteButton.setLayoutParams(params);
		tabBar.addView(favoriteButton);
		
		Intent intent = getIntent();
		// "club" is checked first, so if both extras were present the club view would win.
		if(intent.hasExtra("club")) {
			club = (SeasonClub) intent.getSerializableExtra("club");
			program = new AmateurMatchesListFragment(club,
				AmateurMatchesListFragment.Mode.FUTURE);
			results = new AmateurMatchesListFragment(club,
				AmateurMatchesListFragment.Mode.PAST);
			standings = new AmateurStandingsFragment(club.getCompetitionId());
			favoriteButton.setSelected(isFavoriteClub(club.getClubId()));
		}
		else if(intent.hasExtra("competition")) {
			competition = (Season) intent.getSerializableExtra("competition");
			program = new AmateurMatchesListFragment(competition,
				AmateurMatchesListFragment.Mode.FUTURE);
			results = new AmateurMatchesListFragment(competition,
				AmateurMatchesListFragment.Mode.PAST);
			standings = new AmateurStandingsFragment(competition.getCompetitionId());
			favoriteButton.setSelected(isFavoriteCompetition(competition.getCompetitionId()));
		}
		
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// Results is the first content, matching the results tab that was added with true.
		transaction.replace(R.id.main_content, results);
		transaction.commit();
	}

	@Override
	public void onTabChange(int tabId, View button) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if(tabId == PROGRAM) transaction.replace(R.id.main_content, program);
		else if(tabId == RESULTS) transaction.replace(R.id.main_content, results);
		else transaction.replace(R.id.main_content, standings);
		transaction.commit();
	}
	
	/**
	 * A null id returns false without touching the database.
	 */
	private boolean isFavoriteClub(String id) {
		boolean result = false;
		
		if(id != null) {
			DatabaseManipulator dbManipulator = new DatabaseManipulator(this);
			dbManipulator.open();
			ArrayList<String> items = dbManipulator.getFavouriteClubs();
			dbManipulator.close();
			
			for(String item : items) {
				// A stored entry counts as a match when it contains the id anywhere inside it, not
				// only when it equals the id.
				if(item.contains(id)) {
					result = true;
					break;
				}
			}
		}
		
		return result;
	}
	
	private boolean isFavoriteCompetition(String id) {
		boolean result = false;
		
		if(id != null) {
			DatabaseManipulator dbManipulator = new DatabaseManipulator(this);
			dbManipulator.open();
			ArrayList<String> items = dbManipulator.getFavouriteCompetitions();
			dbManipulator.close();
			
			for(String item : items) {
				if(item.contains(id)) {
					result = true;
					break;
				}
			}
		}
		
		return result;
	}
	
	private void setFavoriteCompetition(boolean isFavorite) {
		DatabaseManipulator dbManipulator = new DatabaseManipulator(this);
		dbManipulator.open();
		if(isFavorite) {
			// Stores both the competition id and its name; removal below needs only the id.
			dbManipulator.setFavouriteCompetition(competition.getCompetitionId(), competition.getCompetitionName());
			Toast.makeText(this, R.string.favorited_competition, Toast.LENGTH_SHORT).show();
		}
		else {
			dbManipulator.removeFavoriteCompetition(competition.getCompetitionId());
			Toast.makeText(this, R.string.unfavorited_competition, Toast.LENGTH_SHORT).show();
		}
		dbManipulator.close();
	}
	
	private void setFavoriteClub(boolean isFavorite) {
		DatabaseManipulator dbManipulator = new DatabaseManipulator(this);
		dbManipulator.open();
		if(isFavorite) {
			// The stored label joins the club name and competition name with " - ", so club "X" in
			// competition "Y" is saved as "X - Y".
			dbManipulator.setFavoriteClub(club.getClubId(), club.getClubName() + " - "
				+ club.getCompetitionName());
			Toast.makeText(this, R.string.favorited_club, Toast.LENGTH_SHORT).show();
		}
		else {
			dbManipulator.removeFavouriteClub(club.getClubId());
			Toast.makeText(this, R.string.unfavorited_club, Toast.LENGTH_SHORT).show();
		}
		// Closed after either branch, so each toggle opens and closes exactly one database
		// connection.
		dbManipulator.close();
	}
}
