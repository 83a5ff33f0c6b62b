/*
 * Passport screen that lists the player's matches below the shared detail views of
 * PlayerPassportBaseFragment. onCreateView sets up the views and a receiver, onResume registers it
 * and either starts FetchPlayerMatchesService or fills from stored matches, and onPause
 * unregisters it. Rows are built by InterlandsAdapter but added straight into a LinearLayout, so
 * every row is inflated at once and none can be clicked.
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.ArrayList;
import java.util.HashMap;

import nl.vi.R;
import nl.vi.model.Match;
import nl.vi.service.FetchPlayerMatchesService;
import nl.vi.util.Utils;
import nl.vi.util.LocalServer;

public class PlayerPassportMatchesFragment extends PlayerPassportBaseFragment {

	private InterlandsAdapter adapter;
	private LinearLayout list;
	/**
	 * Separate from the base class's private receiver; both are registered during resume, since
	 * super.onResume runs first.
	 */
	private BroadcastReceiver receiver;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View v = inflater.inflate(R.layout.player_passport, null);
		// Must run first, as it sets playerId and playerName, which the receiver and page view
		// below read.
		setupPlayerDetailsView(v);
		list = (LinearLayout) v.findViewById(R.id.list);

		adapter = new InterlandsAdapter();

		receiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getIntExtra("id", -1) == playerId) {
					if ("nl.vi.BC_LOADING_STOP_PLAYER_INTERLANDS".equals(intent.getAction())) {
						populatePlayerInterlands();
					} else if ("nl.vi.BC_UNABLE_TO_CONNECT_PLAYER_INTERLANDS".equals(intent.getAction())) {
						Toast.makeText(getActivity(), R.string.unable_to_connect, Toast.LENGTH_LONG).show();
						v.findViewById(R.id.loading).setVisibility(View.GONE);
					}
				}
			}
		};

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("name", playerName);

		Utils.pageView("Spelerpaspoort - Matches", params);

		return v;
	}

	private void populatePlayerInterlands() {

		// The loading indicator is hidden whenever matches arrive.
		View v = getView().findViewById(R.id.loading);
		if (v != null) {
			v.setVisibility(View.GONE);
		}

		ArrayList<Match> matches = FetchPlayerMatchesService.getMatches(playerId);

		adapter.setMatches(matches);
		// Clearing first keeps repeated calls, one per resume, from stacking duplicate rows.
		list.removeAllViews();
		if (!adapter.isEmpty()) {
			for (int i = 0; i < adapter.getCount(); i++) {
				// Passing no convertView makes the adapter inflate a fresh row for every match.
				list.addView(adapter.getView(i, null, list));
			}
		} else {
			// With no matches the list is hidden and the no_content view shown instead.
			View lijst = getView().findViewById(R.id.list);
			lijst.setVisibility(View.GONE);
			getView().findViewById(R.id.no_content).setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onResume() {
		super.onResume();

		IntentFilter filter = new IntentFilter();
		filter.addAction("nl.vi.BC_LOADING_STOP_PLAYER_INTERLANDS");
		filter.addAction("nl.vi.BC_UNABLE_TO_CONNECT_PLAYER_INTERLANDS");
		getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);

		// Null means the matches were never fetched; an empty list counts as loaded and shows
		// no_content.
		if (FetchPlayerMatchesService.getMatches(playerId) == null) {
			Intent i = new Intent(getActivity(), FetchPlayerMatchesService.class);
			i.putExtra("id", playerId);
			getActivity().startService(i);
		} else {
			populatePlayerInterlands();
		}
	}

	@Override
	public void onPause() {
		getActivity().unregisterReceiver(receiver);
		super.onPause();
	}

	private class InterlandsAdapter extends BaseAdapter {
		private ArrayList<Match> items = new ArrayList<Match>();

		/**
		 * Keeps the given list itself; a null list would make getCount throw.
		 */
		public void setMatches(ArrayList<Match> matches) {
			this.items = matches;
			notifyDataSetChanged();
		}

		/**
		 * Reuses the fixture row layout, filling team names, logos, the date as day, short month
		 * and year, and the score as "A - B".
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(getActivity());
				convertView = inflater.inflate(R.layout.fixtureitemview, parent, false);
			}

			Match m = getItem(position);

			// Overrides the row background and hides the alerts area, which do not apply to past
			// matches.
			convertView.findViewById(R.id.layout).setBackgroundResource(R.drawable.btn_bg);
			convertView.findViewById(R.id.alerts).setVisibility(View.GONE);

			((TextView) convertView.findViewById(R.id.team_A_name)).setText(m.getTeamAname());
			((TextView) convertView.findViewById(R.id.team_B_name)).setText(m.getTeamBname());
			ImageView teamALogo = ((ImageView) convertView.findViewById(R.id.team_A_logo));
			ImageView teamBLogo = ((ImageView) convertView.findViewById(R.id.team_B_logo));
			// Logos come from the team ids with home and away shirt placeholders, cached for 1000
			// * 60 * 60 * 24 * 7 ms, one week.
			UrlImageViewHelper.setUrlDrawable(teamALogo, LocalServer.url(String.format("http://cache.images.globalsportsmedia.com/soccer/teams/150x150/%d.png", m.getTeamAid())),
					R.drawable.shirt_thuis, 1000l * 60 * 60 * 24 * 7);
			UrlImageViewHelper.setUrlDrawable(teamBLogo, LocalServer.url(String.format("http://cache.images.globalsportsmedia.com/soccer/teams/150x150/%d.png", m.getTeamBid())),
					R.drawable.shirt_uit, 1000l * 60 * 60 * 24 * 7);

			((TextView) convertView.findViewById(R.id.date)).setText(String.format("%1$te %1$tb %1$tY", m.getDatetime()));
			((TextView) convertView.findViewById(R.id.info)).setText(String.format("%1$d - %2$d", m.getTeamAscore(), m.getTeamBscore()));

			return convertView;
		}

		/**
		 * Together with isEnabled, marks every row as not selectable or clickable.
		 */
		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}

		@Override
		public long getItemId(int position) {
			// Uses the Match id as the row id.
			return getItem(position).getId();
		}

		@Override
		public Match getItem(int position) {
			return items.get(position);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public boolean isEnabled(int position) {
			return false;
		}
	}
}
