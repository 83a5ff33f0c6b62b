/*
 * Lists per-player statistics (yellow cards, red cards or goals) for an id and type, optionally
 * narrowed to one team. The data lives in static getters on FetchPlayerStatsService. getData
 * chooses the getter from dataType and teamId, and a null result means the data has not been
 * fetched yet. In that case onCreate starts the service, and the receiver builds the adapter once
 * the load-stop broadcast arrives. The receiver is registered in onCreate and unregistered in
 * onDestroy, so it listens for the fragment's whole lifetime. Tapping a row opens the player
 * passport for that player.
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.ArrayList;

import nl.vi.R;
import nl.vi.VIApplication;
import nl.vi.activity.PlayerPassportActivity;
import nl.vi.model.Club;
import nl.vi.model.PlayerStats;
import nl.vi.service.FetchPlayerStatsService;
import nl.vi.util.LocalServer;

public class PlayerStatsFragment extends ListFragment {

	/**
	 * id and type are passed unchanged both to the service and to every getter, so a fetch and a
	 * later read use the same key.
	 */
	private int id;

	private String type;

	public enum Type {
		YELLOW_CARDS, RED_CARDS, GOALS
	}

	/**
	 * 0 means no team filter; only a positive teamId selects the team-scoped getters.
	 */
	private int teamId = 0;

	private Type dataType;

	private StatsAdapter adapter;

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The filter registers exactly two actions, so the else branch handles the
			// unable-to-connect broadcast.
			if (intent.getAction().equals("nl.vi.BC_LOADING_STOP_PLAYER_STATS")) {
				// Data can still be null after a load-stop broadcast, for example one sent for
				// another key. The list is then left unchanged.
				if (getData() == null) {
					return;
				}
				adapter = new StatsAdapter(getData());
				setListAdapter(adapter);
				// An empty result switches to the no-content state instead of showing an empty
				// list.
				if (getData().size() == 0) {
					hasContent(false);
				} else {
					setListShown(true);
				}
			} else {
				Toast.makeText(getActivity(), R.string.unable_to_connect, Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * On recreation the fields stay at their defaults until onCreate restores them from the saved
	 * bundle.
	 */
	public PlayerStatsFragment() {
	}

	public PlayerStatsFragment(PlayerStatsFragment.Type dataType, int id, String type) {
		this.id = id;
		this.type = type;
		this.dataType = dataType;
	}

	public PlayerStatsFragment(Type dataType, int id, String type, int teamId) {
		this.id = id;
		this.type = type;
		this.teamId = teamId;
		this.dataType = dataType;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState != null) {
			id = savedInstanceState.getInt("id");
			type = savedInstanceState.getString("type");
			teamId = savedInstanceState.getInt("team_id");
			// dataType is saved as its ordinal, so reordering the Type constants would restore the
			// wrong type from saved state.
			dataType = Type.values()[savedInstanceState.getInt("dataType")];
		}

		// The cache is checked first, and the service is only started when nothing is stored for
		// this key.
		ArrayList<PlayerStats> stats = getData();
		if (stats == null) {
			Intent intent = new Intent(getActivity(), FetchPlayerStatsService.class);
			setListShown(false);
			intent.putExtra("id", id);
			intent.putExtra("type", type);
			intent.putExtra("team_id", teamId);
			getActivity().startService(intent);
		} else {
			adapter = new StatsAdapter(stats);
			setListAdapter(adapter);
			setListShown(true);
		}

		IntentFilter filter = new IntentFilter();
		filter.addAction("nl.vi.BC_LOADING_STOP_PLAYER_STATS");
		filter.addAction("nl.vi.BC_UNABLE_TO_CONNECT_PLAYER_STATS");
		getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Removes the divider lines between rows. This is done in onStart, when the list view
		// exists.
		getListView().setDivider(null);
	}

	@Override
	public void onResume() {
		super.onResume();

		// When the fragment returns with cached but empty data, the no-content state is shown
		// again.
		if (getData() != null) {
			if (getData().size() == 0) {
				hasContent(false);
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("id", id);
		outState.putString("type", type);
		outState.putInt("team_id", teamId);
		// dataType must already be set by a constructor or a restore, since ordinal() is called on
		// it here.
		outState.putInt("dataType", dataType.ordinal());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(receiver);
	}

	private ArrayList<PlayerStats> getData() {
		ArrayList<PlayerStats> stats;

		// Example: RED_CARDS with teamId 12 calls getRedCards(id, type, 12), and RED_CARDS with
		// teamId 0 calls getRedCards(id, type). Any dataType that is neither YELLOW_CARDS nor
		// RED_CARDS, including null, falls through to the goals getters.
		if (dataType == Type.YELLOW_CARDS && teamId > 0) {
			stats = FetchPlayerStatsService.getYellowCards(id, type, teamId);
		} else if (dataType == Type.YELLOW_CARDS) {
			stats = FetchPlayerStatsService.getYellowCards(id, type);
		} else if (dataType == Type.RED_CARDS && teamId > 0) {
			stats = FetchPlayerStatsService.getRedCards(id, type, teamId);
		} else if (dataType == Type.RED_CARDS) {
			stats = FetchPlayerStatsService.getRedCards(id, type);
		} else if (teamId > 0) {
			stats = FetchPlayerStatsService.getGoals(id, type, teamId);
		} else {
			stats = FetchPlayerStatsService.getGoals(id, type);
		}

		return stats;
	}

	@Override
	public void onItemClick(AdapterView<?> l, View v, int position, long id) {
		// The id parameter hides the field of the same name. The row is looked up by position, and
		// the player's own id goes into the intent.
		PlayerStats player = adapter.getItem(position);

		Intent i = new Intent(getActivity(), PlayerPassportActivity.class);
		i.putExtra("id", player.getId());
		i.putExtra("name", player.getName());
		startActivity(i);
	}

	/**
	 * Holds the list it is given rather than a copy, so rows reflect that list.
	 */
	private class StatsAdapter extends BaseAdapter {
		private ArrayList<PlayerStats> stats;

		public StatsAdapter(ArrayList<PlayerStats> stats) {
			this.stats = stats;
		}

		@Override
		public int getCount() {
			return stats.size();
		}

		@Override
		public PlayerStats getItem(int position) {
			return stats.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is the player id.
			return stats.get(position).getId();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			PlayerStats stats = this.stats.get(position);

			if (convertView == null) {
				// Inflates only when no recycled view is offered. A recycled view has every field
				// overwritten below, so no stale data remains.
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.player_stats_row, null);
			}

			ImageView playerPhoto = (ImageView) convertView.findViewById(R.id.player_image);
			// The photo address is built from the player id via %d and then passed through
			// LocalServer.url.
			String url = String.format("http://www.footballmag.example/files/GSM/players/200x300/%d.jpg",
					stats.getId());
			// A small placeholder shows until the image loads. The long argument is a duration in
			// milliseconds: 86400000 is one day.
			UrlImageViewHelper.setUrlDrawable(playerPhoto, LocalServer.url(url), R.drawable.player_placeholder_small,
					86400000L);

			TextView name = (TextView) convertView.findViewById(R.id.player_name);
			name.setText(stats.getName());

			TextView teamName = (TextView) convertView.findViewById(R.id.club_name);
			teamName.setText(stats.getTeamName());

			TextView count = (TextView) convertView.findViewById(R.id.count);
			count.setText(stats.getCount() + "");

			ImageView clubLogo = (ImageView) convertView.findViewById(R.id.club_logo);
			// The club is looked up in application-wide data by teamId. A known club gets a logo
			// cached for 604800000 ms (seven days), and an unknown one gets a null address, which
			// leaves the default shirt drawable.
			Club club = ((VIApplication) getActivity().getApplication()).getClub(stats.getTeamId());
			if (club != null) {
				UrlImageViewHelper.setUrlDrawable(clubLogo,
						LocalServer.url(String.format("http://cache.images.globalsportsmedia.com/soccer/teams/150x150/%d.png",
								club.getId())),
						R.drawable.shirt_thuis, 604800000L);
			} else {
				UrlImageViewHelper.setUrlDrawable(clubLogo, null, R.drawable.shirt_thuis);
			}

			return convertView;
		}
	}
}
