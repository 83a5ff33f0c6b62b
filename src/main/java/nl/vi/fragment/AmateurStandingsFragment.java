/*
 * Shows the standings tables of one competition. onCreate takes the competition id from saved
 * state when there is one, then asks FetchSeasonsService for the tables. onTablesDowsnloadFinished
 * flattens them into one list that puts a header row before each table's clubs.
 */
package nl.vi.fragment;

import android.os.Bundle;

import java.util.ArrayList;

import nl.vi.adapter.AmateurStandingsAdapter;
import nl.vi.model.ResultsTable;
import nl.vi.model.SeasonMatches;
import nl.vi.model.StandingClub;
import nl.vi.model.Table;
import nl.vi.service.FetchSeasonsService;

public class AmateurStandingsFragment extends ListFragment implements
		FetchSeasonsService.SeasonDownloadCompletedListener {

	private String competitionId;
	private AmateurStandingsAdapter adapter;

	public AmateurStandingsFragment() {
	}

	public AmateurStandingsFragment(String competitionId) {
		this.competitionId = competitionId;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The id is saved in the bundle because a recreated fragment goes through the no-argument
		// constructor.
		if (savedInstanceState != null) {
			competitionId = savedInstanceState.getString("competitionId");
		}
		adapter = new AmateurStandingsAdapter(getActivity());
		new FetchSeasonsService(this).downloadTables(competitionId);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("competitionId", competitionId);
	}

	@Override
	public void onMatchesDownloadFinished(ArrayList<SeasonMatches> matches,
			boolean showDialog) {		
	}

	@Override
	public void onTablesDowsnloadFinished(ArrayList<Table> tables) {

		ArrayList<ResultsTable> results = new ArrayList<ResultsTable>();
		// Walks from the last table to the first, so tables appear in reverse download order. For
		// example, tables A then B give rows: header B, B's clubs, header A, A's clubs.
		for (int i = tables.size() - 1; i >= 0; i--) {
			ResultsTable rt = new ResultsTable();
			rt.setType(StandingClub.Type.HEADER);
			rt.setTableType(tables.get(i).getResultsTableType());
			results.add(rt);
			results.addAll(tables.get(i).getResultsTable());			
		}
		adapter.setClubs(results);
		setListAdapter(adapter);
	}
}
