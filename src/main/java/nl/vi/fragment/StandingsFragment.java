/*
 * Shows a standings table for one competition, optionally marking one club. onCreate restores the
 * competition id, type and club id from saved state. It then registers for the load-finished and
 * connection-failed broadcasts and starts FetchStandingsService with compid and comptype. If the
 * service already holds standings in its static list, they are shown at once. When the
 * load-finished broadcast arrives, the receiver reuses or creates the adapter and refreshes it
 * from that same static list. The receiver is registered in onCreate and unregistered in
 * onDestroy, so the two must stay paired.
 */
package nl.vi.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import nl.vi.R;
import nl.vi.adapter.StandingsAdapter;
import nl.vi.service.FetchStandingsService;

public class StandingsFragment extends ListFragment {
	private int competitionId;
	private String type;
	/**
	 * Stays 0 when the two-argument constructor is used; it is passed to every StandingsAdapter
	 * this fragment creates.
	 */
	private int clubId = 0;

	/**
	 * Used when the system recreates the fragment; the fields are then filled from the saved
	 * Bundle in onCreate.
	 */
	public StandingsFragment() {
	}

	public StandingsFragment(int id, String type) {
		this.competitionId = id;
		this.type = type;
	}

	public StandingsFragment(int id, String type, int clubId) {
		this.competitionId = id;
		this.type = type;
		this.clubId = clubId;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys must match the ones read back in onCreate, or a recreated fragment would
		// request competition 0 with a null type.
		outState.putInt("competitionId", competitionId);
		outState.putString("type", type);
		outState.putInt("clubId", clubId);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState != null) {
			competitionId = savedInstanceState.getInt("competitionId");
			type = savedInstanceState.getString("type");
			clubId = savedInstanceState.getInt("clubId");
		}

		// The receiver is registered before the service is started, so a broadcast sent quickly by
		// the service is not missed.
		IntentFilter intentfilter = new IntentFilter("nl.vi.BC_LOADING_STOP_STANDINGS");
		intentfilter.addAction("nl.vi.BC_UNABLE_TO_CONNECT_STANDINGS");
		getActivity().registerReceiver(receiver, intentfilter, Context.RECEIVER_NOT_EXPORTED);
		Intent intent = new Intent(getActivity(), FetchStandingsService.class);
		intent.putExtra("compid", competitionId);
		intent.putExtra("comptype", type);
		getActivity().startService(intent);
		StandingsAdapter adapter = new StandingsAdapter(getActivity(), clubId);
		adapter.setClubs(FetchStandingsService.getStandings());
		// With no cached standings the adapter is not attached here; the receiver creates one when
		// the load finishes.
		if (FetchStandingsService.getStandings().size() > 0) {
			setListAdapter(adapter);
			setListShown(true);
			hasContent(true);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = super.onCreateView(inflater, container, savedInstanceState);
		ListView listView = (ListView) root.findViewById(R.id.list);
		listView.setCacheColorHint(Color.parseColor("#f2f2f2"));
		return root;
	}

	BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("nl.vi.BC_LOADING_STOP_STANDINGS")) {
				// Null when onCreate found no cached standings and so never set an adapter.
				StandingsAdapter adapter = ((StandingsAdapter) StandingsFragment.this.getListAdapter());
				if (adapter == null) {
					adapter = new StandingsAdapter(getActivity(), clubId);
					StandingsFragment.this.setListAdapter(adapter);
				}
				adapter.setClubs(FetchStandingsService.getStandings());
				StandingsFragment.this.setListShown(true);
				// Passes whether the list is non-empty: with 20 rows the content is shown, with 0
				// it is not.
				StandingsFragment.this.hasContent(FetchStandingsService.getStandings().size() > 0);
			} else {
				// The filter admits only two actions, so anything other than load-finished is the
				// connection failure.
				StandingsFragment.this.hasContent(false);
				Toast.makeText(getActivity(), R.string.unable_to_connect, Toast.LENGTH_SHORT).show();
			}

		}
	};

	@Override
	public void onStart() {
		super.onStart();
		getListView().setDividerHeight(5);
		getListView().setDivider(getResources().getDrawable(R.drawable.divider));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(receiver);
	}

}
