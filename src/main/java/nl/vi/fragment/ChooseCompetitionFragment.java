/*
 * Lists competitions for the user to pick and marks the favorites. In normal mode only
 * competitions with at least one club are listed; in checkbox mode all are. A local broadcast on
 * favorite changes refreshes the adapter's favorites, from onCreate until onDestroy. Tapping a row
 * hands the competition to the host activity through OnCompetitionSelectListener.
 */
package nl.vi.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import nl.vi.VIApplication;
import nl.vi.adapter.ChooseCompetitionAdapter;
import nl.vi.model.Competition;

public class ChooseCompetitionFragment extends ListFragment implements
		AdapterView.OnItemClickListener {
	public interface OnCompetitionSelectListener {
		void onCompetitionSelect(Competition competition);
	}

	private ChooseCompetitionAdapter adapter;
	/**
	 * Decides both whether empty competitions are filtered out and how the adapter displays rows.
	 */
	private boolean checkboxMode = false;

	public ChooseCompetitionFragment() {
		this(false);
	}

	public ChooseCompetitionFragment(boolean checkboxMode) {
		this.checkboxMode = checkboxMode;
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Rereads the favorite competitions from the application on each favorite-update
			// broadcast; ClubsFragment listens for the same action.
			adapter.setFavoriteCompetitions(((VIApplication) getActivity()
					.getApplication()).getFavoriteList("competitions"));
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ArrayList<Competition> competitions = ((VIApplication) getActivity()
				.getApplication()).getCompetitions();
		if (!checkboxMode) {
			// Builds a new list rather than removing entries from the one returned by the
			// application.
			ArrayList<Competition> orignalList = competitions;
			competitions = new ArrayList<Competition>();
			for (Competition competition : orignalList) {
				if (competition.getClubs().size() > 0) {
					competitions.add(competition);
				}
			}
		}		
		adapter = new ChooseCompetitionAdapter(getActivity(), competitions,
				((VIApplication) getActivity().getApplication())
						.getFavoriteList("competitions"), checkboxMode,false);
		setListAdapter(adapter);
		// The adapter is created just above, so the receiver can use it as soon as it is
		// registered.
		LocalBroadcastManager
				.getInstance(getActivity())
				.registerReceiver(
						receiver,
						new IntentFilter("nl.vi.BC_FAVORITE_CLUBS_UPDATED"));
	}
	
	@Override
	public void onStart() {
		super.onStart();
		getListView().setOnItemClickListener(this);
		setListShown(true);
		disablePaddingBottom();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(
				receiver);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		Competition c = adapter.getItem(position);
		// The host activity must implement OnCompetitionSelectListener, otherwise this cast throws
		// ClassCastException.
		OnCompetitionSelectListener listener = (OnCompetitionSelectListener) getActivity();
		listener.onCompetitionSelect(c);
	}

}
