package nl.vi.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import nl.vi.R;
import nl.vi.adapter.TransfersAdapter;
import nl.vi.model.Transfer;
import nl.vi.service.FetchTransfersService;
import nl.vi.share.ITransfersActivity;
import nl.vi.util.Debug;
import nl.vi.util.Utils;

/**
 * Fragment which displays the list of transfers
 */
public class TransfersListFragment extends ListFragment implements AdapterView.OnItemClickListener,
		AbsListView.OnScrollListener {

	/**
	 * Shows transfers for a competition, a club or all. Data comes from FetchTransfersService's
	 * stored lists. Further pages of 50 are requested while scrolling, except for type ALL.
	 */
	private BroadcastReceiver broadcaseReceiver;
	private TransfersAdapter transfersAdapter;
	private String type;
	private int id;

	private View footerView;
	/**
	 * Advances by 50 before each page request. The first request uses 0, the next 50, then 100.
	 */
	private int offset = 0;
	/**
	 * Blocks further page requests until populateAdapter clears it after new data arrives.
	 */
	private boolean loadingMore = false;

	public TransfersListFragment() {
	}

	/**
	 * Constructor for specific transfers
	 * 
	 * @param type
	 *            Can be competition (used for showing transfers from one
	 *            competition), team (used for showing transfers from one
	 *            club) or all
	 * 
	 * @param id
	 *            id from the injected type
	 */
	public TransfersListFragment(String type, int id) {
		this.type = type;
		this.id = id;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState != null) {
			type = savedInstanceState.getString("type");
			id = savedInstanceState.getInt("id");
		}

		// Create adapter
		transfersAdapter = new TransfersAdapter(getActivity());

		// Try to populate the adapter, if there is no data available, the list
		// will be hidden
		boolean didReceiveData = populateAdapter(transfersAdapter, type, id);

		// Registered even when data was already available, so later page broadcasts still reach
		// the list.
		registerReceivers();

		if (!didReceiveData) {
			// The list stays hidden until the stop broadcast brings data.
			setListShown(false);

			Intent service = new Intent(getActivity(), FetchTransfersService.class);
			service.putExtra("type", type);
			service.putExtra("id", id);
			getActivity().startService(service);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		footerView = inflater.inflate(R.layout.list_footer_loading, null);
		// The footer shows only while a further page is being loaded.
		footerView.setVisibility(View.GONE);
		((ListView) view.findViewById(R.id.list)).addFooterView(footerView);

		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("type", type);
		outState.putInt("id", id);
	}

	/**
	 * Populate transfers adapter with data of one type
	 * 
	 * @param adapter
	 * @param type
	 * @param id
	 * @return boolean Whether or not the dataset is populated
	 */
	private boolean populateAdapter(TransfersAdapter adapter, String type, int id) {
		boolean result = false;
		ArrayList<Transfer> transfers = null;

		// A type matching none of the three constants leaves transfers null, so this returns
		// false.
		if (FetchTransfersService.Type.COMPETITION.equals(type)) {
			transfers = FetchTransfersService.getTransfersForCompetition(id);
		} else if (FetchTransfersService.Type.ALL.equals(type)) {
			transfers = FetchTransfersService.getAllTransfers();
		} else if (FetchTransfersService.Type.TEAM.equals(type)) {
			transfers = FetchTransfersService.getTransfersForClub(id);
		}

		if (transfers != null) {
			// First set the adapter to the listview, if not done
			if (getListView() != null && getListView().getAdapter() == null) {
				setListAdapter(adapter);
			}

			setListShown(true);
			hasContent(transfers != null && transfers.size() != 0);
			int previousCount = adapter.getCount();
			adapter.setTransferItems(transfers);
			// Ends the current paging cycle, so onScroll may request the next page. A page that
			// brought no new rows keeps it set, so no further pages are requested.
			loadingMore = loadingMore && transfers.size() <= previousCount;

			// This is null when called from onCreate, which runs before onCreateView inflates the
			// footer.
			if (footerView != null) {
				footerView.setVisibility(View.GONE);
			}

			result = true;
		}
		return result;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Type ALL gets no scroll listener, so no further pages are ever requested for it.
		if (FetchTransfersService.Type.ALL.equals(type)) {
			disablePaddingBottom();
		} else {
			getListView().setOnScrollListener(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Check if adapter is already set, if not, set it
		Utils.pageView("TransferList");
		// Reattaches the adapter when the list view has none but data was already loaded.
		if (getListView().getAdapter() == null && transfersAdapter.getCount() != 0) {
			getListView().setAdapter(transfersAdapter);
		}
	}

	@Override
	public void onDestroy() {
		// Unregisters before super, while getActivity still returns the activity the receiver was
		// registered on.
		getActivity().unregisterReceiver(broadcaseReceiver);
		super.onDestroy();
	}

	private void registerReceivers() {
		broadcaseReceiver = new TransfersBroadcastReceiver();
		IntentFilter intentFilter = new IntentFilter("nl.vi.BC_ACTION_LOADING_START_TRANSFERS");
		intentFilter.addAction("nl.vi.BC_ACTION_LOADING_STOP_TRANSFERS");
		intentFilter.addAction("nl.vi.BC_ACTION_UNABLE_TO_CONNECT_TRANSFERS");
		getActivity().registerReceiver(broadcaseReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
	}

	private class TransfersBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			// The start action is also delivered here but needs no handling.
			Debug.print("RECEIVED BROADCAST:", intent.getAction());

			// If could not connect then show a message
			if (intent.getAction().equals("nl.vi.BC_ACTION_UNABLE_TO_CONNECT_TRANSFERS")) {

				Toast.makeText(getActivity(), getString(R.string.unable_to_connect), Toast.LENGTH_SHORT).show();

			} else if (intent.getAction().equals("nl.vi.BC_ACTION_LOADING_STOP_TRANSFERS")) {

				// Populate our adapter with the fetched data
				if (populateAdapter(transfersAdapter, type, id) == false) {
					// no data available
					hasContent(false);
				}
			}
		}
	}

	/**
	 * Open the transfer item
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Utils.pageView("TransferDetail");
		Transfer transfer = transfersAdapter.getItem(position);
		((ITransfersActivity) getActivity()).openTransferItem(transfer);
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Fires when the last row is visible and the list is longer than the screen. For example,
		// with 51 rows and 8 visible, it fires once firstVisibleItem reaches 43.
		if (totalItemCount > visibleItemCount && firstVisibleItem + visibleItemCount >= totalItemCount
				&& !loadingMore) {
			offset += 50;
			loadingMore = true;
			footerView.setVisibility(View.VISIBLE);

			Intent service = new Intent(getActivity(), FetchTransfersService.class);
			service.putExtra("type", type);
			service.putExtra("id", id);
			service.putExtra("offset", offset);
			getActivity().startService(service);
		}
	}
}
