/*
 * Lists the clubs of one competition with favorites marked and passes a tapped club to the host
 * activity through OnClubSelectListener. A local receiver, registered in onCreate and removed in
 * onDestroy, refreshes the adapter's favorites when they change. The adapter is only built in
 * onCreateView, so that refresh works once the view exists.
 */
package nl.vi.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import nl.vi.R;
import nl.vi.VIApplication;
import nl.vi.adapter.ChooseClubsAdapter;
import nl.vi.model.Club;
import nl.vi.model.Competition;

public class ClubsFragment extends Fragment implements AdapterView.OnItemClickListener {

	public interface OnClubCheckedListener {
		void onClubChecked(Club club, boolean isChecked);
	}

	public interface OnClubSelectListener {
		void onClubSelect(Club club);
	}

	/**
	 * Given only through the one-argument constructor and handed to the adapter when the view is
	 * built.
	 */
	private Competition competition;
	private ListView list;
	private ChooseClubsAdapter adapter;

	public ClubsFragment() {
	}

	public ClubsFragment(Competition competition) {
		this.competition = competition;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LocalBroadcastManager bm = LocalBroadcastManager.getInstance(getActivity());
		bm.registerReceiver(receiver, new IntentFilter("nl.vi.BC_FAVORITE_CLUBS_UPDATED"));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager bm = LocalBroadcastManager.getInstance(getActivity());
		bm.unregisterReceiver(receiver);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.listlayout, container, false);
		list = (ListView) view.findViewById(R.id.list);
		list.setOnItemClickListener(this);
		adapter = new ChooseClubsAdapter(getActivity(), competition, 
				((VIApplication) getActivity().getApplication()).getFavoriteList("clubs"));
		list.setAdapter(adapter);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		Club c = adapter.getItem(position);
		((OnClubSelectListener) getActivity()).onClubSelect(c);
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Replaces the adapter's favorite clubs with the application's current list.
			adapter.setFavoriteClubs(((VIApplication) getActivity()
					.getApplication()).getFavoriteList("clubs"));
		}
	};

}
