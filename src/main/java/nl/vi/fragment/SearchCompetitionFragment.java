/*
 * Lets the user pick an amateur competition in one of two modes. In region mode, onCreateView
 * lists every area from the database. Tapping an area swaps in that area's competitions, and
 * tapping a competition reports it to the activity through SearchIndexFragment.OnSearch. In club
 * mode, setupList turns the club's competitions into strings of the form "competitionId,name
 * indication area". A tap splits the id back out, loads the full SeasonClub and hands it to the
 * activity through OnSelectClubAndCompetition. Each database read opens and closes its own
 * DatabaseManipulator.
 */
package nl.vi.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import nl.vi.R;
import nl.vi.adapter.AmateurSearchAdapter;
import nl.vi.database.DatabaseManipulator;
import nl.vi.model.Season;
import nl.vi.model.SeasonClub;
import nl.vi.util.Debug;

public class SearchCompetitionFragment extends Fragment {

	private Level currentLevel;

	private ListView items;

	private SeasonClub club;

	private Season season;

	private TextView listTitle;

	private AmateurSearchAdapter adapter;

	private final AdapterView.OnItemClickListener clubItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View itemView,
				int position, long rowId) {
			// The text before the first comma is the competition id written by setupList. For
			// example, "42,First A North" yields "42".
			String[] items = adapter.getItem(position).split(",");
			DatabaseManipulator db = new DatabaseManipulator(
					getActivity());
			db.open();
			SeasonClub club = db
					.getFullClubById(
							SearchCompetitionFragment.this.club
									.getClubId(), items[0]);
			db.close();
			((OnSelectClubAndCompetition) getActivity())
					.onSelectClubAndCompetition(club);
		}

	};

	/**
	 * With neither a club nor a level set, onCreateView shows an empty list with no title.
	 */
	public SearchCompetitionFragment() {
	}

	/**
	 * Club mode. setupList builds the adapter; it is attached with its click handler whether the
	 * view is created before or after.
	 */
	public SearchCompetitionFragment(SeasonClub club) {
		this.club = club;
	}

	public SearchCompetitionFragment(Level level, Season season) {
		this.season = season;
		// Only Level.REGION triggers loading in onCreateView; COMPETITION and CLASS have no branch
		// there.
		currentLevel = level;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = inflater.inflate(R.layout.advancedsearchlayout, null);

		listTitle = (TextView) view
				.findViewById(R.id.advanced_search_list_title);
		items = (ListView) view.findViewById(R.id.advanced_search_list);

		if (club != null) {
			listTitle.setText(club.getClubName());
			// The adapter is non-null here only if setupList ran before the view was created.
			if (adapter != null) {
				items.setAdapter(adapter);
				items.setOnItemClickListener(clubItemClickListener);
			}
		}
		if (currentLevel == Level.REGION) {
			DatabaseManipulator db = new DatabaseManipulator(getActivity());
			db.open();
			// This area adapter replaces the field adapter, so the click handler below reads an
			// area name from it.
			adapter = new AmateurSearchAdapter(getActivity(),
					db.getAllAreas());
			items.setAdapter(adapter);
			items.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View itemView, int position,
						long rowId) {
					String item = adapter.getItem(position);
					showCompetitionsForArea(item);
				}
			});
			db.close();
		}
		return view;
	}

	private void showCompetitionsForArea(String area) {
		DatabaseManipulator db = new DatabaseManipulator(getActivity());
		db.open();
		ArrayList<Season> competitions = db.getCompetitionsForArea(area);
		db.close();

		listTitle.setText(area);
		// The competitions adapter is not stored in the field, so the listener reads it back
		// through items.getAdapter().
		items.setAdapter(new CompetitionsAdapter(competitions));
		items.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int i,
					long l) {
				Season competitie = (Season) items.getAdapter().getItem(i);

				((SearchIndexFragment.OnSearch) getActivity())
						.onSelectCompetition(competitie);
			}
		});
	}

	public void setupList(Context context, SeasonClub club) {
		this.club = club;
		// This message is printed on every call, whatever the data holds.
		Debug.print("competitions = null or empty");
		DatabaseManipulator dbManipulator = new DatabaseManipulator(context);
		dbManipulator.open();
		ArrayList<String> allKlasses = new ArrayList<String>();
		ArrayList<Season> seasons = dbManipulator
				.getCompetitionsForClubId(club.getClubId());
		dbManipulator.close();

		for (Season s : seasons) {
			// The id goes first and is followed by a comma, so the click handler's split(",")[0]
			// recovers it.
			String toAdd = s.getCompetitionId() + ","
					+ s.getCompetitionName() + " " + s.getIndication() + " "
					+ s.getAreaName();
			allKlasses.add(toAdd);
		}
		adapter = new AmateurSearchAdapter(context, allKlasses);
		// Turns off the item background for these competition rows.
		adapter.disableItemBackground();
		// A null items means the view does not exist yet; onCreateView attaches the adapter once
		// it does.
		if (items != null) {
			items.setAdapter(adapter);
			items.setOnItemClickListener(clubItemClickListener);
			listTitle.setText(club.getClubName());
		}
	}

	public enum Level {
		REGION, COMPETITION, CLASS
	};

	public interface OnSelectClubAndCompetition {
		public void onSelectClubAndCompetition(SeasonClub args);
	}

	private class CompetitionsAdapter extends BaseAdapter {

		private ArrayList<Season> competitions;

		public CompetitionsAdapter(ArrayList<Season> competitions) {
			this.competitions = competitions;
		}

		@Override
		public int getCount() {
			return competitions.size();
		}

		@Override
		public Season getItem(int i) {
			return competitions.get(i);
		}

		@Override
		public long getItemId(int i) {
			// Every row id is 0, so clicks depend only on position.
			return 0;
		}

		@Override
		public View getView(int i, View convertView, ViewGroup viewGroup) {
			if (convertView == null) {
				convertView = LayoutInflater.from(viewGroup.getContext())
						.inflate(R.layout.amateurs_text_row, null);
			}
			TextView text = (TextView) convertView.findViewById(R.id.text);
			text.setText(getItem(i).getCompetitionName());
			return convertView;
		}
	}
}
