/*
 * Shows the matches of one competition, either for a whole competition or for one club, filtered
 * to past or future games. A constructor or one of the update methods sets the club and
 * competition ids. initMatchesDownload then asks FetchSeasonsService for matches, keyed by
 * "season" or "team" depending on forKlass. The result comes back through
 * onMatchesDownloadFinished into populate. populate keeps only the seasons whose competition id
 * equals competitionId and lets the adapter show the subset chosen by mode.
 */
package nl.vi.fragment;

import android.os.Bundle;
import android.widget.AdapterView;

import java.util.ArrayList;

import nl.vi.adapter.AmateurKlassTeamAdapter;
import nl.vi.database.DatabaseManipulator;
import nl.vi.model.Match;
import nl.vi.model.Season;
import nl.vi.model.SeasonClub;
import nl.vi.model.SeasonMatches;
import nl.vi.model.Table;
import nl.vi.service.FetchSeasonsService;
import nl.vi.util.Debug;

public class AmateurMatchesListFragment extends ListFragment implements
		AdapterView.OnItemClickListener, FetchSeasonsService.SeasonDownloadCompletedListener {

	public static enum Mode {
		PAST, FUTURE
	};

	private String clubId;
	private String competitionId;
	private DatabaseManipulator dbManipulator;
	private String clubName;
	private String competitionName;
	private AmateurKlassTeamAdapter adapter;
	private Mode mode;
	/**
	 * Chooses the download key: true requests by competition ("season"), false by club ("team").
	 * It is read when initMatchesDownload runs, so the update methods set it before downloading.
	 */
	private boolean forKlass = false;

	public AmateurMatchesListFragment() {
	}

	public AmateurMatchesListFragment(Season competition, Mode mode) {
		competitionId = competition.getCompetitionId();
		this.mode = mode;
		forKlass = true;
	}
	
	public AmateurMatchesListFragment(SeasonClub club, Mode mode) {
		clubId = club.getClubId();
		competitionId = club.getCompetitionId();
		this.mode = mode;		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dbManipulator = new DatabaseManipulator(getActivity());
		adapter = new AmateurKlassTeamAdapter(getActivity());
		// After the club constructor both ids are set and the download goes by club id. With only
		// a competition id it goes by competition. After the no-argument constructor nothing loads
		// until an update method is called.
		if (clubId != null && competitionId != null) {
			initMatchesDownload(clubId, false);
		} else if (competitionId != null) {
			initMatchesDownload(competitionId, false);			
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		disablePaddingBottom();
	}
	
	public void updateByCompetition(String competition) {
		forKlass = true;
		// Expects "id,name". For example, "123,Eerste klasse" gives id "123" and name "Eerste
		// klasse". A string without a comma makes index 1 throw ArrayIndexOutOfBoundsException.
		String[] competitionDetails = competition.split(",");
		competitionId = competitionDetails[0];
		competitionName = competitionDetails[1];
		clubId = null;
		initMatchesDownload(competitionId, false);
	}

	public void updateByClub(String club) {
		forKlass = false;
		String[] clubDetails = club.split(",");
		clubId = clubDetails[0];
		clubName = clubDetails[1];

		// Looks up the club's competition before downloading, because populate filters on
		// competitionId; without it the previously set competition would be matched.
		setupCompetition(clubId);

		initMatchesDownload(clubId, false);
	}

	public void updateByBoth(String competition, String club) {
		forKlass = false;
		String[] competitionDetails = competition.split(",");		
		competitionId = competitionDetails[0];
		competitionName = competitionDetails[1];

		String[] clubDetails = club.split(",");		
		clubId = clubDetails[0];
		clubName = clubDetails[1];

		initMatchesDownload(clubId, false);
	}

	private void populate(ArrayList<SeasonMatches> allMatches, Mode type) {

		ArrayList<Match> matches = new ArrayList<Match>();

		for (SeasonMatches sm : allMatches) {
			Debug.print("Testing competition: " + sm.getCompetitionId());
			// With a null competitionId no season matches, so the adapter receives an empty list.
			if (sm.getCompetitionId().equals(competitionId)) {
				Debug.print("Found matching competition (" + competitionId + ")");
				matches.addAll(sm.getMatches());
				Debug.print("Added " + matches.size() + " matches");
			}
		}
		adapter.setMatches(matches);

		// The adapter already holds every matching game; this only picks which subset it shows,
		// using the mode fixed at construction.
		switch (type) {
		case FUTURE:
			showFeatureMatches();
			getListView().setAdapter(adapter);
			break;
		case PAST:
			showPastMathes();
			getListView().setAdapter(adapter);
			break;
		}
	}

	private void initMatchesDownload(String toShow, boolean needsToShowDialog) {		
		new FetchSeasonsService(this).downloadMatches(forKlass ? "season" : "team", toShow);
	}

	private void getTablesForCompetition() {	}

	private void setupCompetition(String clubId) {
		// The database is opened only around the single lookup and closed right after.
		dbManipulator.open();
		SeasonClub club = dbManipulator.getFullClubById(clubId);
		dbManipulator.close();
		competitionId = club.getCompetitionId();
		competitionName = club.getCompetitionName();
	}

	private void showPastMathes() {
		adapter.onlyPastMatches();
		getListView().setAdapter(adapter);
	}

	private void showFeatureMatches() {
		adapter.onlyFeatureMathes();
		getListView().setAdapter(adapter);
	}

	private ArrayList<SeasonClub> getClubsForCompetition(String competitionId) {
		ArrayList<SeasonClub> clubs = new ArrayList<SeasonClub>();
		dbManipulator.open();
		clubs = dbManipulator.getClubsForCompetition(competitionId);
		dbManipulator.close();
		return clubs;
	}	
	
	@Override
	public void onMatchesDownloadFinished(ArrayList<SeasonMatches> matches,
			boolean needsToShowDialog) {
		// The dialog flag is ignored; each finished download rebuilds the list with the fragment's
		// own mode.
		populate(matches, mode);
	}

	@Override
	public void onTablesDowsnloadFinished(ArrayList<Table> tables) {		
	}	
}
