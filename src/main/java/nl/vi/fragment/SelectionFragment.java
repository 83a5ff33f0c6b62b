package nl.vi.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import java.util.HashMap;

import nl.vi.R;
import nl.vi.activity.PlayerPassportActivity;
import nl.vi.adapter.TeamAdapter;
import nl.vi.model.Club;
import nl.vi.model.Person;
import nl.vi.model.Team;
import nl.vi.service.FetchSquadsService;
import nl.vi.util.Debug;
import nl.vi.util.Utils;

/**
 * Shows the squad of one club. A team already held by FetchSquadsService is shown at once.
 * Otherwise the service is started and the list is filled when its broadcast arrives.
 */
public class SelectionFragment extends android.support.v4.app.ListFragment {

	private Club club;

	/**
	 * Empty Constructor for attaching the fragment
	 */
	public SelectionFragment() {
		// Don't retain the instance because we'll need the club to be set each
		// time one is created, that's why we have two constructors and from the
		// first you should never create an instance, otherwise you won't be
		// able to set the club
		setRetainInstance(false);
	}

	/**
	 * Constructor taking a club so that the Content can be loaded for the given
	 * club
	 * 
	 * @param club
	 */
	public SelectionFragment(Club club) {
		this.club = club;
		setRetainInstance(false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// When the system recreates the fragment through the empty constructor, the club comes
			// back from saved state. Without saved state, club must have been set by the club
			// constructor, because getId below dereferences it.
			club = (Club) savedInstanceState.getSerializable("club");
		}

		Debug.print("SelectionFragment", "starting FetchSquadService");
		Team t = FetchSquadsService.getTeam(club.getId());
		// Null means the service holds no team for this club yet.
		if (t == null) {
			Intent intent = new Intent(getActivity(), FetchSquadsService.class);
			intent.putExtra("team_id", club.getId());
			getActivity().startService(intent);
		} else {
			setTeam(t);
		}

		// Page view
		HashMap<String, String> params = new HashMap<>();
		params.put("Land naam", club.getFullName());
		Utils.pageView("Club detail - Selectie", params);

		IntentFilter filter = new IntentFilter();
		filter.addAction("nl.vi.BC_LOADING_STOP_SQUAD");
		filter.addAction("nl.vi.BC_UNABLE_TO_CONNECT_SQUAD");
		// Registered here and unregistered in onDestroy, so the two calls must stay in these
		// matching lifecycle methods.
		getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// Rows whose tag is null are ignored.
		Person m = (Person) v.getTag();
		if (m != null) {
			Intent intent = new Intent(getActivity(), PlayerPassportActivity.class);
			intent.putExtra("id", m.getId());
			intent.putExtra("name", m.getName());
			startActivity(intent);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		getListView().setDivider(null);
		getListView().setSelector(android.R.color.transparent);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("club", club);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		getActivity().unregisterReceiver(receiver);
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("nl.vi.BC_UNABLE_TO_CONNECT_SQUAD")) {
				Toast.makeText(getActivity(), R.string.unable_to_connect, Toast.LENGTH_SHORT).show();
			} else if (club.getId() == intent.getIntExtra("team_id", 0)) {
				setTeam(FetchSquadsService.getTeam(club.getId()));
			}
		}
	};

	private void setTeam(Team t) {
		TeamAdapter adapter = new TeamAdapter(getActivity(), t);
		setListAdapter(adapter);
	}

}
