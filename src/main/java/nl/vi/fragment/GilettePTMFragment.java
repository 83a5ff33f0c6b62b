/*
 * Shows a player list fetched by FetchGilettePTMService, optionally for one club. onCreate fills
 * the adapter from any list the service already holds, registers a receiver for the service's
 * broadcasts and starts the service. A stop broadcast refills the list from the service's static
 * result. An unable-to-connect broadcast shows a toast. The receiver is unregistered in onDestroy.
 */
package nl.vi.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.ArrayList;

import nl.vi.R;
import nl.vi.adapter.GilettePTMAdapter;
import nl.vi.model.GilettePlayer;
import nl.vi.service.FetchGilettePTMService;
import nl.vi.util.Debug;
import nl.vi.util.Utils;

public class GilettePTMFragment extends ListFragment implements
		AdapterView.OnItemClickListener {

	private GilettePTMAdapter transfersAdapter;
	private BroadcastReceiver broadcaseReceiver;
	/**
	 * -1 means no club; in that case no "club" extra is passed to the service.
	 */
	private int clubId = -1;

	public GilettePTMFragment() {
	}

	public GilettePTMFragment(int clubId) {
		this.clubId = clubId;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		transfersAdapter = new GilettePTMAdapter(getActivity());
		populateAdapter(transfersAdapter);
		registerReceivers();
		// Hides the list after the first populate attempt; it is shown again when a stop broadcast
		// makes populateAdapter find data.
		setListShown(false);
		Intent service = new Intent(getActivity(), FetchGilettePTMService.class);
		if (clubId != -1) {
			service.putExtra("club", clubId);
		}
		getActivity().startService(service);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * Returns true whenever the service has a list, even an empty one. For example, zero players
	 * gives hasContent(false) but still returns true. The adapter is attached only if the list has
	 * none yet.
	 */
	private boolean populateAdapter(GilettePTMAdapter adapter) {
		boolean result = false;
		ArrayList<GilettePlayer> transfers = FetchGilettePTMService
				.getGilettePTMPlayers();
		if (transfers != null) {
			if (getListView() != null && getListView().getAdapter() == null) {
				setListAdapter(adapter);
			}
			setListShown(true);
			hasContent((transfers != null && transfers.size() != 0));
			adapter.setPlayerItems(transfers);
			result = true;
		}
		return result;
	}

	@Override
	public void onResume() {
		super.onResume();
		Utils.pageView("Gilette PTM");
		// Reattaches the adapter on resume when the list has lost it but the adapter has items.
		if (getListView().getAdapter() == null && transfersAdapter.getCount() != 0) {
			getListView().setAdapter(transfersAdapter);
		}
	}

	@Override
	public void onDestroy() {
		getActivity().unregisterReceiver(broadcaseReceiver);
		super.onDestroy();
	}

	private void registerReceivers() {
		broadcaseReceiver = new TransfersBroadcastReceiver();
		IntentFilter intentFilter = new IntentFilter(
				"nl.vi.BC_ACTION_START_GILETTE_PTM");
		intentFilter.addAction("nl.vi.BC_ACTION_STOP_GILETTE_PTM");
		intentFilter
				.addAction("nl.vi.BC_ACTION_UNABLE_TO_CONNECT_GILETTE_PTM");
		// Registered as not exported, so only broadcasts from within the app reach it.
		getActivity().registerReceiver(broadcaseReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
	}

	private class TransfersBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Debug.print("RECEIVED BROADCAST:", intent.getAction());
			// The start action is registered but falls through both branches with no effect.
			if (intent.getAction().equals(
					"nl.vi.BC_ACTION_UNABLE_TO_CONNECT_GILETTE_PTM")) {
				Toast.makeText(getActivity(),
						getString(R.string.unable_to_connect),
						Toast.LENGTH_SHORT).show();
			} else if (intent.getAction().equals(
					"nl.vi.BC_ACTION_STOP_GILETTE_PTM")) {
				// When the service still has no list, the empty state is shown instead.
				if (!populateAdapter(transfersAdapter)) {
					hasContent(false);
				}
			}
		}

	}
}
