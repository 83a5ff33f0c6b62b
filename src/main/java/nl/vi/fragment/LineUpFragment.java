/*
 * Shows a team's line-up as a ListView fed by a BenchAdapter, with players and bench merged into
 * one list. The lineup arrives through the constructor or setLineup. setLineup redraws at once
 * only after onCreateView has built the adapter; before that, the first draw happens in
 * onCreateView.
 */
package nl.vi.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

import nl.vi.adapter.BenchAdapter;
import nl.vi.model.Lineup;
import nl.vi.model.LineupPlayer;
import nl.vi.model.Match;

/**
 * The line-up of one team of a match: the base players, then the bench.
 */
public class LineUpFragment extends Fragment {
	/**
	 * Position of this team; index 0 is passed to the adapter as true, and any other value as
	 * false.
	 */
	private int index;
	private Lineup lineup;
	private Match match;
	private String teamName;
	private int teamId;

	public LineUpFragment() {
	}

	/**
	 * The values live only in fields. A fragment rebuilt through the no-argument constructor has a
	 * null lineup, which showLineup draws as an empty list.
	 */
	public LineUpFragment(int index, Lineup lineup, Match match, String teamName, int teamId) {
		this.index = index;
		this.lineup = lineup;
		this.match = match;
		this.teamName = teamName;
		this.teamId = teamId;
	}

	private BenchAdapter adapter;

	public void setMatch(Match match) {
		this.match = match;
	}

	public void setLineup(Lineup lineup) {
		this.lineup = lineup;
		// The null check covers calls made before onCreateView, when there is no adapter yet; the
		// stored lineup is shown once the view is created.
		if (adapter != null) showLineup();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A new list and adapter are made each time the view is created, replacing the earlier
		// adapter reference.
		ListView list = new ListView(getActivity());
		adapter = new BenchAdapter(getActivity());
		adapter.setTeamId(teamId);
		showLineup();
		list.setAdapter(adapter);
		return list;
	}

	private void showLineup() {
		ArrayList<LineupPlayer> players = new ArrayList<LineupPlayer>();
		// Players come before the bench in the merged list; for example, 11 players and 7 reserves
		// give 18 entries.
		if (lineup != null) {
			players.addAll(lineup.players);
			players.addAll(lineup.bench);
		}
		// The second argument is true only when index is 0.
		adapter.setLineup(players, index == 0);
	}
}
