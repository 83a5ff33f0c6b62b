/*
 * Shows a player's transfer history on the player passport screen. onCreateView inflates the view
 * and builds a broadcast receiver, but the receiver is only registered between onResume and
 * onPause. onResume either asks FetchTransfersService to load this player's transfers or, if the
 * service already holds them, renders them at once. A load-finished broadcast for the same player
 * triggers that same rendering. populateTransfers reads the cached Transfer, sorts its memberships
 * and adds one adapter row at a time into a plain LinearLayout.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Collections;
import java.util.HashMap;

import nl.vi.R;
import nl.vi.adapter.TransferDetailsListAdapter;
import nl.vi.model.Transfer;
import nl.vi.service.FetchTransfersService;
import nl.vi.util.Utils;

public class PlayerPassportTransfersFragment extends PlayerPassportBaseFragment {

	private LinearLayout list;

	private TransferDetailsListAdapter adapter;

	private BroadcastReceiver receiver;

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final View view = inflater.inflate(R.layout.player_passport, null);

		setupPlayerDetailsView(view);

		TextView header = (TextView) view.findViewById(R.id.header);
		header.setText("Transfers");

		list = (LinearLayout) view.findViewById(R.id.list);
		adapter = new TransferDetailsListAdapter(getActivity());
		// Broadcasts for other players are ignored by comparing the "id" extra with playerId. An
		// intent without that extra reads as -1.
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getIntExtra("id", -1) == playerId) {
					if ("nl.vi.BC_ACTION_LOADING_STOP_TRANSFERS".equals(intent.getAction())) {
						populateTransfers();
					} else if ("nl.vi.BC_ACTION_UNABLE_TO_CONNECT_TRANSFERS".equals(intent.getAction())) {
						// On a connection failure only the spinner is hidden, so the list keeps
						// whatever it showed before.
						Toast.makeText(getActivity(), R.string.unable_to_connect, Toast.LENGTH_LONG).show();
						view.findViewById(R.id.loading).setVisibility(View.GONE);
					}
				}
			}
		};

		// Logs a page view tagged with the player's name.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("name", playerName);
		Utils.pageView("Spelerpaspoort - Transfers", params);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		IntentFilter filter = new IntentFilter();
		filter.addAction("nl.vi.BC_ACTION_LOADING_STOP_TRANSFERS");
		filter.addAction("nl.vi.BC_ACTION_UNABLE_TO_CONNECT_TRANSFERS");
		// This pairs with unregisterReceiver in onPause, so broadcasts reach this fragment only
		// while it is resumed.
		getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);

		// Null means the service has nothing cached for this player yet. The service's load-stop
		// broadcast then calls populateTransfers.
		if (FetchTransfersService.getTransfersForPerson(playerId) == null) {
			Intent i = new Intent(getActivity(), FetchTransfersService.class);
			i.putExtra("id", playerId);
			i.putExtra("type", FetchTransfersService.Type.PERSON);
			i.putExtra("name", playerName);
			getActivity().startService(i);
		} else {
			populateTransfers();
		}
	}

	@Override
	public void onPause() {
		getActivity().unregisterReceiver(receiver);
		super.onPause();
	}

	private void populateTransfers() {
		View loading = getView().findViewById(R.id.loading);
		// The loading view may be absent from the layout, which is why it is null-checked.
		if (loading != null) {
			loading.setVisibility(View.GONE);
		}

		Transfer transfers = FetchTransfersService.getTransfersForPerson(playerId);
		if (transfers != null) {
			adapter.setTransfer(transfers);
			if (transfers.getMemberships() != null) {
				// Sorting and then reversing gives descending natural order. For example, A<B<C is
				// shown as C, B, A.
				Collections.sort(transfers.getMemberships());
				Collections.reverse(transfers.getMemberships());
			}
		}

		// Clearing first keeps repeated calls, such as a resume followed by a broadcast, from
		// duplicating rows.
		list.removeAllViews();
		if (!adapter.isEmpty()) {
			for (int i = 0; i < adapter.getCount(); i++) {
				// Each row is built with a null convertView, so every call inflates fresh views
				// and none are recycled.
				list.addView(adapter.getView(i, null, list));
			}
		} else {
			// With no rows, the list is hidden and the no_content placeholder is shown instead.
			View listView = getView().findViewById(R.id.list);
			listView.setVisibility(View.GONE);
			getView().findViewById(R.id.no_content).setVisibility(View.VISIBLE);
		}
	}
}
