/*
 * Acts as the entry screen of the amateur search: a single list that mixes favourite competitions
 * and favourite clubs read from the database. Header rows separate the two groups, and a prompt
 * row stands in for either group when it is empty. Taps are routed to the hosting activity through
 * OnSearch, which onCreate requires. Headers are ignored, prompts start a search, and favourites
 * are first resolved to a Season or a SeasonClub. The list is rebuilt on every resume, through
 * update(), and after removeFavorite's confirmed deletion.
 */
package nl.vi.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import nl.vi.R;
import nl.vi.adapter.AmateurSearchAdapter;
import nl.vi.database.DatabaseManipulator;
import nl.vi.model.Season;
import nl.vi.model.SeasonClub;

public class SearchIndexFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

	private WebView wvFullScreenAd;

	private String urlToRedirect = null;

	private ListView favoritesList;

	private AmateurSearchAdapter favoritesAdapter;

	/**
	 * Created in onCreateView and opened and closed around each use in populateFavoritesList and
	 * the delete dialog.
	 */
	private DatabaseManipulator manipulator;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Failing here, at creation, keeps the later casts to OnSearch in click handlers from
		// failing.
		if (!(getActivity() instanceof OnSearch)) {
			throw new IllegalStateException("Activity must implement OnSearch interface for callbacks!");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.searchactivity, null);

		manipulator = new DatabaseManipulator(getActivity());

		wvFullScreenAd = (WebView) view.findViewById(R.id.full_screen_ad);
		wvFullScreenAd.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

		favoritesList = (ListView) view.findViewById(R.id.search_favorites_list);
		favoritesList.setOnItemClickListener(this);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		populateFavoritesList();
	}

	@Override
	public void onClick(View v) {
		openBrowser();
	}

	private void openBrowser() {
		// Nothing opens when the address is null or empty.
		if (urlToRedirect != null && !urlToRedirect.equals("")) {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToRedirect));
			startActivity(browserIntent);
		}
	}

	public void update() {
		populateFavoritesList();
	}

	private void populateFavoritesList() {
		manipulator.open();

		ArrayList<String> favorites = manipulator.getFavouriteCompetitions();

		// Example: one favourite competition c1 and no clubs gives [HEADER klasses, c1, HEADER
		// clubs, search_clubs]. With no favourites at all, both prompt rows appear under their
		// headers.
		if (favorites.isEmpty()) {
			favorites.add(getString(R.string.search_competitions));
		}
		favorites.add(0, "HEADER," + getString(R.string.klasses));
		favorites.add(favorites.size(), "HEADER," + getString(R.string.favorite_clubs_label));

		ArrayList<String> favClubs = manipulator.getFavouriteClubs();
		if (favClubs.isEmpty()) {
			favorites.add(getString(R.string.search_clubs));
		} else {
			favorites.addAll(favClubs);
		}

		manipulator.close();
		// The adapter is created once and then only has its items replaced.
		if (favoritesAdapter == null) {
			favoritesAdapter = new AmateurSearchAdapter(getActivity(), favorites);
		} else {
			favoritesAdapter.setItems(favorites);
		}
		favoritesList.setAdapter(favoritesAdapter);
		favoritesAdapter.setIconsType(AmateurSearchAdapter.IconsType.STAR);

	}

	public interface OnSearch {
		public void onSearchTeam();

		public void onSearchCompetition();

		public void onSelectCompetition(Season competition);

		public void onSelectClubAndCompetition(SeasonClub seasonClub);
	}

	private void onSearchTeam() {
		((OnSearch) getActivity()).onSearchTeam();
	}

	private void onSearchKlasse() {
		((OnSearch) getActivity()).onSearchCompetition();
	}

	private void onSelectTeam(SeasonClub club) {
		((OnSearch) getActivity()).onSelectClubAndCompetition(club);
	}

	private void onSelectKlasse(Season competition) {
		((OnSearch) getActivity()).onSelectCompetition(competition);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View list, int position, long rowId) {
		String favoriteItem = favoritesAdapter.getItem(position);
		// Header rows carry a "HEADER," prefix. Any item containing HEADER anywhere is skipped.
		if (!favoriteItem.contains("HEADER")) {
			// Prompt rows are recognised by their full localised text.
			if (favoriteItem.equals(getString(R.string.search_competitions))) {
				onSearchKlasse();
			} else if (favoriteItem.equals(getString(R.string.search_clubs))) {
				onSearchTeam();
			} else {
				if (favoriteItem.startsWith("klasse")) {
					// Competition favourites look like "klasse<id>,text". For example,
					// "klasse123,Name" yields the id "123".
					String compId = favoriteItem.split(",")[0].replace("klasse", "");
					DatabaseManipulator db = new DatabaseManipulator(getActivity());
					db.open();
					Season competition = db.getCompetitionById(compId);
					db.close();
					onSelectKlasse(competition);
				} else {
					// Other rows are club favourites of the form "clubId,text". Every club whose
					// competition name appears in the text is passed on, so several matches notify
					// the activity several times and no match notifies it not at all.
					String[] items = favoriteItem.split(",");
					DatabaseManipulator db = new DatabaseManipulator(getActivity());
					db.open();
					ArrayList<SeasonClub> clubs = db.getFullClubsById(items[0]);
					db.close();
					for (SeasonClub club : clubs) {
						if (items[1].contains(club.getCompetitionName())) {
							onSelectTeam(club);
						}
					}
				}
			}
		}
	}

	public void removeFavorite(String id) {
		if (!id.contains("HEADER")) {

			// Without a comma, the whole string is used as the id.
			int c = id.indexOf(",");
			if (c == -1) {
				c = id.length();
			}
			final String itemId = id.substring(0, c);

			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle(R.string.app_name);

			// Ids of seven characters or fewer are treated as clubs and longer ones as
			// competitions. The same test chooses both the message and the delete call, so
			// "1234567" is treated as a club.
			if (itemId.length() <= 7) {
				builder.setMessage(R.string.delete_club_question);
			} else {
				builder.setMessage(R.string.delete_competition_question);
			}

			builder.setPositiveButton(R.string.positive_button_label, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					manipulator.open();

					if (itemId.length() <= 7) {
						manipulator.removeFavouriteClub(itemId);
					} else {
						manipulator.removeFavoriteCompetition(itemId);
					}

					manipulator.close();
					// Rebuilds the list so the removed favourite disappears at once.
					populateFavoritesList();
				}
			});

			builder.setNegativeButton(R.string.negative_button_label, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {

				}
			});

			// Not cancelable: back or an outside tap won't dismiss it, so the user must pick a
			// button.
			builder.setCancelable(false);
			builder.create();
			builder.show();
		}
	}

}
